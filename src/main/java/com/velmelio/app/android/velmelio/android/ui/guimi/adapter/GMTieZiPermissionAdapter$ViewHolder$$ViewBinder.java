/*
 * Connects a GMTieZiPermissionAdapter.ViewHolder to its menu row. bind finds the image, text,
 * top_layout and divider children by id and stores them in the holder, and unbind sets all four
 * fields back to null.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.base.view.R;

public class GMTieZiPermissionAdapter$ViewHolder$$ViewBinder<T extends GMTieZiPermissionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    // The image and text ids come from com.base.view.R, while these two come from
    // com.telbevio.gui.R, matching the holder's annotations.
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.top_layout, "field 'topLayout'");
    target.topLayout = finder.castView(view, com.telbevio.gui.R.id.top_layout, "field 'topLayout'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.view, "field 'view'");
    // The divider field is a plain View, so no cast is needed.
    target.view = view;
  }

  @Override
  public void unbind(T target) {
    target.image = null;
    target.text = null;
    target.topLayout = null;
    target.view = null;
  }
}
