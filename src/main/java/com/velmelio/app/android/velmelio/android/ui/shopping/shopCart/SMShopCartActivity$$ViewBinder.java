/*
 * Binds ten views of the shopping-cart screen to a SMShopCartActivity and releases them again.
 * bind looks up each view in the source by resource id and stores it in the field of the same
 * name, and unbind sets those same ten fields back to null. bind has to run before the activity
 * reads any of these fields, and unbind ends their use.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopCart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

/**
 * Uses T so one binder serves SMShopCartActivity and any subclass of it; the target's fields must
 * be visible to this package, because it writes them directly.
 */
public class SMShopCartActivity$$ViewBinder<T extends SMShopCartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup, and each result is assigned to its field right
    // away.
    View view;
    // Each lookup passes a description naming the field, which ButterKnife puts in the error it
    // raises when a required view is missing from the layout.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    // castView converts the found View to the declared type of the target field, so the field's
    // type and the view in the layout must match.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.shop_cart_change, "field 'shopCartChange'");
    target.shopCartChange = finder.castView(view, R.id.shop_cart_change, "field 'shopCartChange'");
    view = finder.findRequiredView(source, R.id.shop_cart_all_select_iv, "field 'shopCartAllSelectIv'");
    target.shopCartAllSelectIv = finder.castView(view, R.id.shop_cart_all_select_iv, "field 'shopCartAllSelectIv'");
    view = finder.findRequiredView(source, R.id.shop_cart_all_select_tv, "field 'shopCartAllSelectTv'");
    target.shopCartAllSelectTv = finder.castView(view, R.id.shop_cart_all_select_tv, "field 'shopCartAllSelectTv'");
    view = finder.findRequiredView(source, R.id.shop_cart_all_select, "field 'shopCartAllSelect'");
    target.shopCartAllSelect = finder.castView(view, R.id.shop_cart_all_select, "field 'shopCartAllSelect'");
    view = finder.findRequiredView(source, R.id.shop_cart_all_counts, "field 'shopCartAllCounts'");
    target.shopCartAllCounts = finder.castView(view, R.id.shop_cart_all_counts, "field 'shopCartAllCounts'");
    view = finder.findRequiredView(source, R.id.shop_cart_go_pay, "field 'shopCartGoPay'");
    target.shopCartGoPay = finder.castView(view, R.id.shop_cart_go_pay, "field 'shopCartGoPay'");
    view = finder.findRequiredView(source, R.id.shop_cart_recycler_view, "field 'shopCartRecyclerView'");
    target.shopCartRecyclerView = finder.castView(view, R.id.shop_cart_recycler_view, "field 'shopCartRecyclerView'");
    view = finder.findRequiredView(source, R.id.no_goods, "field 'noGoods'");
    target.noGoods = finder.castView(view, R.id.no_goods, "field 'noGoods'");
    view = finder.findRequiredView(source, R.id.no_goods_go_pay, "field 'noGoodsGoPay'");
    target.noGoodsGoPay = finder.castView(view, R.id.no_goods_go_pay, "field 'noGoodsGoPay'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field stops the target from holding views after unbinding; the activity
    // must not touch these fields afterwards.
    target.back = null;
    target.shopCartChange = null;
    target.shopCartAllSelectIv = null;
    target.shopCartAllSelectTv = null;
    target.shopCartAllSelect = null;
    target.shopCartAllCounts = null;
    target.shopCartGoPay = null;
    target.shopCartRecyclerView = null;
    target.noGoods = null;
    target.noGoodsGoPay = null;
  }
}
