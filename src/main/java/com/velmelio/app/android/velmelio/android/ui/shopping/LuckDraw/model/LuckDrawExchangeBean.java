/*
 * Adds nothing to CantactUserBean; it only gives that shape another type.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.model;

import com.velmelio.app.android.velmelio.android.ui.homePage.model.CantactUserBean;

public class LuckDrawExchangeBean extends CantactUserBean {
}
