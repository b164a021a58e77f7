/*
 * Finds the image and name views of a PriceTrendTypeAdapter.ViewHolder by id, casts them to the
 * field types, and nulls both fields on unbind. It runs from the holder's constructor through
 * ButterKnife.bind, and a missing id or a wrong view type makes binding fail.
 */
package com.velmelio.app.android.velmelio.android.ui.news.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

public class PriceTrendTypeAdapter$ViewHolder$$ViewBinder<T extends PriceTrendTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type_face, "field 'typeFace'");
    target.typeFace = (CircleImageView) finder.castView(view, R.id.type_face, "field 'typeFace'");
    view = finder.findRequiredView(source, R.id.type_name, "field 'typeName'");
    target.typeName = (TextView) finder.castView(view, R.id.type_name, "field 'typeName'");
  }

  @Override
  public void unbind(T target) {
    target.typeFace = null;
    target.typeName = null;
  }
}
