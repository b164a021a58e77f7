/*
 * Fills the five view fields of SMShopAccountsItemRecylerViewAdapter.ViewHolder from an item view
 * and clears them again. bind looks up each id inside source through the finder, casts the found
 * view to the field's declared type and assigns it to the target. unbind sets the same five fields
 * to null, so both method bodies must name the same fields.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMShopAccountsItemRecylerViewAdapter$ViewHolder$$ViewBinder<T extends SMShopAccountsItemRecylerViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is missing from source, and
        // the quoted field name is the text used to describe that failure.
        view = finder.findRequiredView(source, R.id.shop_cart_image, "field 'shopCartImage'");
        target.shopCartImage = finder.castView(view, R.id.shop_cart_image, "field 'shopCartImage'");
        view = finder.findRequiredView(source, R.id.shop_cart_title, "field 'shopCartTitle'");
        target.shopCartTitle = finder.castView(view, R.id.shop_cart_title, "field 'shopCartTitle'");
        view = finder.findRequiredView(source, R.id.shop_cart_ship_price, "field 'shopCartShipPrice'");
        target.shopCartShipPrice = finder.castView(view, R.id.shop_cart_ship_price, "field 'shopCartShipPrice'");
        view = finder.findRequiredView(source, R.id.shop_cart_now_price, "field 'shopCartNowPrice'");
        target.shopCartNowPrice = finder.castView(view, R.id.shop_cart_now_price, "field 'shopCartNowPrice'");
        view = finder.findRequiredView(source, R.id.shop_cart_counts, "field 'shopCartCounts'");
        target.shopCartCounts = finder.castView(view, R.id.shop_cart_counts, "field 'shopCartCounts'");
    }

    @Override public void unbind(T target) {
        target.shopCartImage = null;
        target.shopCartTitle = null;
        target.shopCartShipPrice = null;
        target.shopCartNowPrice = null;
        target.shopCartCounts = null;
    }
}
