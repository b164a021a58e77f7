/*
 * Binds the image, label and selection marker of GuiXuPopSelectTypeAdaper.ViewHolder by id and
 * clears them on unbind. Each view is looked up in the source, checked against the field's type
 * and stored on the holder. unbind nulls the same fields.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GuiXuPopSelectTypeAdaper$ViewHolder$$ViewBinder<T extends GuiXuPopSelectTypeAdaper.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name goes into the error raised when this id is absent from the layout.
    view = finder.findRequiredView(source, R.id.grid_type_image, "field 'gridTypeImage'");
    target.gridTypeImage = finder.castView(view, R.id.grid_type_image, "field 'gridTypeImage'");
    view = finder.findRequiredView(source, R.id.grid_type_text, "field 'gridTypeText'");
    target.gridTypeText = finder.castView(view, R.id.grid_type_text, "field 'gridTypeText'");
    view = finder.findRequiredView(source, R.id.select_img, "field 'selectImg'");
    target.selectImg = finder.castView(view, R.id.select_img, "field 'selectImg'");
  }

  @Override public void unbind(T target) {
    target.gridTypeImage = null;
    target.gridTypeText = null;
    target.selectImg = null;
  }
}
