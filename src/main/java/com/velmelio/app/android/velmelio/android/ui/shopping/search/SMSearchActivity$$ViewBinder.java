/*
 * Wires SMSearchActivity's twelve annotated view fields to the inflated layout, and later clears
 * them. bind finds each view by id in source and casts it to the field's declared type, such as
 * EditText for searchInit and WordWrapView for searchHistory. unbind sets the same twelve fields
 * back to null.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.search;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

/**
 * The bound on T lets the binder assign SMSearchActivity's package-visible fields directly, so
 * those fields must not be made private.
 */
public class SMSearchActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.shopping.search.SMSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Lookups run in this fixed order; the first missing id ends binding with an error that names
    // the field, and every field after it stays unset.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.search_init, "field 'searchInit'");
    target.searchInit = finder.castView(view, R.id.search_init, "field 'searchInit'");
    view = finder.findRequiredView(source, R.id.header_search, "field 'headerSearch'");
    target.headerSearch = finder.castView(view, R.id.header_search, "field 'headerSearch'");
    view = finder.findRequiredView(source, R.id.sm_header_shopping_cart, "field 'smHeaderShoppingCart'");
    target.smHeaderShoppingCart = finder.castView(view, R.id.sm_header_shopping_cart, "field 'smHeaderShoppingCart'");
    view = finder.findRequiredView(source, R.id.header_my, "field 'headerMy'");
    target.headerMy = finder.castView(view, R.id.header_my, "field 'headerMy'");
    view = finder.findRequiredView(source, R.id.shop_search_keyword_1, "field 'shopSearchKeyword1'");
    target.shopSearchKeyword1 = finder.castView(view, R.id.shop_search_keyword_1, "field 'shopSearchKeyword1'");
    view = finder.findRequiredView(source, R.id.shop_search_item_1, "field 'shopSearchItem1'");
    target.shopSearchItem1 = finder.castView(view, R.id.shop_search_item_1, "field 'shopSearchItem1'");
    view = finder.findRequiredView(source, R.id.shop_search_keyword_2, "field 'shopSearchKeyword2'");
    target.shopSearchKeyword2 = finder.castView(view, R.id.shop_search_keyword_2, "field 'shopSearchKeyword2'");
    view = finder.findRequiredView(source, R.id.shop_search_item_2, "field 'shopSearchItem2'");
    target.shopSearchItem2 = finder.castView(view, R.id.shop_search_item_2, "field 'shopSearchItem2'");
    view = finder.findRequiredView(source, R.id.search_history_delete_all, "field 'searchHistoryDeleteAll'");
    target.searchHistoryDeleteAll = finder.castView(view, R.id.search_history_delete_all, "field 'searchHistoryDeleteAll'");
    // search_history must be a WordWrapView in the layout, because castView casts to the field's
    // type.
    view = finder.findRequiredView(source, R.id.search_history, "field 'searchHistory'");
    target.searchHistory = finder.castView(view, R.id.search_history, "field 'searchHistory'");
    // searchHistoryLl is the section the activity shows or hides as the search text changes.
    view = finder.findRequiredView(source, R.id.search_history_ll, "field 'searchHistoryLl'");
    target.searchHistoryLl = finder.castView(view, R.id.search_history_ll, "field 'searchHistoryLl'");
  }

  @Override
  public void unbind(T target) {
    // After this every bound reference is null; the activity's listeners and queryData use these
    // fields, so they must not run after unbind.
    target.back = null;
    target.searchInit = null;
    target.headerSearch = null;
    target.smHeaderShoppingCart = null;
    target.headerMy = null;
    target.shopSearchKeyword1 = null;
    target.shopSearchItem1 = null;
    target.shopSearchKeyword2 = null;
    target.shopSearchItem2 = null;
    target.searchHistoryDeleteAll = null;
    target.searchHistory = null;
    target.searchHistoryLl = null;
  }
}
