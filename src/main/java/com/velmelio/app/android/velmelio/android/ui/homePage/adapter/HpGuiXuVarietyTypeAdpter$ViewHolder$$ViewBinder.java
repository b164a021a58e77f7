/*
 * Connects the variety-grid row holder to its views. bind looks up the image and the label by
 * resource id in the source and casts each to its field's type. unbind clears both fields again.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HpGuiXuVarietyTypeAdpter$ViewHolder$$ViewBinder<T extends HpGuiXuVarietyTypeAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only serves to identify this field in the error raised when the layout
    // lacks the id.
    view = finder.findRequiredView(source, R.id.grid_type_image, "field 'gridTypeImage'");
    target.gridTypeImage = (RoundedImageView) finder.castView(view, R.id.grid_type_image, "field 'gridTypeImage'");
    view = finder.findRequiredView(source, R.id.grid_type_text, "field 'gridTypeText'");
    target.gridTypeText = (TextView) finder.castView(view, R.id.grid_type_text, "field 'gridTypeText'");
  }

  /**
   * Nulls the references so the holder stops pointing at the row's views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.gridTypeImage = null;
    target.gridTypeText = null;
  }
}
