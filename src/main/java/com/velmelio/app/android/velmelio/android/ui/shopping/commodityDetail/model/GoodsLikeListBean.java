/*
 * Declares an empty model class with no fields or methods.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.model;

public class GoodsLikeListBean {
}
