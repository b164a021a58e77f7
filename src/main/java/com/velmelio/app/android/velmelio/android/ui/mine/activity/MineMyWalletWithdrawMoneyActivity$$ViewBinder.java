/*
 * Generated ButterKnife binder that fills the withdraw activity's thirteen view fields from the
 * inflated layout and clears them again. The host calls bind with a source to search, and each
 * field is looked up by resource id and then cast to its declared widget type. The quoted field
 * name in each call only labels the error raised when a view is missing or has the wrong type.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

/**
 * The type bound ties this binder to the activity, so it can assign the activity's package-private
 * view fields directly.
 */
public class MineMyWalletWithdrawMoneyActivity$$ViewBinder<T extends MineMyWalletWithdrawMoneyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a required one, so a layout without any one of these ids fails the whole bind
   * instead of leaving that field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    // The title id comes from the shared view module's R class, not the app's own, so the layout
    // must include that module's title view.
    view = (View) finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, com.base.view.R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.wx_img, "field 'wxImg'");
    target.wxImg = (ImageView) finder.castView(view, R.id.wx_img, "field 'wxImg'");
    view = (View) finder.findRequiredView(source, R.id.wx, "field 'wx'");
    target.wx = (LinearLayout) finder.castView(view, R.id.wx, "field 'wx'");
    view = (View) finder.findRequiredView(source, R.id.apay_img, "field 'apayImg'");
    target.apayImg = (ImageView) finder.castView(view, R.id.apay_img, "field 'apayImg'");
    view = (View) finder.findRequiredView(source, R.id.apay, "field 'apay'");
    target.apay = (LinearLayout) finder.castView(view, R.id.apay, "field 'apay'");
    view = (View) finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) finder.castView(view, R.id.price, "field 'price'");
    view = (View) finder.findRequiredView(source, R.id.commodity_pay, "field 'commodityPay'");
    target.commodityPay = (LinearLayout) finder.castView(view, R.id.commodity_pay, "field 'commodityPay'");
    view = (View) finder.findRequiredView(source, R.id.edit_money, "field 'editMoney'");
    target.editMoney = (EditText) finder.castView(view, R.id.edit_money, "field 'editMoney'");
    view = (View) finder.findRequiredView(source, R.id.have_money, "field 'haveMoney'");
    target.haveMoney = (TextView) finder.castView(view, R.id.have_money, "field 'haveMoney'");
    view = (View) finder.findRequiredView(source, R.id.all_withdraw, "field 'allWithdraw'");
    target.allWithdraw = (TextView) finder.castView(view, R.id.all_withdraw, "field 'allWithdraw'");
    view = (View) finder.findRequiredView(source, R.id.wx_tv, "field 'wxTv'");
    target.wxTv = (TextView) finder.castView(view, R.id.wx_tv, "field 'wxTv'");
    view = (View) finder.findRequiredView(source, R.id.apay_tv, "field 'apayTv'");
    target.apayTv = (TextView) finder.castView(view, R.id.apay_tv, "field 'apayTv'");
  }

  /**
   * Nulls every field that bind set, so no widget references stay on the target after unbinding;
   * touching a view field after this throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.wxImg = null;
    target.wx = null;
    target.apayImg = null;
    target.apay = null;
    target.price = null;
    target.commodityPay = null;
    target.editMoney = null;
    target.haveMoney = null;
    target.allWithdraw = null;
    target.wxTv = null;
    target.apayTv = null;
  }
}
