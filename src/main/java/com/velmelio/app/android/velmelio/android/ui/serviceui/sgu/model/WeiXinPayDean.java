/*
 * WeChat Pay response type with an empty body, so every field and accessor comes from
 * BuyTopOrExWxBean.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model;

import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyTopOrExWxBean;

public class WeiXinPayDean extends BuyTopOrExWxBean {
}
