/*
 * Binds the five views of one ProviderGoodsListMasterAdapter row, including its delete and change
 * buttons, to the holder's fields by id. unbind clears the same five fields.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class ProviderGoodsListMasterAdapter$ViewHolder$$ViewBinder<T extends ProviderGoodsListMasterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * All five ids are required in service_item_my_goods. A missing or mistyped view fails at bind
   * time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.service_item_goods_iv, "field 'serviceItemGoodsIv'");
    target.serviceItemGoodsIv = finder.castView(view, R.id.service_item_goods_iv, "field 'serviceItemGoodsIv'");
    view = finder.findRequiredView(source, R.id.service_item_goods_name, "field 'serviceItemGoodsName'");
    target.serviceItemGoodsName = finder.castView(view, R.id.service_item_goods_name, "field 'serviceItemGoodsName'");
    view = finder.findRequiredView(source, R.id.service_item_goods_price, "field 'serviceItemGoodsPrice'");
    target.serviceItemGoodsPrice = finder.castView(view, R.id.service_item_goods_price, "field 'serviceItemGoodsPrice'");
    view = finder.findRequiredView(source, R.id.delete_goods, "field 'deleteGoods'");
    target.deleteGoods = finder.castView(view, R.id.delete_goods, "field 'deleteGoods'");
    view = finder.findRequiredView(source, R.id.change_goods, "field 'changeGoods'");
    target.changeGoods = finder.castView(view, R.id.change_goods, "field 'changeGoods'");
  }

  /**
   * Nulls every bound view reference.
   */
  @Override public void unbind(T target) {
    target.serviceItemGoodsIv = null;
    target.serviceItemGoodsName = null;
    target.serviceItemGoodsPrice = null;
    target.deleteGoods = null;
    target.changeGoods = null;
  }
}
