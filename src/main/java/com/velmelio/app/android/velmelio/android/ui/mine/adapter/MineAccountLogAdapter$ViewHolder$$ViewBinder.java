/*
 * Binds the four text views of an account log row to their holder fields, and clears them on
 * unbind. Title and time ids come from one resource class and price and memo from another,
 * matching the @Bind annotations on the holder's fields.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.base.view.R;

public class MineAccountLogAdapter$ViewHolder$$ViewBinder<T extends MineAccountLogAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.price, "field 'price'");
    target.price = finder.castView(view, com.telbevio.gui.R.id.price, "field 'price'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.memo, "field 'memo'");
    target.memo = finder.castView(view, com.telbevio.gui.R.id.memo, "field 'memo'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.price = null;
    target.memo = null;
    target.time = null;
  }
}
