/*
 * A ButterKnife binder for the cell holder of the goods search results. bind looks up four views
 * by id in the source: the cover image, the name text, the discounted price text and the
 * original-price text. It casts each to the type of its holder field and assigns it. unbind nulls
 * all four fields. The quoted field name is what the error shows when a required id is missing.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.search.adpter;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SearcheGrid$ViewHolder$$ViewBinder<T extends SearcheGrid.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sm_goods_gird_im, "field 'smGoodsGirdIm'");
    target.smGoodsGirdIm = finder.castView(view, R.id.sm_goods_gird_im, "field 'smGoodsGirdIm'");
    view = finder.findRequiredView(source, R.id.sm_goodse_gird_tv, "field 'smGoodseGirdTv'");
    target.smGoodseGirdTv = finder.castView(view, R.id.sm_goodse_gird_tv, "field 'smGoodseGirdTv'");
    view = finder.findRequiredView(source, R.id.sm_goods_gird_price, "field 'smGoodsGirdPrice'");
    target.smGoodsGirdPrice = finder.castView(view, R.id.sm_goods_gird_price, "field 'smGoodsGirdPrice'");
    view = finder.findRequiredView(source, R.id.sm_goods_gird_count, "field 'smGoodsGirdCount'");
    target.smGoodsGirdCount = finder.castView(view, R.id.sm_goods_gird_count, "field 'smGoodsGirdCount'");
  }

  @Override public void unbind(T target) {
    target.smGoodsGirdIm = null;
    target.smGoodseGirdTv = null;
    target.smGoodsGirdPrice = null;
    target.smGoodsGirdCount = null;
  }
}
