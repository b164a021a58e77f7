/*
 * Connects the three views that GMDownLineActiveActivity declares to the views with the same ids
 * in its layout, and clears those fields again on unbind.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class GMDownLineActiveActivity$$ViewBinder<T extends GMDownLineActiveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id and cast to its field's type; findRequiredView is used for every
   * field, so a layout without any one of these ids fails binding, and the quoted field name
   * identifies which one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = (View) finder.findRequiredView(source, R.id.active_order, "field 'activeOrder'");
    target.activeOrder = (TextView) finder.castView(view, R.id.active_order, "field 'activeOrder'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * Nulls every field that bind set, so the target no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.activeOrder = null;
    target.recyclerView = null;
  }
}
