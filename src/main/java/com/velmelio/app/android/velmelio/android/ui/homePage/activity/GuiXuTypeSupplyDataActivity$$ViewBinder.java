/*
 * Binds the activity's views: for each field, bind looks up the view by its resource id in source,
 * casts it to the field's type and stores it on the target, in one fixed order. unbind sets every
 * one of those same fields back to null. findRequiredView is the required variant, so a view
 * missing from the layout stops binding rather than leaving that field null.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.assembly.VpSwipeRefreshLayout;

/**
 * Generic over the activity type, so subclasses of the activity can be bound through the same
 * binder.
 */
public class GuiXuTypeSupplyDataActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuTypeSupplyDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; each value is only held until it is cast and assigned
    // to its field.
    View view;
    // The third argument names the field; it only feeds the error message when the id is absent
    // from the inflated layout.
    view = finder.findRequiredView(source, R.id.sureTextView, "field 'sureTextView'");
    target.sureTextView = finder.castView(view, R.id.sureTextView, "field 'sureTextView'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.type_tv1, "field 'typeTv1'");
    target.typeTv1 = finder.castView(view, R.id.type_tv1, "field 'typeTv1'");
    view = finder.findRequiredView(source, R.id.type_iv1, "field 'typeIv1'");
    target.typeIv1 = finder.castView(view, R.id.type_iv1, "field 'typeIv1'");
    view = finder.findRequiredView(source, R.id.type_tv2, "field 'typeTv2'");
    target.typeTv2 = finder.castView(view, R.id.type_tv2, "field 'typeTv2'");
    view = finder.findRequiredView(source, R.id.type_iv2, "field 'typeIv2'");
    target.typeIv2 = finder.castView(view, R.id.type_iv2, "field 'typeIv2'");
    view = finder.findRequiredView(source, R.id.type_tv3, "field 'typeTv3'");
    target.typeTv3 = finder.castView(view, R.id.type_tv3, "field 'typeTv3'");
    view = finder.findRequiredView(source, R.id.type_iv3, "field 'typeIv3'");
    target.typeIv3 = finder.castView(view, R.id.type_iv3, "field 'typeIv3'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // This id comes from the com.base.view resource class rather than the app's own R, so the view
    // lives in a layout from that module.
    view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.base.view.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.type_ll, "field 'typeLl'");
    target.typeLl = finder.castView(view, R.id.type_ll, "field 'typeLl'");
    view = finder.findRequiredView(source, R.id.type_l2, "field 'typeL2'");
    target.typeL2 = finder.castView(view, R.id.type_l2, "field 'typeL2'");
    view = finder.findRequiredView(source, R.id.type_l3, "field 'typeL3'");
    target.typeL3 = finder.castView(view, R.id.type_l3, "field 'typeL3'");
    // No castView call here because the view1 field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.announce, "field 'announce'");
    target.announce = finder.castView(view, R.id.announce, "field 'announce'");
    view = finder.findRequiredView(source, R.id.swipe_Refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_Refresh, "field 'swipeRefresh'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, so the target holds no view references after unbinding.
    target.sureTextView = null;
    target.back = null;
    target.toolbar = null;
    target.typeTv1 = null;
    target.typeIv1 = null;
    target.typeTv2 = null;
    target.typeIv2 = null;
    target.typeTv3 = null;
    target.typeIv3 = null;
    target.recyclerView = null;
    target.title = null;
    target.typeLl = null;
    target.typeL2 = null;
    target.typeL3 = null;
    target.view1 = null;
    target.announce = null;
    target.swipeRefresh = null;
  }
}
