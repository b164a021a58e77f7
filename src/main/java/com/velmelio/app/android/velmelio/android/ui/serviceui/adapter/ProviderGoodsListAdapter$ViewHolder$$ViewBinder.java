/*
 * Looks up the five views of one ProviderGoodsListAdapter row by id and stores each in the
 * matching ViewHolder field. It runs when ButterKnife.bind is called in the holder's constructor,
 * and unbind nulls the same five fields.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class ProviderGoodsListAdapter$ViewHolder$$ViewBinder<T extends ProviderGoodsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required, so service_item_goods must contain all five. The quoted field name is
   * used only in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.service_item_goods_iv, "field 'serviceItemGoodsIv'");
    target.serviceItemGoodsIv = finder.castView(view, R.id.service_item_goods_iv, "field 'serviceItemGoodsIv'");
    view = finder.findRequiredView(source, R.id.service_item_goods_name, "field 'serviceItemGoodsName'");
    target.serviceItemGoodsName = finder.castView(view, R.id.service_item_goods_name, "field 'serviceItemGoodsName'");
    view = finder.findRequiredView(source, R.id.service_item_goods_price, "field 'serviceItemGoodsPrice'");
    target.serviceItemGoodsPrice = finder.castView(view, R.id.service_item_goods_price, "field 'serviceItemGoodsPrice'");
    view = finder.findRequiredView(source, R.id.service_item_goods_memo, "field 'serviceItemGoodsMemo'");
    target.serviceItemGoodsMemo = finder.castView(view, R.id.service_item_goods_memo, "field 'serviceItemGoodsMemo'");
    view = finder.findRequiredView(source, R.id.provider_good_layout, "field 'providerGoodLayout'");
    target.providerGoodLayout = finder.castView(view, R.id.provider_good_layout, "field 'providerGoodLayout'");
  }

  /**
   * Drops the references so the holder stops keeping the row's views.
   */
  @Override public void unbind(T target) {
    target.serviceItemGoodsIv = null;
    target.serviceItemGoodsName = null;
    target.serviceItemGoodsPrice = null;
    target.serviceItemGoodsMemo = null;
    target.providerGoodLayout = null;
  }
}
