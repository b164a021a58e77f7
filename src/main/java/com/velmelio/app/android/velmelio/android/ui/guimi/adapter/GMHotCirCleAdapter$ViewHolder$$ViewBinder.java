/*
 * Binds the hot-circle ViewHolder's image and title fields to the views with matching ids in the
 * inflated row, and unbind sets both back to null so the holder no longer keeps the row's views.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class GMHotCirCleAdapter$ViewHolder$$ViewBinder<T extends GMHotCirCleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.circle_img, "field 'circleImg'");
    target.circleImg = finder.castView(view, R.id.circle_img, "field 'circleImg'");
    view = finder.findRequiredView(source, R.id.circle_title, "field 'circleTitle'");
    target.circleTitle = finder.castView(view, R.id.circle_title, "field 'circleTitle'");
  }
  @Override public void unbind(T target) {
    target.circleImg = null;
    target.circleTitle = null;
  }
}
