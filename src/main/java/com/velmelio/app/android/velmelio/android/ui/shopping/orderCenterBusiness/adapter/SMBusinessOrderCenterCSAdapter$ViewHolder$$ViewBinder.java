/*
 * Binds the views of one after-sales order row to the matching fields of
 * SMBusinessOrderCenterCSAdapter.ViewHolder, and clears them again. bind looks up each view by its
 * resource id in the holder's item view and assigns it to the field named in the description
 * string. unbind sets the same fourteen fields to null so the holder no longer refers to those
 * views. Every field must exist in the inflated layout with a compatible type, since each lookup
 * is a required one.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMBusinessOrderCenterCSAdapter$ViewHolder$$ViewBinder<T extends SMBusinessOrderCenterCSAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // inflated layout, so a layout edit that drops any of these ids breaks row creation.
    view = finder.findRequiredView(source, R.id.shop_cart_shop_logo, "field 'shopCartShopLogo'");
    // The field is declared as a plain View, so no cast is needed here, unlike every other field
    // below.
    target.shopCartShopLogo = view;
    view = finder.findRequiredView(source, R.id.shop_cart_shop_name, "field 'shopCartShopName'");
    // castView converts the found view to the field's declared type, and fails with the same field
    // description if the layout uses an incompatible widget.
    target.shopCartShopName = finder.castView(view, R.id.shop_cart_shop_name, "field 'shopCartShopName'");
    view = finder.findRequiredView(source, R.id.shop_cart_shop_detail, "field 'shopCartShopDetail'");
    target.shopCartShopDetail = finder.castView(view, R.id.shop_cart_shop_detail, "field 'shopCartShopDetail'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.shop_order_item, "field 'shopOrderItem'");
    target.shopOrderItem = finder.castView(view, R.id.shop_order_item, "field 'shopOrderItem'");
    view = finder.findRequiredView(source, R.id.shop_cart_shop_ship, "field 'shopCartShopShip'");
    target.shopCartShopShip = finder.castView(view, R.id.shop_cart_shop_ship, "field 'shopCartShopShip'");
    view = finder.findRequiredView(source, R.id.shop_cart_shop_price, "field 'shopCartShopPrice'");
    target.shopCartShopPrice = finder.castView(view, R.id.shop_cart_shop_price, "field 'shopCartShopPrice'");
    view = finder.findRequiredView(source, R.id.shop_order_sh_wl, "field 'shopOrderShWl'");
    target.shopOrderShWl = finder.castView(view, R.id.shop_order_sh_wl, "field 'shopOrderShWl'");
    view = finder.findRequiredView(source, R.id.shop_order_wuliu, "field 'shopOrderWuliu'");
    target.shopOrderWuliu = finder.castView(view, R.id.shop_order_wuliu, "field 'shopOrderWuliu'");
    view = finder.findRequiredView(source, R.id.shop_order_sh_1, "field 'shopOrderSh1'");
    target.shopOrderSh1 = finder.castView(view, R.id.shop_order_sh_1, "field 'shopOrderSh1'");
    view = finder.findRequiredView(source, R.id.shop_order_sh_lianxi, "field 'shopOrderShLianxi'");
    target.shopOrderShLianxi = finder.castView(view, R.id.shop_order_sh_lianxi, "field 'shopOrderShLianxi'");
    view = finder.findRequiredView(source, R.id.shop_order_sh_2, "field 'shopOrderSh2'");
    target.shopOrderSh2 = finder.castView(view, R.id.shop_order_sh_2, "field 'shopOrderSh2'");
    view = finder.findRequiredView(source, R.id.shop_order_sh_chuli, "field 'shopOrderShChuli'");
    target.shopOrderShChuli = finder.castView(view, R.id.shop_order_sh_chuli, "field 'shopOrderShChuli'");
    view = finder.findRequiredView(source, R.id.shop_order_sh_3, "field 'shopOrderSh3'");
    target.shopOrderSh3 = finder.castView(view, R.id.shop_order_sh_3, "field 'shopOrderSh3'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field is the inverse of bind; a field added to bind must also be cleared
    // here.
    target.shopCartShopLogo = null;
    target.shopCartShopName = null;
    target.shopCartShopDetail = null;
    target.recyclerView = null;
    target.shopOrderItem = null;
    target.shopCartShopShip = null;
    target.shopCartShopPrice = null;
    target.shopOrderShWl = null;
    target.shopOrderWuliu = null;
    target.shopOrderSh1 = null;
    target.shopOrderShLianxi = null;
    target.shopOrderSh2 = null;
    target.shopOrderShChuli = null;
    target.shopOrderSh3 = null;
  }
}
