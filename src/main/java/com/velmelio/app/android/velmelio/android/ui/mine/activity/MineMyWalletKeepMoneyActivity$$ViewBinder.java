/*
 * Connects the wallet top-up screen's fields to its layout: bind looks up each view by resource id
 * in source and casts it to the field's type, and unbind sets the same nine fields back to null.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class MineMyWalletKeepMoneyActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyWalletKeepMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // layout, so binding stops at the first absent view.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The title id is taken from com.base.view.R, unlike every other id here, which comes from the
    // app's own R.
    view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.base.view.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.wx_img, "field 'wxImg'");
    target.wxImg = finder.castView(view, R.id.wx_img, "field 'wxImg'");
    view = finder.findRequiredView(source, R.id.wx, "field 'wx'");
    target.wx = finder.castView(view, R.id.wx, "field 'wx'");
    view = finder.findRequiredView(source, R.id.apay_img, "field 'apayImg'");
    target.apayImg = finder.castView(view, R.id.apay_img, "field 'apayImg'");
    view = finder.findRequiredView(source, R.id.apay, "field 'apay'");
    target.apay = finder.castView(view, R.id.apay, "field 'apay'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.commodity_pay, "field 'commodityPay'");
    target.commodityPay = finder.castView(view, R.id.commodity_pay, "field 'commodityPay'");
    view = finder.findRequiredView(source, R.id.edit_money, "field 'editMoney'");
    target.editMoney = finder.castView(view, R.id.edit_money, "field 'editMoney'");
  }

  /**
   * Clears each field set in bind, so the target stops holding its views; any later use of these
   * fields sees null.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.wxImg = null;
    target.wx = null;
    target.apayImg = null;
    target.apay = null;
    target.price = null;
    target.commodityPay = null;
    target.editMoney = null;
  }
}
