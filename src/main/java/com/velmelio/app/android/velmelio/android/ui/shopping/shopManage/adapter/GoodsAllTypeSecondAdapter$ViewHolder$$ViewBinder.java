/*
 * Looks up the two views of a GoodsAllTypeSecondAdapter row by id and stores them in the holder's
 * typeImg and typeName fields; unbind clears both fields again.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class GoodsAllTypeSecondAdapter$ViewHolder$$ViewBinder<T extends GoodsAllTypeSecondAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the inflated row lacks this id, so
    // the row layout and these ids must stay in step.
    view = finder.findRequiredView(source, R.id.type_img, "field 'typeImg'");
    target.typeImg = finder.castView(view, R.id.type_img, "field 'typeImg'");
    view = finder.findRequiredView(source, R.id.type_name, "field 'typeName'");
    target.typeName = finder.castView(view, R.id.type_name, "field 'typeName'");
  }

  @Override
  public void unbind(T target) {
    target.typeImg = null;
    target.typeName = null;
  }
}
