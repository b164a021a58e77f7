/*
 * Looks up each of the five row views by id in the inflated item and stores it, cast to the
 * field's type, on the down-line ViewHolder, and unbind later clears those same fields.
 * ButterKnife.bind in the holder's constructor drives this, so these ids must match the item
 * layout and the holder's @Bind annotations, two of which come from a different R class than the
 * other three.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.base.view.R;

public class GMDownLineAdapter$ViewHolder$$ViewBinder<T extends GMDownLineAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws, with the quoted field name in its message, when the row has no view
    // with this id, so a layout missing any of these views fails at bind time instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.price, "field 'price'");
    target.price = finder.castView(view, com.telbevio.gui.R.id.price, "field 'price'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.counts, "field 'counts'");
    target.counts = finder.castView(view, com.telbevio.gui.R.id.counts, "field 'counts'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.status_img, "field 'statusImg'");
    target.statusImg = finder.castView(view, com.telbevio.gui.R.id.status_img, "field 'statusImg'");
  }
  @Override public void unbind(T target) {
    target.image = null;
    target.title = null;
    target.price = null;
    target.counts = null;
    target.statusImg = null;
  }
}
