/*
 * Connects the activity's four view fields to views found by id in the bound source, and clears
 * them again on unbind. bind must run before any of these fields is used. ButterKnife's
 * findRequiredView fails when an id is absent from the layout, and castView converts each found
 * view to the field's declared type.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class MineMyTieZiActivity$$ViewBinder<T extends MineMyTieZiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancelTextView, "field 'cancelTextView'");
    target.cancelTextView = finder.castView(view, R.id.cancelTextView, "field 'cancelTextView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.my_no_data, "field 'myNoData'");
    target.myNoData = finder.castView(view, R.id.my_no_data, "field 'myNoData'");
  }

  /**
   * Nulls every bound field so the activity no longer holds its views; any later use of these
   * fields sees null.
   */
  @Override
  public void unbind(T target) {
    target.cancelTextView = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.myNoData = null;
  }
}
