/*
 * Binds the four views of one luck-draw list row into an SMLuckDrawListAdapter.ViewHolder. Each
 * view is required and cast to its field's type, and unbind sets the same four fields to null.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMLuckDrawListAdapter$ViewHolder$$ViewBinder<T extends SMLuckDrawListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.choujiang_iv, "field 'choujiangIv'");
    target.choujiangIv = finder.castView(view, R.id.choujiang_iv, "field 'choujiangIv'");
    view = finder.findRequiredView(source, R.id.goods_text, "field 'goodsText'");
    target.goodsText = finder.castView(view, R.id.goods_text, "field 'goodsText'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
  }

  /**
   * Clears only the fields that bind filled.
   */
  @Override
  public void unbind(T target) {
    target.goodsImg = null;
    target.choujiangIv = null;
    target.goodsText = null;
    target.goodsPrice = null;
  }
}
