/*
 * Connects SMPaySuccessActivity's ten annotated view fields to the inflated layout, and later lets
 * go of them. bind finds each view by resource id in source and casts it to the field's declared
 * type, so it must run after the layout is set. unbind sets the same ten fields back to null, so
 * the target no longer refers to those views.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.paySuccess;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

/**
 * The bound on T lets the binder assign the package-visible fields of SMPaySuccessActivity, or of
 * a subclass, directly; those fields therefore cannot be private.
 */
public class SMPaySuccessActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.shopping.paySuccess.SMPaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. findRequiredView stops binding with an error that names the
    // quoted field if the id is not in source, so every id listed here must exist in the layout.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    // castView converts the found View to the type of the field it is assigned to, here ImageView
    // for back; a layout view of another type makes the cast fail.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.shop_pay_success_jixu, "field 'shopPaySuccessJixu'");
    target.shopPaySuccessJixu = finder.castView(view, R.id.shop_pay_success_jixu, "field 'shopPaySuccessJixu'");
    view = finder.findRequiredView(source, R.id.shop_pay_success_chakan, "field 'shopPaySuccessChakan'");
    target.shopPaySuccessChakan = finder.castView(view, R.id.shop_pay_success_chakan, "field 'shopPaySuccessChakan'");
    view = finder.findRequiredView(source, R.id.shop_pay_success_price, "field 'shopPaySuccessPrice'");
    target.shopPaySuccessPrice = finder.castView(view, R.id.shop_pay_success_price, "field 'shopPaySuccessPrice'");
    view = finder.findRequiredView(source, R.id.shop_pay_success_name, "field 'shopPaySuccessName'");
    target.shopPaySuccessName = finder.castView(view, R.id.shop_pay_success_name, "field 'shopPaySuccessName'");
    view = finder.findRequiredView(source, R.id.shop_pay_success_phone, "field 'shopPaySuccessPhone'");
    target.shopPaySuccessPhone = finder.castView(view, R.id.shop_pay_success_phone, "field 'shopPaySuccessPhone'");
    view = finder.findRequiredView(source, R.id.shop_pay_success_address, "field 'shopPaySuccessAddress'");
    target.shopPaySuccessAddress = finder.castView(view, R.id.shop_pay_success_address, "field 'shopPaySuccessAddress'");
    view = finder.findRequiredView(source, R.id.shop_confirm_true_address, "field 'shopConfirmTrueAddress'");
    target.shopConfirmTrueAddress = finder.castView(view, R.id.shop_confirm_true_address, "field 'shopConfirmTrueAddress'");
    view = finder.findRequiredView(source, R.id.shop_pay_success_change_like, "field 'shopPaySuccessChangeLike'");
    target.shopPaySuccessChangeLike = finder.castView(view, R.id.shop_pay_success_change_like, "field 'shopPaySuccessChangeLike'");
    view = finder.findRequiredView(source, R.id.shop_pay_success_recycler_view, "field 'shopPaySuccessRecyclerView'");
    target.shopPaySuccessRecyclerView = finder.castView(view, R.id.shop_pay_success_recycler_view, "field 'shopPaySuccessRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order bind set them; after this the activity's view fields
    // are null and must not be used until bind runs again.
    target.back = null;
    target.shopPaySuccessJixu = null;
    target.shopPaySuccessChakan = null;
    target.shopPaySuccessPrice = null;
    target.shopPaySuccessName = null;
    target.shopPaySuccessPhone = null;
    target.shopPaySuccessAddress = null;
    target.shopConfirmTrueAddress = null;
    target.shopPaySuccessChangeLike = null;
    target.shopPaySuccessRecyclerView = null;
  }
}
