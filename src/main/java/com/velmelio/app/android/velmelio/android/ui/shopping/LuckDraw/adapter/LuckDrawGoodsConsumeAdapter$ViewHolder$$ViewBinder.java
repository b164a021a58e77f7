/*
 * Binds the six views of one consume-list row into a LuckDrawGoodsConsumeAdapter.ViewHolder, and
 * unbind clears them again. Each view is looked up as required, so a row layout that lacks one of
 * the ids fails during bind instead of leaving a field null.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

/**
 * Used by ButterKnife.bind(this, view) in the ViewHolder constructor to fill the six item views
 * from com.telbevio.gui.R ids.
 */
public class LuckDrawGoodsConsumeAdapter$ViewHolder$$ViewBinder<T extends LuckDrawGoodsConsumeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument names the field in the error raised when the id is not found in source.
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.goods_type, "field 'goodsType'");
    target.goodsType = finder.castView(view, R.id.goods_type, "field 'goodsType'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.goods_time, "field 'goodsTime'");
    target.goodsTime = finder.castView(view, R.id.goods_time, "field 'goodsTime'");
    view = finder.findRequiredView(source, R.id.goods_layout, "field 'goodsLayout'");
    target.goodsLayout = finder.castView(view, R.id.goods_layout, "field 'goodsLayout'");
  }

  /**
   * Nulls exactly the six fields that bind filled.
   */
  @Override
  public void unbind(T target) {
    target.goodsImg = null;
    target.goodsType = null;
    target.goodsPrice = null;
    target.goodsName = null;
    target.goodsTime = null;
    target.goodsLayout = null;
  }
}
