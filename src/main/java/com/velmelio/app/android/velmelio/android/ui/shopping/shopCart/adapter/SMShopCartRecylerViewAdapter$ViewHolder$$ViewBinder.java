/*
 * Finds the views of one shop group row in the cart by resource id and assigns them to the outer
 * adapter's ViewHolder fields, then sets them back to null on unbind. It is used through
 * ButterKnife.bind in that ViewHolder's constructor. Each lookup is required, so a missing id
 * fails when the holder is built.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopCart.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMShopCartRecylerViewAdapter$ViewHolder$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.shopping.shopCart.adapter.SMShopCartRecylerViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is found under source by id and cast to its declared type; the quoted name labels
     * ButterKnife's error if either step fails.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.shop_cart_check, "field 'shopCartCheck'");
        target.shopCartCheck = finder.castView(view, R.id.shop_cart_check, "field 'shopCartCheck'");
        view = finder.findRequiredView(source, R.id.shop_cart_shop_logo, "field 'shopCartShopLogo'");
        target.shopCartShopLogo = finder.castView(view, R.id.shop_cart_shop_logo, "field 'shopCartShopLogo'");
        view = finder.findRequiredView(source, R.id.shop_cart_shop_name, "field 'shopCartShopName'");
        target.shopCartShopName = finder.castView(view, R.id.shop_cart_shop_name, "field 'shopCartShopName'");
        view = finder.findRequiredView(source, R.id.shop_cart_shop_detail, "field 'shopCartShopDetail'");
        target.shopCartShopDetail = finder.castView(view, R.id.shop_cart_shop_detail, "field 'shopCartShopDetail'");
        // shopCartItemRecylerView is the nested list that the outer adapter fills with the shop's
        // goods.
        view = finder.findRequiredView(source, R.id.shop_cart_item_recyler_view, "field 'shopCartItemRecylerView'");
        target.shopCartItemRecylerView = finder.castView(view, R.id.shop_cart_item_recyler_view, "field 'shopCartItemRecylerView'");
    }

    /**
     * Clears all five fields so the holder stops referencing its views.
     */
    @Override public void unbind(T target) {
        target.shopCartCheck = null;
        target.shopCartShopLogo = null;
        target.shopCartShopName = null;
        target.shopCartShopDetail = null;
        target.shopCartItemRecylerView = null;
    }
}
