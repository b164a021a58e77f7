/*
 * Looks up the eleven views of a goods row on the order detail screen by resource ID, casts each
 * to its field's type and stores it on the holder, then clears them all on unbind. The holder's
 * constructor reaches this class through ButterKnife.bind, so the IDs must match the shared row
 * layout.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

/**
 * T is bounded by SMShopOrderDetailsAdapter.ViewHolder, which declares a field of matching type
 * for each ID below.
 */
public class SMShopOrderDetailsAdapter$ViewHolder$$ViewBinder<T extends SMShopOrderDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup reuses this local; findRequiredView throws on an absent ID, naming the field
    // from the quoted description, and no later field is set.
    View view;
    view = finder.findRequiredView(source, R.id.shop_order_image, "field 'shopOrderImage'");
    target.shopOrderImage = finder.castView(view, R.id.shop_order_image, "field 'shopOrderImage'");
    view = finder.findRequiredView(source, R.id.shop_order_title, "field 'shopOrderTitle'");
    target.shopOrderTitle = finder.castView(view, R.id.shop_order_title, "field 'shopOrderTitle'");
    view = finder.findRequiredView(source, R.id.shop_order_old_price, "field 'shopOrderOldPrice'");
    target.shopOrderOldPrice = finder.castView(view, R.id.shop_order_old_price, "field 'shopOrderOldPrice'");
    view = finder.findRequiredView(source, R.id.shop_order_now_price, "field 'shopOrderNowPrice'");
    target.shopOrderNowPrice = finder.castView(view, R.id.shop_order_now_price, "field 'shopOrderNowPrice'");
    view = finder.findRequiredView(source, R.id.shop_order_counts, "field 'shopOrderCounts'");
    target.shopOrderCounts = finder.castView(view, R.id.shop_order_counts, "field 'shopOrderCounts'");
    view = finder.findRequiredView(source, R.id.shop_cart_iv_minus, "field 'shopCartIvMinus'");
    target.shopCartIvMinus = finder.castView(view, R.id.shop_cart_iv_minus, "field 'shopCartIvMinus'");
    view = finder.findRequiredView(source, R.id.shop_cart_tv_numb, "field 'shopCartTvNumb'");
    target.shopCartTvNumb = finder.castView(view, R.id.shop_cart_tv_numb, "field 'shopCartTvNumb'");
    view = finder.findRequiredView(source, R.id.shop_cart_iv_plus, "field 'shopCartIvPlus'");
    target.shopCartIvPlus = finder.castView(view, R.id.shop_cart_iv_plus, "field 'shopCartIvPlus'");
    view = finder.findRequiredView(source, R.id.shop_order_item, "field 'shopOrderItem'");
    target.shopOrderItem = finder.castView(view, R.id.shop_order_item, "field 'shopOrderItem'");
    view = finder.findRequiredView(source, R.id.order_details_shouhou_tv, "field 'orderDetailsShouhouTv'");
    // castView fails if this ID belongs to a widget that is not a TextView, so layout edits must
    // keep each ID's widget type.
    target.orderDetailsShouhouTv = finder.castView(view, R.id.order_details_shouhou_tv, "field 'orderDetailsShouhouTv'");
    view = finder.findRequiredView(source, R.id.order_details_shouhou_rl, "field 'orderDetailsShouhouRl'");
    target.orderDetailsShouhouRl = finder.castView(view, R.id.order_details_shouhou_rl, "field 'orderDetailsShouhouRl'");
  }

  @Override
  public void unbind(T target) {
    // Setting all fields to null releases the holder's hold on the row views until the next bind
    // call.
    target.shopOrderImage = null;
    target.shopOrderTitle = null;
    target.shopOrderOldPrice = null;
    target.shopOrderNowPrice = null;
    target.shopOrderCounts = null;
    target.shopCartIvMinus = null;
    target.shopCartTvNumb = null;
    target.shopCartIvPlus = null;
    target.shopOrderItem = null;
    target.orderDetailsShouhouTv = null;
    target.orderDetailsShouhouRl = null;
  }
}
