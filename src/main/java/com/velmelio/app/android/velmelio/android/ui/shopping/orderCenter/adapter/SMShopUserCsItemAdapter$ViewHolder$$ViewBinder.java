/*
 * Fills the six view fields of SMShopUserCsItemAdapter.ViewHolder from an inflated goods row, and
 * nulls them again in unbind. Each id is required, so a missing one makes binding fail with the
 * quoted field name.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMShopUserCsItemAdapter$ViewHolder$$ViewBinder<T extends SMShopUserCsItemAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_order_image, "field 'shopOrderImage'");
    target.shopOrderImage = (ImageView) finder.castView(view, R.id.shop_order_image, "field 'shopOrderImage'");
    view = finder.findRequiredView(source, R.id.shop_order_title, "field 'shopOrderTitle'");
    target.shopOrderTitle = (TextView) finder.castView(view, R.id.shop_order_title, "field 'shopOrderTitle'");
    view = finder.findRequiredView(source, R.id.shop_order_now_price, "field 'shopOrderNowPrice'");
    target.shopOrderNowPrice = (TextView) finder.castView(view, R.id.shop_order_now_price, "field 'shopOrderNowPrice'");
    view = finder.findRequiredView(source, R.id.shop_order_counts, "field 'shopOrderCounts'");
    target.shopOrderCounts = (TextView) finder.castView(view, R.id.shop_order_counts, "field 'shopOrderCounts'");
    view = finder.findRequiredView(source, R.id.shop_cart_tv_type, "field 'shopCartTvType'");
    target.shopCartTvType = (TextView) finder.castView(view, R.id.shop_cart_tv_type, "field 'shopCartTvType'");
    // bottomView is declared as a plain View, so the found view is stored without castView and any
    // view type is accepted for bottom_view.
    view = finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.bottomView = view;
  }

  /**
   * Clears the same six fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.shopOrderImage = null;
    target.shopOrderTitle = null;
    target.shopOrderNowPrice = null;
    target.shopOrderCounts = null;
    target.shopCartTvType = null;
    target.bottomView = null;
  }
}
