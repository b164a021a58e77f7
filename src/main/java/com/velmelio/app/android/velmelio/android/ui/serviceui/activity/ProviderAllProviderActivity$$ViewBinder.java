/*
 * Connects a ProviderAllProviderActivity to its layout views with ButterKnife. bind finds each
 * view by resource id, casts it to the type of the matching field and stores it there. unbind
 * clears the same fields. Assigning these fields directly needs the activity fields to be
 * package-private and this class to sit in the same package.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class ProviderAllProviderActivity$$ViewBinder<T extends ProviderAllProviderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder looks up every view by id inside source, and for an activity that is its own
   * content view. The description string, such as "field 'back'", names the field in the error the
   * finder raises when a required id is absent or castView meets a view of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.search_init, "field 'searchInit'");
    target.searchInit = finder.castView(view, R.id.search_init, "field 'searchInit'");
    view = finder.findRequiredView(source, R.id.header_search, "field 'headerSearch'");
    target.headerSearch = finder.castView(view, R.id.header_search, "field 'headerSearch'");
    view = finder.findRequiredView(source, R.id.all_location, "field 'allLocation'");
    target.allLocation = finder.castView(view, R.id.all_location, "field 'allLocation'");
    view = finder.findRequiredView(source, R.id.type_tv1, "field 'typeTv1'");
    target.typeTv1 = finder.castView(view, R.id.type_tv1, "field 'typeTv1'");
    view = finder.findRequiredView(source, R.id.type_iv1, "field 'typeIv1'");
    target.typeIv1 = finder.castView(view, R.id.type_iv1, "field 'typeIv1'");
    view = finder.findRequiredView(source, R.id.type_ll, "field 'typeLl'");
    target.typeLl = finder.castView(view, R.id.type_ll, "field 'typeLl'");
    view = finder.findRequiredView(source, R.id.type_tv2, "field 'typeTv2'");
    target.typeTv2 = finder.castView(view, R.id.type_tv2, "field 'typeTv2'");
    view = finder.findRequiredView(source, R.id.type_iv2, "field 'typeIv2'");
    target.typeIv2 = finder.castView(view, R.id.type_iv2, "field 'typeIv2'");
    view = finder.findRequiredView(source, R.id.type_l2, "field 'typeL2'");
    target.typeL2 = finder.castView(view, R.id.type_l2, "field 'typeL2'");
    view = finder.findRequiredView(source, R.id.type_tv3, "field 'typeTv3'");
    target.typeTv3 = finder.castView(view, R.id.type_tv3, "field 'typeTv3'");
    view = finder.findRequiredView(source, R.id.type_l3, "field 'typeL3'");
    target.typeL3 = finder.castView(view, R.id.type_l3, "field 'typeL3'");
    // view1 is declared as a plain View, so the found view is stored as it is and needs no
    // castView step.
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    view = finder.findRequiredView(source, R.id.openshop, "field 'openshop'");
    target.openshop = finder.castView(view, R.id.openshop, "field 'openshop'");
    view = finder.findRequiredView(source, R.id.swipe_Refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_Refresh, "field 'swipeRefresh'");
  }

  /**
   * Nulls the same 17 fields that bind fills, so the activity stops holding references to its
   * views. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.searchInit = null;
    target.headerSearch = null;
    target.allLocation = null;
    target.typeTv1 = null;
    target.typeIv1 = null;
    target.typeLl = null;
    target.typeTv2 = null;
    target.typeIv2 = null;
    target.typeL2 = null;
    target.typeTv3 = null;
    target.typeL3 = null;
    target.view1 = null;
    target.recyclerView = null;
    target.noData = null;
    target.openshop = null;
    target.swipeRefresh = null;
  }
}
