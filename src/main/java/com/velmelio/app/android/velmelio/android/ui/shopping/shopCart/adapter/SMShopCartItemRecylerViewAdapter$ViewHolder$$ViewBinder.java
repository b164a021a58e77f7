/*
 * Binds each view of one cart item row to the matching field of the item adapter's ViewHolder and
 * clears those fields again on unbind. The ViewHolder constructor calls ButterKnife.bind, which
 * uses this binder, so every field is filled before the adapter's onBindViewHolder reads it. Each
 * id is looked up as a required view, so a row layout missing one of these ids fails when the
 * holder is built rather than later with a null field.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopCart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMShopCartItemRecylerViewAdapter$ViewHolder$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.shopping.shopCart.adapter.SMShopCartItemRecylerViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field takes two steps: findRequiredView locates the view by id under source, and
     * castView converts it to the field's declared type. The quoted field name is the label
     * ButterKnife puts in its error message when the view is missing or has the wrong type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.shop_cart_item_choose, "field 'shopCartItemChoose'");
        target.shopCartItemChoose = finder.castView(view, R.id.shop_cart_item_choose, "field 'shopCartItemChoose'");
        view = finder.findRequiredView(source, R.id.shop_cart_image, "field 'shopCartImage'");
        target.shopCartImage = finder.castView(view, R.id.shop_cart_image, "field 'shopCartImage'");
        view = finder.findRequiredView(source, R.id.shop_cart_title, "field 'shopCartTitle'");
        target.shopCartTitle = finder.castView(view, R.id.shop_cart_title, "field 'shopCartTitle'");
        view = finder.findRequiredView(source, R.id.shop_cart_old_price, "field 'shopCartOldPrice'");
        target.shopCartOldPrice = finder.castView(view, R.id.shop_cart_old_price, "field 'shopCartOldPrice'");
        view = finder.findRequiredView(source, R.id.shop_cart_now_price, "field 'shopCartNowPrice'");
        target.shopCartNowPrice = finder.castView(view, R.id.shop_cart_now_price, "field 'shopCartNowPrice'");
        view = finder.findRequiredView(source, R.id.shop_cart_counts, "field 'shopCartCounts'");
        target.shopCartCounts = finder.castView(view, R.id.shop_cart_counts, "field 'shopCartCounts'");
        view = finder.findRequiredView(source, R.id.shop_cart_iv_minus, "field 'shopCartIvMinus'");
        target.shopCartIvMinus = finder.castView(view, R.id.shop_cart_iv_minus, "field 'shopCartIvMinus'");
        view = finder.findRequiredView(source, R.id.shop_cart_tv_numb, "field 'shopCartTvNumb'");
        target.shopCartTvNumb = finder.castView(view, R.id.shop_cart_tv_numb, "field 'shopCartTvNumb'");
        view = finder.findRequiredView(source, R.id.shop_cart_iv_plus, "field 'shopCartIvPlus'");
        target.shopCartIvPlus = finder.castView(view, R.id.shop_cart_iv_plus, "field 'shopCartIvPlus'");
        view = finder.findRequiredView(source, R.id.shop_cart_change, "field 'shopCartChange'");
        target.shopCartChange = finder.castView(view, R.id.shop_cart_change, "field 'shopCartChange'");
        // cartGoods is the row container that the adapter makes clickable to open the goods detail
        // screen.
        view = finder.findRequiredView(source, R.id.cart_goods, "field 'cartGoods'");
        target.cartGoods = finder.castView(view, R.id.cart_goods, "field 'cartGoods'");
    }

    /**
     * Sets every field assigned in bind back to null so the holder no longer keeps the views; any
     * use of these fields after unbind throws a NullPointerException.
     */
    @Override public void unbind(T target) {
        target.shopCartItemChoose = null;
        target.shopCartImage = null;
        target.shopCartTitle = null;
        target.shopCartOldPrice = null;
        target.shopCartNowPrice = null;
        target.shopCartCounts = null;
        target.shopCartIvMinus = null;
        target.shopCartTvNumb = null;
        target.shopCartIvPlus = null;
        target.shopCartChange = null;
        target.cartGoods = null;
    }
}
