/*
 * Reuses the index focus-image response shape under a shopping-package name and adds no members.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.homepager.model;

import com.velmelio.app.android.velmelio.android.ui.homePage.model.GetIndexFocusImgsBean;

public class CarouselFigureBean extends GetIndexFocusImgsBean {
}
