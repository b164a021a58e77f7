/*
 * Binds the wallet screen's views into the activity's fields and clears them again. bind finds
 * each view by id in source, casts it to its field's type and stores it in the target. unbind sets
 * every one of those fields back to null, so both methods must list the same fields as the
 * activity's @Bind declarations.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class MineMyWalletActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyWalletActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required: findRequiredView fails with the quoted field description when the layout
   * lacks it, and castView fails when the view's type does not match the field. A layout change
   * therefore surfaces here on the first bind rather than as a later null.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.balance, "field 'balance'");
    target.balance = finder.castView(view, R.id.balance, "field 'balance'");
    view = finder.findRequiredView(source, R.id.amounts, "field 'amounts'");
    target.amounts = finder.castView(view, R.id.amounts, "field 'amounts'");
    view = finder.findRequiredView(source, R.id.draw, "field 'draw'");
    target.draw = finder.castView(view, R.id.draw, "field 'draw'");
    view = finder.findRequiredView(source, R.id.bond, "field 'bond'");
    target.bond = finder.castView(view, R.id.bond, "field 'bond'");
    view = finder.findRequiredView(source, R.id.keep_money, "field 'keepMoney'");
    target.keepMoney = finder.castView(view, R.id.keep_money, "field 'keepMoney'");
    view = finder.findRequiredView(source, R.id.draw_money, "field 'drawMoney'");
    target.drawMoney = finder.castView(view, R.id.draw_money, "field 'drawMoney'");
    // From here the ids come in pairs, such as bindingview with bindingLayout, matching the
    // ImageView and RelativeLayout fields declared in the activity, which attaches its click
    // listeners to the layouts.
    view = finder.findRequiredView(source, R.id.bindingview, "field 'bindingview'");
    target.bindingview = finder.castView(view, R.id.bindingview, "field 'bindingview'");
    view = finder.findRequiredView(source, R.id.bindingLayout, "field 'bindingLayout'");
    target.bindingLayout = finder.castView(view, R.id.bindingLayout, "field 'bindingLayout'");
    view = finder.findRequiredView(source, R.id.passwordview, "field 'passwordview'");
    target.passwordview = finder.castView(view, R.id.passwordview, "field 'passwordview'");
    view = finder.findRequiredView(source, R.id.passwordLayout, "field 'passwordLayout'");
    target.passwordLayout = finder.castView(view, R.id.passwordLayout, "field 'passwordLayout'");
    view = finder.findRequiredView(source, R.id.msgview, "field 'msgview'");
    target.msgview = finder.castView(view, R.id.msgview, "field 'msgview'");
    view = finder.findRequiredView(source, R.id.msgLayout, "field 'msgLayout'");
    target.msgLayout = finder.castView(view, R.id.msgLayout, "field 'msgLayout'");
    view = finder.findRequiredView(source, R.id.bondview, "field 'bondview'");
    target.bondview = finder.castView(view, R.id.bondview, "field 'bondview'");
    view = finder.findRequiredView(source, R.id.bondLayout, "field 'bondLayout'");
    target.bondLayout = finder.castView(view, R.id.bondLayout, "field 'bondLayout'");
  }

  /**
   * Nulling each field drops the activity's references to the views once the binding is released.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.balance = null;
    target.amounts = null;
    target.draw = null;
    target.bond = null;
    target.keepMoney = null;
    target.drawMoney = null;
    target.bindingview = null;
    target.bindingLayout = null;
    target.passwordview = null;
    target.passwordLayout = null;
    target.msgview = null;
    target.msgLayout = null;
    target.bondview = null;
    target.bondLayout = null;
  }
}
