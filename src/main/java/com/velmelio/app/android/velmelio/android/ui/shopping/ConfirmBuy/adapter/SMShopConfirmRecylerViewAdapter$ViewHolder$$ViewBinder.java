/*
 * Connects the shop-row ViewHolder of the order-confirm list to the views of its inflated layout
 * for ButterKnife. ButterKnife.bind in the ViewHolder constructor reaches bind. bind looks up each
 * id in the source view and stores the cast view in the matching holder field, and unbind clears
 * the same fields again. Both methods must cover the same set of fields, so a new @Bind field in
 * the holder needs a line pair here and a null assignment below.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

/**
 * The holder's fields have no access modifier, so this binder can assign them directly only
 * because it is in the same package.
 */
public class SMShopConfirmRecylerViewAdapter$ViewHolder$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy.adapter.SMShopConfirmRecylerViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each found view is cast to the field's
    // declared type before it is stored.
    View view;
    // findRequiredView fails with an error naming the field from the description string when the
    // id is missing from the layout. castView likewise reports a view whose class does not match
    // the field, so a layout change shows up at bind time rather than as a null later.
    view = finder.findRequiredView(source, R.id.shop_cart_shop_logo, "field 'shopCartShopLogo'");
    target.shopCartShopLogo = finder.castView(view, R.id.shop_cart_shop_logo, "field 'shopCartShopLogo'");
    view = finder.findRequiredView(source, R.id.shop_cart_shop_name, "field 'shopCartShopName'");
    target.shopCartShopName = finder.castView(view, R.id.shop_cart_shop_name, "field 'shopCartShopName'");
    view = finder.findRequiredView(source, R.id.shop_cart_shop_detail, "field 'shopCartShopDetail'");
    target.shopCartShopDetail = finder.castView(view, R.id.shop_cart_shop_detail, "field 'shopCartShopDetail'");
    view = finder.findRequiredView(source, R.id.shop_cart_shop_rl, "field 'shopCartShopRl'");
    target.shopCartShopRl = finder.castView(view, R.id.shop_cart_shop_rl, "field 'shopCartShopRl'");
    view = finder.findRequiredView(source, R.id.shop_cart_item_recyler_view, "field 'shopCartItemRecylerView'");
    target.shopCartItemRecylerView = finder.castView(view, R.id.shop_cart_item_recyler_view, "field 'shopCartItemRecylerView'");
    view = finder.findRequiredView(source, R.id.shop_confirm_ship_price, "field 'shopConfirmShipPrice'");
    target.shopConfirmShipPrice = finder.castView(view, R.id.shop_confirm_ship_price, "field 'shopConfirmShipPrice'");
    view = finder.findRequiredView(source, R.id.shop_confirm_peisong, "field 'shopConfirmPeisong'");
    target.shopConfirmPeisong = finder.castView(view, R.id.shop_confirm_peisong, "field 'shopConfirmPeisong'");
    view = finder.findRequiredView(source, R.id.shop_confirm_zhushi, "field 'shopConfirmZhushi'");
    target.shopConfirmZhushi = finder.castView(view, R.id.shop_confirm_zhushi, "field 'shopConfirmZhushi'");
    view = finder.findRequiredView(source, R.id.shop_confirm_ask, "field 'shopConfirmAsk'");
    target.shopConfirmAsk = finder.castView(view, R.id.shop_confirm_ask, "field 'shopConfirmAsk'");
    view = finder.findRequiredView(source, R.id.shop_confirm_edit, "field 'shopConfirmEdit'");
    target.shopConfirmEdit = finder.castView(view, R.id.shop_confirm_edit, "field 'shopConfirmEdit'");
    view = finder.findRequiredView(source, R.id.shop_confirm_text_counts, "field 'shopConfirmTextCounts'");
    target.shopConfirmTextCounts = finder.castView(view, R.id.shop_confirm_text_counts, "field 'shopConfirmTextCounts'");
    view = finder.findRequiredView(source, R.id.shop_confirm_input, "field 'shopConfirmInput'");
    target.shopConfirmInput = finder.castView(view, R.id.shop_confirm_input, "field 'shopConfirmInput'");
    view = finder.findRequiredView(source, R.id.shop_confirm_all_counts, "field 'shopConfirmAllCounts'");
    target.shopConfirmAllCounts = finder.castView(view, R.id.shop_confirm_all_counts, "field 'shopConfirmAllCounts'");
    view = finder.findRequiredView(source, R.id.shop_confirm_all_price, "field 'shopConfirmAllPrice'");
    target.shopConfirmAllPrice = finder.castView(view, R.id.shop_confirm_all_price, "field 'shopConfirmAllPrice'");
    view = finder.findRequiredView(source, R.id.shop_confirm_all_ship, "field 'shopConfirmAllShip'");
    target.shopConfirmAllShip = finder.castView(view, R.id.shop_confirm_all_ship, "field 'shopConfirmAllShip'");
  }

  /**
   * Sets all fifteen fields that bind filled back to null, in the same order, so the holder no
   * longer references the layout's views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.shopCartShopLogo = null;
    target.shopCartShopName = null;
    target.shopCartShopDetail = null;
    target.shopCartShopRl = null;
    target.shopCartItemRecylerView = null;
    target.shopConfirmShipPrice = null;
    target.shopConfirmPeisong = null;
    target.shopConfirmZhushi = null;
    target.shopConfirmAsk = null;
    target.shopConfirmEdit = null;
    target.shopConfirmTextCounts = null;
    target.shopConfirmInput = null;
    target.shopConfirmAllCounts = null;
    target.shopConfirmAllPrice = null;
    target.shopConfirmAllShip = null;
  }
}
