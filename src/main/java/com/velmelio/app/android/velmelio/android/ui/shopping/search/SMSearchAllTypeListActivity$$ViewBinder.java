/*
 * Looks up the seven header and category-list views of SMSearchAllTypeListActivity by resource id
 * and assigns them to its fields, then sets those same fields back to null on unbind.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMSearchAllTypeListActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.shopping.search.SMSearchAllTypeListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, and the description string names
   * the field in that error. castView converts the found View to the field's declared type, so a
   * mismatch fails here during binding rather than later in a listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // The field behind this id is a ListView in the activity, so the layout must supply a ListView
    // here despite the id's wording.
    view = finder.findRequiredView(source, R.id.left_recyler_view, "field 'leftRecylerView'");
    target.leftRecylerView = finder.castView(view, R.id.left_recyler_view, "field 'leftRecylerView'");
    view = finder.findRequiredView(source, R.id.right_recyler_view, "field 'rightRecylerView'");
    target.rightRecylerView = finder.castView(view, R.id.right_recyler_view, "field 'rightRecylerView'");
  }

  /**
   * Clears all seven references set in bind. Code that runs after this and reads these fields will
   * see null.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.searchInit = null;
    target.headerSearch = null;
    target.smHeaderShoppingCart = null;
    target.headerMy = null;
    target.leftRecylerView = null;
    target.rightRecylerView = null;
  }
}
