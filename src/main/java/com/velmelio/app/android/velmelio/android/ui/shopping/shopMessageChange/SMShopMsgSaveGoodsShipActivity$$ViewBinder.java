/*
 * Copies views from an inflated layout into the fields of SMShopMsgSaveGoodsShipActivity and later
 * clears them. bind looks up each of the twelve views by resource id through ButterKnife's Finder,
 * casts each one to its field's declared type and assigns it. unbind sets those same fields back
 * to null, so the two methods must list the same fields.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

/**
 * The type bound T lets bind and unbind write the activity's package-visible fields directly,
 * which is why those fields cannot be private.
 */
public class SMShopMsgSaveGoodsShipActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.SMShopMsgSaveGoodsShipActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each field's find and cast pair must stay
        // together and in this order.
        View view;
        // The quoted description names the field in ButterKnife's error when a required view with
        // this id is absent from the layout.
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        // castView casts to the type of the field being assigned, here ImageView, so a layout view
        // of another type fails at bind time rather than later.
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.ship_confirm, "field 'shipConfirm'");
        target.shipConfirm = finder.castView(view, R.id.ship_confirm, "field 'shipConfirm'");
        view = finder.findRequiredView(source, R.id.ship, "field 'ship'");
        target.ship = finder.castView(view, R.id.ship, "field 'ship'");
        view = finder.findRequiredView(source, R.id.save_goods_ship1_iv, "field 'saveGoodsShip1Iv'");
        target.saveGoodsShip1Iv = finder.castView(view, R.id.save_goods_ship1_iv, "field 'saveGoodsShip1Iv'");
        view = finder.findRequiredView(source, R.id.save_goods_ship1, "field 'saveGoodsShip1'");
        target.saveGoodsShip1 = finder.castView(view, R.id.save_goods_ship1, "field 'saveGoodsShip1'");
        view = finder.findRequiredView(source, R.id.save_goods_ship1_edit, "field 'saveGoodsShip1Edit'");
        target.saveGoodsShip1Edit = finder.castView(view, R.id.save_goods_ship1_edit, "field 'saveGoodsShip1Edit'");
        view = finder.findRequiredView(source, R.id.save_goods_ship2_iv, "field 'saveGoodsShip2Iv'");
        target.saveGoodsShip2Iv = finder.castView(view, R.id.save_goods_ship2_iv, "field 'saveGoodsShip2Iv'");
        view = finder.findRequiredView(source, R.id.save_goods_ship2, "field 'saveGoodsShip2'");
        target.saveGoodsShip2 = finder.castView(view, R.id.save_goods_ship2, "field 'saveGoodsShip2'");
        view = finder.findRequiredView(source, R.id.save_goods_ship2_edit, "field 'saveGoodsShip2Edit'");
        target.saveGoodsShip2Edit = finder.castView(view, R.id.save_goods_ship2_edit, "field 'saveGoodsShip2Edit'");
        view = finder.findRequiredView(source, R.id.save_goods_ship3_iv, "field 'saveGoodsShip3Iv'");
        target.saveGoodsShip3Iv = finder.castView(view, R.id.save_goods_ship3_iv, "field 'saveGoodsShip3Iv'");
        view = finder.findRequiredView(source, R.id.save_goods_ship3, "field 'saveGoodsShip3'");
        target.saveGoodsShip3 = finder.castView(view, R.id.save_goods_ship3, "field 'saveGoodsShip3'");
        // The view is cast to TextView, the type the activity declares for saveGoodsShip3Edit,
        // even though the id reads like an edit field.
        view = finder.findRequiredView(source, R.id.save_goods_ship3_edit, "field 'saveGoodsShip3Edit'");
        target.saveGoodsShip3Edit = finder.castView(view, R.id.save_goods_ship3_edit, "field 'saveGoodsShip3Edit'");
    }

    /**
     * Clears exactly the twelve fields that bind set, so the activity holds no view references
     * once unbound, and a field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.back = null;
        target.shipConfirm = null;
        target.ship = null;
        target.saveGoodsShip1Iv = null;
        target.saveGoodsShip1 = null;
        target.saveGoodsShip1Edit = null;
        target.saveGoodsShip2Iv = null;
        target.saveGoodsShip2 = null;
        target.saveGoodsShip2Edit = null;
        target.saveGoodsShip3Iv = null;
        target.saveGoodsShip3 = null;
        target.saveGoodsShip3Edit = null;
    }
}
