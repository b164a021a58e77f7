/*
 * Binds each view field of SMShopManageDataActivity to the view with the matching id in the given
 * source, and releases the fields again. bind looks up each id through the ButterKnife Finder,
 * casts the view to the field's declared type and stores it on target. Once bind returns, all
 * twelve fields are set. unbind sets the same twelve fields back to null. Each id, field and
 * description string has to match the @Bind annotations in the activity.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMShopManageDataActivity$$ViewBinder<T extends SMShopManageDataActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when the id is not found in source.
   * castView fails the same way when the view is not of the field's type. Either way, a layout
   * mismatch shows up at bind time rather than as a later null or cast error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view local is reused for every lookup. Each pair of lines finds one id and
    // assigns the cast result to one field.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.business_data_total_money, "field 'businessDataTotalMoney'");
    target.businessDataTotalMoney = finder.castView(view, R.id.business_data_total_money, "field 'businessDataTotalMoney'");
    view = finder.findRequiredView(source, R.id.business_data_sold_money, "field 'businessDataSoldMoney'");
    target.businessDataSoldMoney = finder.castView(view, R.id.business_data_sold_money, "field 'businessDataSoldMoney'");
    view = finder.findRequiredView(source, R.id.business_data_back_money, "field 'businessDataBackMoney'");
    target.businessDataBackMoney = finder.castView(view, R.id.business_data_back_money, "field 'businessDataBackMoney'");
    view = finder.findRequiredView(source, R.id.business_data_total_goods, "field 'businessDataTotalGoods'");
    target.businessDataTotalGoods = finder.castView(view, R.id.business_data_total_goods, "field 'businessDataTotalGoods'");
    view = finder.findRequiredView(source, R.id.business_data_sold_goods, "field 'businessDataSoldGoods'");
    target.businessDataSoldGoods = finder.castView(view, R.id.business_data_sold_goods, "field 'businessDataSoldGoods'");
    view = finder.findRequiredView(source, R.id.business_data_back_goods, "field 'businessDataBackGoods'");
    target.businessDataBackGoods = finder.castView(view, R.id.business_data_back_goods, "field 'businessDataBackGoods'");
    view = finder.findRequiredView(source, R.id.business_data_on_goods, "field 'businessDataOnGoods'");
    target.businessDataOnGoods = finder.castView(view, R.id.business_data_on_goods, "field 'businessDataOnGoods'");
    view = finder.findRequiredView(source, R.id.business_data_back_evaluate, "field 'businessDataBackEvaluate'");
    target.businessDataBackEvaluate = finder.castView(view, R.id.business_data_back_evaluate, "field 'businessDataBackEvaluate'");
    view = finder.findRequiredView(source, R.id.business_logo, "field 'businessLogo'");
    target.businessLogo = finder.castView(view, R.id.business_logo, "field 'businessLogo'");
    view = finder.findRequiredView(source, R.id.business_name, "field 'businessName'");
    target.businessName = finder.castView(view, R.id.business_name, "field 'businessName'");
    view = finder.findRequiredView(source, R.id.business_data_viewers, "field 'businessDataViewers'");
    target.businessDataViewers = finder.castView(view, R.id.business_data_viewers, "field 'businessDataViewers'");
  }

  /**
   * Nulling the fields drops the target's references to the views. After this call, the fields
   * hold null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.businessDataTotalMoney = null;
    target.businessDataSoldMoney = null;
    target.businessDataBackMoney = null;
    target.businessDataTotalGoods = null;
    target.businessDataSoldGoods = null;
    target.businessDataBackGoods = null;
    target.businessDataOnGoods = null;
    target.businessDataBackEvaluate = null;
    target.businessLogo = null;
    target.businessName = null;
    target.businessDataViewers = null;
  }
}
