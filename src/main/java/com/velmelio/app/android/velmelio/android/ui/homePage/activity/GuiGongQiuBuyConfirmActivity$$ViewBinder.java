/*
 * Wires the confirm-purchase screen's layout to its activity. `bind` looks up twenty-seven views
 * by resource ID in the source, casts each to its field's declared type and assigns it to the
 * matching field of the target. `unbind` sets those same fields back to null. The fields have no
 * access modifier, and this binder lives in the activity's package, so it can write them directly.
 * The views only hold values after `ButterKnife.bind(this)` in the activity's `initView` has run.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class GuiGongQiuBuyConfirmActivity$$ViewBinder<T extends GuiGongQiuBuyConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup. Each pair of lines first finds the view by ID,
    // then casts it and stores it in its field.
    View view;
    // `findRequiredView` throws, naming the quoted field, when the ID is not in the layout, so
    // every ID listed here must exist in the activity's layout. The quoted text serves only for
    // that error message.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    // `castView` converts the found view to the type of the target field (`ImageView` for `back`).
    // A layout view of an incompatible class makes it fail with the same field description.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.shop_order_image, "field 'shopOrderImage'");
    target.shopOrderImage = finder.castView(view, R.id.shop_order_image, "field 'shopOrderImage'");
    // This ID comes from `com.base.view.R` rather than the app's own R. The title view is
    // therefore declared in that library's resources but must still appear in this activity's
    // layout.
    view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.base.view.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.shop_order_item, "field 'shopOrderItem'");
    target.shopOrderItem = finder.castView(view, R.id.shop_order_item, "field 'shopOrderItem'");
    view = finder.findRequiredView(source, R.id.supply_confirm_address_iv, "field 'supplyConfirmAddressIv'");
    target.supplyConfirmAddressIv = finder.castView(view, R.id.supply_confirm_address_iv, "field 'supplyConfirmAddressIv'");
    view = finder.findRequiredView(source, R.id.supply_confirm_address, "field 'supplyConfirmAddress'");
    target.supplyConfirmAddress = finder.castView(view, R.id.supply_confirm_address, "field 'supplyConfirmAddress'");
    view = finder.findRequiredView(source, R.id.supply_confirm_no_address, "field 'supplyConfirmNoAddress'");
    target.supplyConfirmNoAddress = finder.castView(view, R.id.supply_confirm_no_address, "field 'supplyConfirmNoAddress'");
    view = finder.findRequiredView(source, R.id.supply_confirm_true_address_iv, "field 'supplyConfirmTrueAddressIv'");
    target.supplyConfirmTrueAddressIv = finder.castView(view, R.id.supply_confirm_true_address_iv, "field 'supplyConfirmTrueAddressIv'");
    view = finder.findRequiredView(source, R.id.supply_confirm_name, "field 'supplyConfirmName'");
    target.supplyConfirmName = finder.castView(view, R.id.supply_confirm_name, "field 'supplyConfirmName'");
    view = finder.findRequiredView(source, R.id.supply_confirm_phone, "field 'supplyConfirmPhone'");
    target.supplyConfirmPhone = finder.castView(view, R.id.supply_confirm_phone, "field 'supplyConfirmPhone'");
    view = finder.findRequiredView(source, R.id.supply_confirm_address_tv, "field 'supplyConfirmAddressTv'");
    target.supplyConfirmAddressTv = finder.castView(view, R.id.supply_confirm_address_tv, "field 'supplyConfirmAddressTv'");
    view = finder.findRequiredView(source, R.id.supply_confirm_true_address, "field 'supplyConfirmTrueAddress'");
    target.supplyConfirmTrueAddress = finder.castView(view, R.id.supply_confirm_true_address, "field 'supplyConfirmTrueAddress'");
    view = finder.findRequiredView(source, R.id.supply_confirm_true_address_more, "field 'supplyConfirmTrueAddressMore'");
    target.supplyConfirmTrueAddressMore = finder.castView(view, R.id.supply_confirm_true_address_more, "field 'supplyConfirmTrueAddressMore'");
    view = finder.findRequiredView(source, R.id.supply_confirm_have_address, "field 'supplyConfirmHaveAddress'");
    target.supplyConfirmHaveAddress = finder.castView(view, R.id.supply_confirm_have_address, "field 'supplyConfirmHaveAddress'");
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
    view = finder.findRequiredView(source, R.id.shop_confirm_all_price, "field 'shopConfirmAllPrice'");
    target.shopConfirmAllPrice = finder.castView(view, R.id.shop_confirm_all_price, "field 'shopConfirmAllPrice'");
    view = finder.findRequiredView(source, R.id.shop_confirm_buy, "field 'shopConfirmBuy'");
    target.shopConfirmBuy = finder.castView(view, R.id.shop_confirm_buy, "field 'shopConfirmBuy'");
    view = finder.findRequiredView(source, R.id.pay_should_know, "field 'payShouldKnow'");
    target.payShouldKnow = finder.castView(view, R.id.pay_should_know, "field 'payShouldKnow'");
    view = finder.findRequiredView(source, R.id.isbuy_no, "field 'isbuyNo'");
    target.isbuyNo = finder.castView(view, R.id.isbuy_no, "field 'isbuyNo'");
    view = finder.findRequiredView(source, R.id.isbuy_yes, "field 'isbuyYes'");
    target.isbuyYes = finder.castView(view, R.id.isbuy_yes, "field 'isbuyYes'");
    view = finder.findRequiredView(source, R.id.isbuy_set, "field 'isbuySet'");
    target.isbuySet = finder.castView(view, R.id.isbuy_set, "field 'isbuySet'");
    // The resource ID here is camel-cased like the field, unlike the snake_case IDs above, so it
    // must be referenced exactly as written.
    view = finder.findRequiredView(source, R.id.isBuyLayout, "field 'isBuyLayout'");
    target.isBuyLayout = finder.castView(view, R.id.isBuyLayout, "field 'isBuyLayout'");
  }

  /**
   * Clears exactly the twenty-seven fields that `bind` sets, in the same order. A field added to
   * `bind` without a matching line here would keep holding its view after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.shopOrderImage = null;
    target.title = null;
    target.price = null;
    target.shopOrderItem = null;
    target.supplyConfirmAddressIv = null;
    target.supplyConfirmAddress = null;
    target.supplyConfirmNoAddress = null;
    target.supplyConfirmTrueAddressIv = null;
    target.supplyConfirmName = null;
    target.supplyConfirmPhone = null;
    target.supplyConfirmAddressTv = null;
    target.supplyConfirmTrueAddress = null;
    target.supplyConfirmTrueAddressMore = null;
    target.supplyConfirmHaveAddress = null;
    target.shopConfirmZhushi = null;
    target.shopConfirmAsk = null;
    target.shopConfirmEdit = null;
    target.shopConfirmTextCounts = null;
    target.shopConfirmInput = null;
    target.shopConfirmAllPrice = null;
    target.shopConfirmBuy = null;
    target.payShouldKnow = null;
    target.isbuyNo = null;
    target.isbuyYes = null;
    target.isbuySet = null;
    target.isBuyLayout = null;
  }
}
