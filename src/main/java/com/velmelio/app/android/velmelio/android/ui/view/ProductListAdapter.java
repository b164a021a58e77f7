/*
 * Declares an empty type that has no fields or methods.
 */
package com.velmelio.app.android.velmelio.android.ui.view;

public class ProductListAdapter {
}
