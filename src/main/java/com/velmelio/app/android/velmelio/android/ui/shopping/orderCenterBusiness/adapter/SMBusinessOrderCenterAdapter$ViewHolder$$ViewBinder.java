/*
 * Wires the twenty view fields of a business order card's holder to views inside the row, and
 * later clears them. bind runs one lookup per field in a fixed sequence. Each lookup fails with
 * the quoted field description when the id is absent or the view has an unexpected type. unbind
 * sets the same fields back to null so the holder no longer keeps the row's views alive. The
 * fields cover the order header, the nested item list, the totals line and four action bars, each
 * bar with its own contact button.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMBusinessOrderCenterAdapter$ViewHolder$$ViewBinder<T extends SMBusinessOrderCenterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each result is stored into its field before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.shop_cart_shop_logo, "field 'shopCartShopLogo'");
    // The logo field is declared as a plain View, so it is stored without a cast.
    target.shopCartShopLogo = view;
    view = finder.findRequiredView(source, R.id.shop_cart_shop_name, "field 'shopCartShopName'");
    target.shopCartShopName = finder.castView(view, R.id.shop_cart_shop_name, "field 'shopCartShopName'");
    view = finder.findRequiredView(source, R.id.shop_cart_shop_detail, "field 'shopCartShopDetail'");
    target.shopCartShopDetail = finder.castView(view, R.id.shop_cart_shop_detail, "field 'shopCartShopDetail'");
    // The adapter gives this RecyclerView its own layout manager and item adapter on every bind.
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
    // From here down come the four action bars. In each bar, the first field is the button whose
    // click the adapter routes to contactCustomer, and the last is the container whose visibility
    // the adapter toggles by order status.
    view = finder.findRequiredView(source, R.id.shop_order_change_pay_lianxi, "field 'shopOrderChangePayLianxi'");
    target.shopOrderChangePayLianxi = finder.castView(view, R.id.shop_order_change_pay_lianxi, "field 'shopOrderChangePayLianxi'");
    view = finder.findRequiredView(source, R.id.shop_order_change_pay_tv, "field 'shopOrderChangePayTv'");
    target.shopOrderChangePayTv = finder.castView(view, R.id.shop_order_change_pay_tv, "field 'shopOrderChangePayTv'");
    view = finder.findRequiredView(source, R.id.shop_order_change_pay, "field 'shopOrderChangePay'");
    target.shopOrderChangePay = finder.castView(view, R.id.shop_order_change_pay, "field 'shopOrderChangePay'");
    view = finder.findRequiredView(source, R.id.shop_order_fh_lianxi, "field 'shopOrderFhLianxi'");
    target.shopOrderFhLianxi = finder.castView(view, R.id.shop_order_fh_lianxi, "field 'shopOrderFhLianxi'");
    // The middle button of this bar is the one whose click calls the fragment's confirmSend.
    view = finder.findRequiredView(source, R.id.shop_order_fh_queren, "field 'shopOrderFhQueren'");
    target.shopOrderFhQueren = finder.castView(view, R.id.shop_order_fh_queren, "field 'shopOrderFhQueren'");
    view = finder.findRequiredView(source, R.id.shop_order_fh_ll, "field 'shopOrderFhLl'");
    target.shopOrderFhLl = finder.castView(view, R.id.shop_order_fh_ll, "field 'shopOrderFhLl'");
    view = finder.findRequiredView(source, R.id.shop_order_yfh_lianxi, "field 'shopOrderYfhLianxi'");
    target.shopOrderYfhLianxi = finder.castView(view, R.id.shop_order_yfh_lianxi, "field 'shopOrderYfhLianxi'");
    // The adapter switches this button's label between two texts, depending on whether the order
    // has a shipping name.
    view = finder.findRequiredView(source, R.id.shop_order_yfh_glwl, "field 'shopOrderYfhGlwl'");
    target.shopOrderYfhGlwl = finder.castView(view, R.id.shop_order_yfh_glwl, "field 'shopOrderYfhGlwl'");
    view = finder.findRequiredView(source, R.id.shop_order_yfh_ll, "field 'shopOrderYfhLl'");
    target.shopOrderYfhLl = finder.castView(view, R.id.shop_order_yfh_ll, "field 'shopOrderYfhLl'");
    view = finder.findRequiredView(source, R.id.shop_order_sh_lianxi, "field 'shopOrderShLianxi'");
    target.shopOrderShLianxi = finder.castView(view, R.id.shop_order_sh_lianxi, "field 'shopOrderShLianxi'");
    view = finder.findRequiredView(source, R.id.shop_order_sh_chuli, "field 'shopOrderShChuli'");
    target.shopOrderShChuli = finder.castView(view, R.id.shop_order_sh_chuli, "field 'shopOrderShChuli'");
    view = finder.findRequiredView(source, R.id.shop_order_sh_ll, "field 'shopOrderShLl'");
    target.shopOrderShLl = finder.castView(view, R.id.shop_order_sh_ll, "field 'shopOrderShLl'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, so the holder drops its references to the row views; a later
    // bind can assign them again.
    target.shopCartShopLogo = null;
    target.shopCartShopName = null;
    target.shopCartShopDetail = null;
    target.shopCartItemRecylerView = null;
    target.shopOrderItem = null;
    target.shopCartShopCounts = null;
    target.shopCartShopPrice = null;
    target.shopCartShopShip = null;
    target.shopOrderChangePayLianxi = null;
    target.shopOrderChangePayTv = null;
    target.shopOrderChangePay = null;
    target.shopOrderFhLianxi = null;
    target.shopOrderFhQueren = null;
    target.shopOrderFhLl = null;
    target.shopOrderYfhLianxi = null;
    target.shopOrderYfhGlwl = null;
    target.shopOrderYfhLl = null;
    target.shopOrderShLianxi = null;
    target.shopOrderShChuli = null;
    target.shopOrderShLl = null;
  }
}
