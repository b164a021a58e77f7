/*
 * Generated ButterKnife binder that fills the eight view fields of the order-details row holder
 * from an inflated row, and clears them again. bind looks up each view by its resource id and
 * casts it to the field's declared type. unbind nulls the same fields.
 * SMBusinessOrderDetailsAdapter.ViewHolder reaches this class through ButterKnife.bind in its
 * constructor, so the fields are set before onBindViewHolder uses them.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

/**
 * The type bound ties target to that holder, so its package-visible fields can be assigned
 * directly from this package.
 */
public class SMBusinessOrderDetailsAdapter$ViewHolder$$ViewBinder<T extends SMBusinessOrderDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent from the row, so
   * every id here must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
  }

  /**
   * Must list the same fields as bind; a field left out would keep its view reference after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.shopOrderImage = null;
    target.shopOrderTitle = null;
    target.shopOrderOldPrice = null;
    target.shopOrderNowPrice = null;
    target.shopOrderCounts = null;
    target.shopCartIvMinus = null;
    target.shopCartTvNumb = null;
    target.shopCartIvPlus = null;
  }
}
