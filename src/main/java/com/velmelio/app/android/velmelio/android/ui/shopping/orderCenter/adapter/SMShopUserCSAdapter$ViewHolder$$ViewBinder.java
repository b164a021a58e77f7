/*
 * Fills the view fields of SMShopUserCSAdapter.ViewHolder from an inflated order row, and clears
 * them again. bind runs when the holder's constructor calls ButterKnife.bind. It resolves eleven
 * ids against source, casts each view to its field's type and stores it on target. unbind nulls
 * the same eleven fields so the holder stops referencing the row's views. Both methods must stay
 * in step with the holder's @Bind fields and with the ids in the row layout.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMShopUserCSAdapter$ViewHolder$$ViewBinder<T extends SMShopUserCSAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, so an id missing from the row layout fails binding
   * instead of leaving a null field. castView then checks the view type; for example,
   * shop_cart_shop_logo must be an ImageView. The quoted field description is the text ButterKnife
   * puts in the error it reports. The single local view is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_cart_shop_logo, "field 'shopCartShopLogo'");
    target.shopCartShopLogo = (ImageView) finder.castView(view, R.id.shop_cart_shop_logo, "field 'shopCartShopLogo'");
    view = finder.findRequiredView(source, R.id.shop_cart_shop_name, "field 'shopCartShopName'");
    target.shopCartShopName = (TextView) finder.castView(view, R.id.shop_cart_shop_name, "field 'shopCartShopName'");
    view = finder.findRequiredView(source, R.id.shop_cart_shop_detail, "field 'shopCartShopDetail'");
    target.shopCartShopDetail = (TextView) finder.castView(view, R.id.shop_cart_shop_detail, "field 'shopCartShopDetail'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.shop_order_item, "field 'shopOrderItem'");
    target.shopOrderItem = (LinearLayout) finder.castView(view, R.id.shop_order_item, "field 'shopOrderItem'");
    view = finder.findRequiredView(source, R.id.shop_cart_shop_ship, "field 'shopCartShopShip'");
    target.shopCartShopShip = (TextView) finder.castView(view, R.id.shop_cart_shop_ship, "field 'shopCartShopShip'");
    view = finder.findRequiredView(source, R.id.shop_cart_shop_price, "field 'shopCartShopPrice'");
    target.shopCartShopPrice = (TextView) finder.castView(view, R.id.shop_cart_shop_price, "field 'shopCartShopPrice'");
    view = finder.findRequiredView(source, R.id.shop_order_lx_maijia, "field 'shopOrderLxMaijia'");
    target.shopOrderLxMaijia = (TextView) finder.castView(view, R.id.shop_order_lx_maijia, "field 'shopOrderLxMaijia'");
    view = finder.findRequiredView(source, R.id.shop_order_lx_ll, "field 'shopOrderLxLl'");
    target.shopOrderLxLl = (LinearLayout) finder.castView(view, R.id.shop_order_lx_ll, "field 'shopOrderLxLl'");
    view = finder.findRequiredView(source, R.id.shop_order_sh_xiangqing, "field 'shopOrderShXiangqing'");
    target.shopOrderShXiangqing = (TextView) finder.castView(view, R.id.shop_order_sh_xiangqing, "field 'shopOrderShXiangqing'");
    view = finder.findRequiredView(source, R.id.shop_order_sh_ll, "field 'shopOrderShLl'");
    target.shopOrderShLl = (LinearLayout) finder.castView(view, R.id.shop_order_sh_ll, "field 'shopOrderShLl'");
  }

  /**
   * Nulls every field that bind sets, in the same order, so no field is left pointing at a view
   * after unbinding; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.shopCartShopLogo = null;
    target.shopCartShopName = null;
    target.shopCartShopDetail = null;
    target.recyclerView = null;
    target.shopOrderItem = null;
    target.shopCartShopShip = null;
    target.shopCartShopPrice = null;
    target.shopOrderLxMaijia = null;
    target.shopOrderLxLl = null;
    target.shopOrderShXiangqing = null;
    target.shopOrderShLl = null;
  }
}
