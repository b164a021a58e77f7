/*
 * Fills the view fields of an order-list row holder from its inflated layout, and later clears
 * them. bind looks up each required view by resource id in the source, casts it to the field's
 * declared type and assigns it to the target. unbind sets every one of those same fields back to
 * null. The ViewHolder constructor in SMShopOrderCenterAdapter calls ButterKnife.bind, which
 * drives bind, so every field is set before the adapter first reads it.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMShopOrderCenterAdapter$ViewHolder$$ViewBinder<T extends SMShopOrderCenterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs twenty-eight lookup-and-cast pairs, one per field. The first view that cannot be found or
   * cast stops the whole bind with an exception, which leaves every later field unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch variable reused by every pair: it holds the plain View just found until castView
    // narrows it to the field's type.
    View view;
    // findRequiredView throws with the quoted description when the id is absent from source, so a
    // layout missing any of these ids fails loudly instead of yielding a half-filled holder.
    // castView then fails the same way if, for example, shop_cart_shop_logo is not an ImageView.
    view = finder.findRequiredView(source, R.id.shop_cart_shop_logo, "field 'shopCartShopLogo'");
    target.shopCartShopLogo = finder.castView(view, R.id.shop_cart_shop_logo, "field 'shopCartShopLogo'");
    view = finder.findRequiredView(source, R.id.shop_cart_shop_name, "field 'shopCartShopName'");
    target.shopCartShopName = finder.castView(view, R.id.shop_cart_shop_name, "field 'shopCartShopName'");
    view = finder.findRequiredView(source, R.id.shop_cart_shop_detail, "field 'shopCartShopDetail'");
    target.shopCartShopDetail = finder.castView(view, R.id.shop_cart_shop_detail, "field 'shopCartShopDetail'");
    // Only the nested goods list is bound here; onBindViewHolder gives it its layout manager and
    // adapter on every bind.
    view = finder.findRequiredView(source, R.id.shop_cart_item_recyler_view, "field 'shopCartItemRecylerView'");
    target.shopCartItemRecylerView = finder.castView(view, R.id.shop_cart_item_recyler_view, "field 'shopCartItemRecylerView'");
    view = finder.findRequiredView(source, R.id.shop_order_item, "field 'shopOrderItem'");
    target.shopOrderItem = finder.castView(view, R.id.shop_order_item, "field 'shopOrderItem'");
    view = finder.findRequiredView(source, R.id.shop_cart_shop_counts, "field 'shopCartShopCounts'");
    target.shopCartShopCounts = finder.castView(view, R.id.shop_cart_shop_counts, "field 'shopCartShopCounts'");
    view = finder.findRequiredView(source, R.id.shop_cart_shop_price, "field 'shopCartShopPrice'");
    target.shopCartShopPrice = finder.castView(view, R.id.shop_cart_shop_price, "field 'shopCartShopPrice'");
    view = finder.findRequiredView(source, R.id.shop_cart_shop_ship, "field 'shopCartShopShip'");
    target.shopCartShopShip = finder.castView(view, R.id.shop_cart_shop_ship, "field 'shopCartShopShip'");
    view = finder.findRequiredView(source, R.id.shop_order_pay_lianxi, "field 'shopOrderPayLianxi'");
    target.shopOrderPayLianxi = finder.castView(view, R.id.shop_order_pay_lianxi, "field 'shopOrderPayLianxi'");
    view = finder.findRequiredView(source, R.id.shop_order_pay_delete, "field 'shopOrderPayDelete'");
    target.shopOrderPayDelete = finder.castView(view, R.id.shop_order_pay_delete, "field 'shopOrderPayDelete'");
    view = finder.findRequiredView(source, R.id.shop_order_pay_tv, "field 'shopOrderPayTv'");
    target.shopOrderPayTv = finder.castView(view, R.id.shop_order_pay_tv, "field 'shopOrderPayTv'");
    view = finder.findRequiredView(source, R.id.shop_order_pay, "field 'shopOrderPay'");
    target.shopOrderPay = finder.castView(view, R.id.shop_order_pay, "field 'shopOrderPay'");
    view = finder.findRequiredView(source, R.id.shop_order_ask_kiss, "field 'shopOrderAskKiss'");
    target.shopOrderAskKiss = finder.castView(view, R.id.shop_order_ask_kiss, "field 'shopOrderAskKiss'");
    view = finder.findRequiredView(source, R.id.shop_order_ask_lianxi, "field 'shopOrderAskLianxi'");
    target.shopOrderAskLianxi = finder.castView(view, R.id.shop_order_ask_lianxi, "field 'shopOrderAskLianxi'");
    view = finder.findRequiredView(source, R.id.shop_order_ask_tv, "field 'shopOrderAskTv'");
    target.shopOrderAskTv = finder.castView(view, R.id.shop_order_ask_tv, "field 'shopOrderAskTv'");
    view = finder.findRequiredView(source, R.id.shop_order_ask, "field 'shopOrderAsk'");
    target.shopOrderAsk = finder.castView(view, R.id.shop_order_ask, "field 'shopOrderAsk'");
    view = finder.findRequiredView(source, R.id.shop_order_fahuo_lianxi, "field 'shopOrderFahuoLianxi'");
    target.shopOrderFahuoLianxi = finder.castView(view, R.id.shop_order_fahuo_lianxi, "field 'shopOrderFahuoLianxi'");
    view = finder.findRequiredView(source, R.id.shop_order_fahuo_tv, "field 'shopOrderFahuoTv'");
    target.shopOrderFahuoTv = finder.castView(view, R.id.shop_order_fahuo_tv, "field 'shopOrderFahuoTv'");
    view = finder.findRequiredView(source, R.id.shop_order_fahuo, "field 'shopOrderFahuo'");
    target.shopOrderFahuo = finder.castView(view, R.id.shop_order_fahuo, "field 'shopOrderFahuo'");
    view = finder.findRequiredView(source, R.id.shop_order_lianxi, "field 'shopOrderLianxi'");
    target.shopOrderLianxi = finder.castView(view, R.id.shop_order_lianxi, "field 'shopOrderLianxi'");
    view = finder.findRequiredView(source, R.id.shop_order_wuliu, "field 'shopOrderWuliu'");
    target.shopOrderWuliu = finder.castView(view, R.id.shop_order_wuliu, "field 'shopOrderWuliu'");
    view = finder.findRequiredView(source, R.id.shop_order_shouhuo, "field 'shopOrderShouhuo'");
    target.shopOrderShouhuo = finder.castView(view, R.id.shop_order_shouhuo, "field 'shopOrderShouhuo'");
    view = finder.findRequiredView(source, R.id.shop_order_sh_ll, "field 'shopOrderShLl'");
    target.shopOrderShLl = finder.castView(view, R.id.shop_order_sh_ll, "field 'shopOrderShLl'");
    view = finder.findRequiredView(source, R.id.shop_order_kiss_order, "field 'shopOrderKissOrder'");
    target.shopOrderKissOrder = finder.castView(view, R.id.shop_order_kiss_order, "field 'shopOrderKissOrder'");
    view = finder.findRequiredView(source, R.id.shop_order_kiss_lianxi, "field 'shopOrderKissLianxi'");
    target.shopOrderKissLianxi = finder.castView(view, R.id.shop_order_kiss_lianxi, "field 'shopOrderKissLianxi'");
    view = finder.findRequiredView(source, R.id.shop_order_kiss_wuliu, "field 'shopOrderKissWuliu'");
    target.shopOrderKissWuliu = finder.castView(view, R.id.shop_order_kiss_wuliu, "field 'shopOrderKissWuliu'");
    view = finder.findRequiredView(source, R.id.shop_order_kiss, "field 'shopOrderKiss'");
    target.shopOrderKiss = finder.castView(view, R.id.shop_order_kiss, "field 'shopOrderKiss'");
    // This id is defined in com.base.view.R, not in the app's R. The holder's @Bind for bottom
    // must use the same class, or the two ids differ.
    view = finder.findRequiredView(source, com.base.view.R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, com.base.view.R.id.bottom, "field 'bottom'");
  }

  /**
   * Drops the holder's references to its views by nulling all twenty-eight fields that bind set.
   * After this, any call through those fields throws NullPointerException until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.shopCartShopLogo = null;
    target.shopCartShopName = null;
    target.shopCartShopDetail = null;
    target.shopCartItemRecylerView = null;
    target.shopOrderItem = null;
    target.shopCartShopCounts = null;
    target.shopCartShopPrice = null;
    target.shopCartShopShip = null;
    target.shopOrderPayLianxi = null;
    target.shopOrderPayDelete = null;
    target.shopOrderPayTv = null;
    target.shopOrderPay = null;
    target.shopOrderAskKiss = null;
    target.shopOrderAskLianxi = null;
    target.shopOrderAskTv = null;
    target.shopOrderAsk = null;
    target.shopOrderFahuoLianxi = null;
    target.shopOrderFahuoTv = null;
    target.shopOrderFahuo = null;
    target.shopOrderLianxi = null;
    target.shopOrderWuliu = null;
    target.shopOrderShouhuo = null;
    target.shopOrderShLl = null;
    target.shopOrderKissOrder = null;
    target.shopOrderKissLianxi = null;
    target.shopOrderKissWuliu = null;
    target.shopOrderKiss = null;
    target.bottom = null;
  }
}
