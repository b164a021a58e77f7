/*
 * Goods payment response with exactly BuyApayBean's members, adding none.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.staticModel;

import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyApayBean;

public class AlipayGoodsPayBean extends BuyApayBean {
}
