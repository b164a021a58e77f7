/*
 * Finds the seven views of a GoodsListAdapter row by id (picture, name, price, count line, edit
 * and shelf-status buttons, and the business-only strip) and assigns them to the holder fields
 * with the matching names; unbind sets all seven back to null.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class GoodsListAdapter$ViewHolder$$ViewBinder<T extends GoodsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call stops binding with an error naming the field when the id is
    // absent from the row, and castView casts the found view to the field's declared type, so a
    // layout change must keep both the id and the view class.
    view = finder.findRequiredView(source, R.id.sm_goods_gird_im, "field 'smGoodsGirdIm'");
    target.smGoodsGirdIm = finder.castView(view, R.id.sm_goods_gird_im, "field 'smGoodsGirdIm'");
    view = finder.findRequiredView(source, R.id.sm_goodse_gird_tv, "field 'smGoodseGirdTv'");
    target.smGoodseGirdTv = finder.castView(view, R.id.sm_goodse_gird_tv, "field 'smGoodseGirdTv'");
    view = finder.findRequiredView(source, R.id.sm_goods_gird_price, "field 'smGoodsGirdPrice'");
    target.smGoodsGirdPrice = finder.castView(view, R.id.sm_goods_gird_price, "field 'smGoodsGirdPrice'");
    view = finder.findRequiredView(source, R.id.sm_goods_gird_count, "field 'smGoodsGirdCount'");
    target.smGoodsGirdCount = finder.castView(view, R.id.sm_goods_gird_count, "field 'smGoodsGirdCount'");
    view = finder.findRequiredView(source, R.id.business_change, "field 'businessChange'");
    target.businessChange = finder.castView(view, R.id.business_change, "field 'businessChange'");
    view = finder.findRequiredView(source, R.id.business_xiajia, "field 'businessXiajia'");
    target.businessXiajia = finder.castView(view, R.id.business_xiajia, "field 'businessXiajia'");
    view = finder.findRequiredView(source, R.id.business_down, "field 'businessDown'");
    target.businessDown = finder.castView(view, R.id.business_down, "field 'businessDown'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.smGoodsGirdIm = null;
    target.smGoodseGirdTv = null;
    target.smGoodsGirdPrice = null;
    target.smGoodsGirdCount = null;
    target.businessChange = null;
    target.businessXiajia = null;
    target.businessDown = null;
  }
}
