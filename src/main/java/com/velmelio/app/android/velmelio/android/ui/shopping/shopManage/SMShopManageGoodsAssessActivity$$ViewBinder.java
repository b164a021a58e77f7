/*
 * Binds the seven view fields of SMShopManageGoodsAssessActivity to their ids in the given source
 * and clears them again. bind finds each id with findRequiredView, which fails with the quoted
 * field description if the id is absent, then casts the view to the field's type and stores it on
 * target. unbind nulls the same fields. Each id here must match the field's @Bind id in the
 * activity.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMShopManageGoodsAssessActivity$$ViewBinder<T extends SMShopManageGoodsAssessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.shop_goods_assess, "field 'shopGoodsAssess'");
    target.shopGoodsAssess = finder.castView(view, R.id.shop_goods_assess, "field 'shopGoodsAssess'");
    view = finder.findRequiredView(source, R.id.comment_call_edit, "field 'commentCallEdit'");
    target.commentCallEdit = finder.castView(view, R.id.comment_call_edit, "field 'commentCallEdit'");
    view = finder.findRequiredView(source, R.id.comment_call, "field 'commentCall'");
    target.commentCall = finder.castView(view, R.id.comment_call, "field 'commentCall'");
    view = finder.findRequiredView(source, R.id.comment_call_send, "field 'commentCallSend'");
    target.commentCallSend = finder.castView(view, R.id.comment_call_send, "field 'commentCallSend'");
    view = finder.findRequiredView(source, R.id.comment_call_ll, "field 'commentCallLl'");
    target.commentCallLl = finder.castView(view, R.id.comment_call_ll, "field 'commentCallLl'");
  }

  /**
   * After unbind, the activity's view fields are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.delete = null;
    target.shopGoodsAssess = null;
    target.commentCallEdit = null;
    target.commentCall = null;
    target.commentCallSend = null;
    target.commentCallLl = null;
  }
}
