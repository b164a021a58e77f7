/*
 * Fills the fifteen view fields of SMShopAccountsRecylerViewAdapter.ViewHolder from a shop card
 * view and releases them again. bind resolves each id within source through the finder, casts the
 * found view to the type the field declares, and stores it on the target. unbind writes null into
 * the same fields, so the two method bodies must list identical fields or one stays bound or never
 * gets filled.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMShopAccountsRecylerViewAdapter$ViewHolder$$ViewBinder<T extends SMShopAccountsRecylerViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView call fails instead of returning null when the id is missing from
        // source, and the quoted field text is what that failure reports.
        view = finder.findRequiredView(source, R.id.shop_cart_shop_logo, "field 'shopCartShopLogo'");
        // castView casts to whatever type the target field declares. A layout whose
        // shop_cart_shop_detail view is not an ImageView would therefore fail at this step, not
        // later when the field is used.
        target.shopCartShopLogo = finder.castView(view, R.id.shop_cart_shop_logo, "field 'shopCartShopLogo'");
        view = finder.findRequiredView(source, R.id.shop_cart_shop_name, "field 'shopCartShopName'");
        target.shopCartShopName = finder.castView(view, R.id.shop_cart_shop_name, "field 'shopCartShopName'");
        view = finder.findRequiredView(source, R.id.shop_cart_shop_detail, "field 'shopCartShopDetail'");
        target.shopCartShopDetail = finder.castView(view, R.id.shop_cart_shop_detail, "field 'shopCartShopDetail'");
        view = finder.findRequiredView(source, R.id.shop_cart_shop_rl, "field 'shopCartShopRl'");
        target.shopCartShopRl = finder.castView(view, R.id.shop_cart_shop_rl, "field 'shopCartShopRl'");
        // The nested list is found like any other view; the adapter gives it a fresh layout
        // manager and adapter on each bind.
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
        // shopConfirmEdit is the note input the adapter attaches its watcher to. Its counter,
        // shopConfirmTextCounts, is bound on the next pair of lines.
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
     * Only the fifteen bound views are cleared here. The holder's noteWatcher field stays set, and
     * the adapter replaces it on the holder's next bind.
     */
    @Override public void unbind(T target) {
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
