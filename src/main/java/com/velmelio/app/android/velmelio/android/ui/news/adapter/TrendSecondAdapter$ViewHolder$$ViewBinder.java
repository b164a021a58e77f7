/*
 * Wires a TrendSecondAdapter row holder's avatar, name, time and price views from its row view,
 * and releases them on unbind. Each id must exist in the row layout or findRequiredView throws.
 * castView gives each field its declared type. The time view's id comes from com.base.view.R
 * instead of the app's R, matching the @Bind on the holder. unbind sets all four fields to null.
 */
package com.velmelio.app.android.velmelio.android.ui.news.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

public class TrendSecondAdapter$ViewHolder$$ViewBinder<T extends TrendSecondAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.face, "field 'face'");
    target.face = finder.<CircleImageView>castView(view, R.id.face, "field 'face'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.<TextView>castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, com.base.view.R.id.time, "field 'time'");
    target.time = finder.<TextView>castView(view, com.base.view.R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.<TextView>castView(view, R.id.price, "field 'price'");
  }

  @Override
  public void unbind(T target) {
    target.face = null;
    target.name = null;
    target.time = null;
    target.price = null;
  }
}
