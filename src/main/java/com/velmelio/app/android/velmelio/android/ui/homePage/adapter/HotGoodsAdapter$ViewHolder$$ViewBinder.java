/*
 * Connects the single goods image of a hot-goods row to HotGoodsAdapter.ViewHolder.smGoodsGirdIm,
 * failing through the finder if the id is missing, and nulls that field again on unbind.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

@SuppressWarnings("all")
public class HotGoodsAdapter$ViewHolder$$ViewBinder<T extends HotGoodsAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sm_goods_gird_im, "field 'smGoodsGirdIm'");
    target.smGoodsGirdIm = finder.castView(view, R.id.sm_goods_gird_im, "field 'smGoodsGirdIm'");
  }

  @Override public void unbind(T target) {
    target.smGoodsGirdIm = null;
  }
}
