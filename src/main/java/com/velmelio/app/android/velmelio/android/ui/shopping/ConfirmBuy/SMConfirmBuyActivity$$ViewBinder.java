/*
 * Copies each view from the confirm-purchase layout into the matching field of the activity, and
 * later clears those fields again. bind looks up every id with findRequiredView, which fails with
 * the given description if the id is missing, then casts the view to the field's declared type.
 * unbind nulls the same fourteen fields so the activity stops holding view references. bind has to
 * run after the layout has been inflated, and each unbind matches an earlier bind.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

/**
 * The generic bound lets this binder fill the package-visible view fields of SMConfirmBuyActivity
 * or any subclass of it.
 */
public class SMConfirmBuyActivity$$ViewBinder<T extends SMConfirmBuyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups are independent of one another, so their order does not matter. A missing id stops
   * binding at that field, and the fields after it stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls takes the same id: the first finds the view in source, and the second
    // casts it for the field.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.shop_confirm_address_iv, "field 'shopConfirmAddressIv'");
    target.shopConfirmAddressIv = finder.castView(view, R.id.shop_confirm_address_iv, "field 'shopConfirmAddressIv'");
    view = finder.findRequiredView(source, R.id.shop_confirm_address, "field 'shopConfirmAddress'");
    target.shopConfirmAddress = finder.castView(view, R.id.shop_confirm_address, "field 'shopConfirmAddress'");
    view = finder.findRequiredView(source, R.id.shop_confirm_no_address, "field 'shopConfirmNoAddress'");
    target.shopConfirmNoAddress = finder.castView(view, R.id.shop_confirm_no_address, "field 'shopConfirmNoAddress'");
    view = finder.findRequiredView(source, R.id.shop_confirm_true_address_iv, "field 'shopConfirmTrueAddressIv'");
    target.shopConfirmTrueAddressIv = finder.castView(view, R.id.shop_confirm_true_address_iv, "field 'shopConfirmTrueAddressIv'");
    view = finder.findRequiredView(source, R.id.shop_confirm_name, "field 'shopConfirmName'");
    target.shopConfirmName = finder.castView(view, R.id.shop_confirm_name, "field 'shopConfirmName'");
    view = finder.findRequiredView(source, R.id.shop_confirm_phone, "field 'shopConfirmPhone'");
    target.shopConfirmPhone = finder.castView(view, R.id.shop_confirm_phone, "field 'shopConfirmPhone'");
    view = finder.findRequiredView(source, R.id.shop_confirm_true_address, "field 'shopConfirmTrueAddress'");
    target.shopConfirmTrueAddress = finder.castView(view, R.id.shop_confirm_true_address, "field 'shopConfirmTrueAddress'");
    view = finder.findRequiredView(source, R.id.shop_confirm_true_address_more, "field 'shopConfirmTrueAddressMore'");
    target.shopConfirmTrueAddressMore = finder.castView(view, R.id.shop_confirm_true_address_more, "field 'shopConfirmTrueAddressMore'");
    view = finder.findRequiredView(source, R.id.shop_confirm_have_address, "field 'shopConfirmHaveAddress'");
    target.shopConfirmHaveAddress = finder.castView(view, R.id.shop_confirm_have_address, "field 'shopConfirmHaveAddress'");
    view = finder.findRequiredView(source, R.id.shop_confirm_recycler_view, "field 'shopConfirmRecyclerView'");
    target.shopConfirmRecyclerView = finder.castView(view, R.id.shop_confirm_recycler_view, "field 'shopConfirmRecyclerView'");
    view = finder.findRequiredView(source, R.id.shop_confirm_all_price, "field 'shopConfirmAllPrice'");
    target.shopConfirmAllPrice = finder.castView(view, R.id.shop_confirm_all_price, "field 'shopConfirmAllPrice'");
    view = finder.findRequiredView(source, R.id.shop_confirm_buy, "field 'shopConfirmBuy'");
    target.shopConfirmBuy = finder.castView(view, R.id.shop_confirm_buy, "field 'shopConfirmBuy'");
    // The address text view is bound last, even though the activity declares it earlier; each
    // field is still found only by its own id.
    view = finder.findRequiredView(source, R.id.shop_confirm_address_tv, "field 'shopConfirmAddressTv'");
    target.shopConfirmAddressTv = finder.castView(view, R.id.shop_confirm_address_tv, "field 'shopConfirmAddressTv'");
  }

  /**
   * Clears exactly the fields that bind set, so unbind alone releases every view the binder
   * attached.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.shopConfirmAddressIv = null;
    target.shopConfirmAddress = null;
    target.shopConfirmNoAddress = null;
    target.shopConfirmTrueAddressIv = null;
    target.shopConfirmName = null;
    target.shopConfirmPhone = null;
    target.shopConfirmTrueAddress = null;
    target.shopConfirmTrueAddressMore = null;
    target.shopConfirmHaveAddress = null;
    target.shopConfirmRecyclerView = null;
    target.shopConfirmAllPrice = null;
    target.shopConfirmBuy = null;
    target.shopConfirmAddressTv = null;
  }
}
