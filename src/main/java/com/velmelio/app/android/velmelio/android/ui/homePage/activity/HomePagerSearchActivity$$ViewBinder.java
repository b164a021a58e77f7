/*
 * Connects the views of HomePagerSearchActivity's layout to its fields, and later lets them go.
 * bind looks up each of fifteen ids in source through the Finder, casts each view to its field's
 * declared type and stores it on target. unbind sets the same fifteen fields back to null. bind
 * has to run before the activity reads any of these fields, and after unbind they read as null
 * again.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.WordWrapView;

/**
 * The type bound T lets one binder serve HomePagerSearchActivity and any subclass, since only the
 * inherited fields are written.
 */
public class HomePagerSearchActivity$$ViewBinder<T extends HomePagerSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each following pair of lines finds one view and
    // assigns one field.
    View view;
    view = finder.findRequiredView(source, R.id.type_name, "field 'typeName'");
    target.typeName = finder.castView(view, R.id.type_name, "field 'typeName'");
    view = finder.findRequiredView(source, R.id.menu_iv, "field 'menuIv'");
    target.menuIv = finder.castView(view, R.id.menu_iv, "field 'menuIv'");
    view = finder.findRequiredView(source, R.id.search_init, "field 'searchInit'");
    target.searchInit = finder.castView(view, R.id.search_init, "field 'searchInit'");
    view = finder.findRequiredView(source, R.id.header_search, "field 'headerSearch'");
    target.headerSearch = finder.castView(view, R.id.header_search, "field 'headerSearch'");
    view = finder.findRequiredView(source, R.id.search_back, "field 'searchBack'");
    target.searchBack = finder.castView(view, R.id.search_back, "field 'searchBack'");
    view = finder.findRequiredView(source, R.id.search_history_delete_all, "field 'searchHistoryDeleteAll'");
    target.searchHistoryDeleteAll = finder.castView(view, R.id.search_history_delete_all, "field 'searchHistoryDeleteAll'");
    view = finder.findRequiredView(source, R.id.search_history, "field 'searchHistory'");
    target.searchHistory = finder.castView(view, R.id.search_history, "field 'searchHistory'");
    view = finder.findRequiredView(source, R.id.search_history_ll, "field 'searchHistoryLl'");
    target.searchHistoryLl = finder.castView(view, R.id.search_history_ll, "field 'searchHistoryLl'");
    view = finder.findRequiredView(source, R.id.search_all_search, "field 'searchAllSearch'");
    target.searchAllSearch = finder.castView(view, R.id.search_all_search, "field 'searchAllSearch'");
    view = finder.findRequiredView(source, R.id.search_all_ll, "field 'searchAllLl'");
    target.searchAllLl = finder.castView(view, R.id.search_all_ll, "field 'searchAllLl'");
    view = finder.findRequiredView(source, R.id.search_ll, "field 'searchLl'");
    target.searchLl = finder.castView(view, R.id.search_ll, "field 'searchLl'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.menu_tak, "field 'menuTak'");
    target.menuTak = finder.castView(view, R.id.menu_tak, "field 'menuTak'");
    view = finder.findRequiredView(source, R.id.no_data_img, "field 'noDataImg'");
    target.noDataImg = finder.castView(view, R.id.no_data_img, "field 'noDataImg'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
  }

  @Override
  public void unbind(T target) {
    target.typeName = null;
    target.menuIv = null;
    target.searchInit = null;
    target.headerSearch = null;
    target.searchBack = null;
    target.searchHistoryDeleteAll = null;
    target.searchHistory = null;
    target.searchHistoryLl = null;
    target.searchAllSearch = null;
    target.searchAllLl = null;
    target.searchLl = null;
    target.recyclerView = null;
    target.menuTak = null;
    target.noDataImg = null;
    target.noData = null;
  }
}
