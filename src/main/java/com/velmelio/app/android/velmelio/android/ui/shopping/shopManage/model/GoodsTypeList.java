/*
 * Declares an empty class with no fields or methods.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model;

public class GoodsTypeList {
}
