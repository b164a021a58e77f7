/*
 * Binds the sm_image view of a grid item to the holder's smImage field. bind looks the view up by
 * id in the source and casts it to the field's type. findRequiredView fails when the id is absent,
 * and the quoted string names the field in that error. unbind sets the field back to null so the
 * holder lets go of the view.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.homepager.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class ZhuangChangImageGrid$ViewHolder$$ViewBinder<T extends ZhuangChangImageGrid.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sm_image, "field 'smImage'");
    target.smImage = finder.castView(view, R.id.sm_image, "field 'smImage'");
  }

  @Override
  public void unbind(T target) {
    target.smImage = null;
  }
}
