/*
 * Connects every view field of SMUserCSDetailActivity to its view in an inflated layout, and later
 * releases them. ButterKnife.bind on the activity leads to bind here. For each id, bind looks up
 * the view in source through the Finder, casts it to the field's declared type and stores it on
 * target. unbind sets the same fields back to null. The two methods must list the same fields, and
 * each cast here must match the type declared on the activity, or binding fails at that field.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

/**
 * The type parameter T lets the same binder serve SMUserCSDetailActivity and any subclass, since
 * it only touches fields a subclass inherits.
 */
public class SMUserCSDetailActivity$$ViewBinder<T extends SMUserCSDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order, each as a pair: findRequiredView fetches the view by id
   * from source, then castView checks it against the field's type. The quoted text names the
   * field, so ButterKnife's error points to that field when an id is absent from the layout or the
   * view has another type. One bad id stops binding at that line, and every field after it stays
   * null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch holder reused by every lookup; each pair overwrites it before the cast, so its value
    // only matters between the two calls of one pair.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.shop_manage_business_shop_header, "field 'shopManageBusinessShopHeader'");
    target.shopManageBusinessShopHeader = (LinearLayout) finder.castView(view, R.id.shop_manage_business_shop_header, "field 'shopManageBusinessShopHeader'");
    view = finder.findRequiredView(source, R.id.shop_order_image, "field 'shopOrderImage'");
    target.shopOrderImage = (ImageView) finder.castView(view, R.id.shop_order_image, "field 'shopOrderImage'");
    view = finder.findRequiredView(source, R.id.shop_order_title, "field 'shopOrderTitle'");
    target.shopOrderTitle = (TextView) finder.castView(view, R.id.shop_order_title, "field 'shopOrderTitle'");
    view = finder.findRequiredView(source, R.id.shop_order_now_price, "field 'shopOrderNowPrice'");
    target.shopOrderNowPrice = (TextView) finder.castView(view, R.id.shop_order_now_price, "field 'shopOrderNowPrice'");
    view = finder.findRequiredView(source, R.id.shop_order_counts, "field 'shopOrderCounts'");
    target.shopOrderCounts = (TextView) finder.castView(view, R.id.shop_order_counts, "field 'shopOrderCounts'");
    view = finder.findRequiredView(source, R.id.shop_cart_tv_type, "field 'shopCartTvType'");
    target.shopCartTvType = (TextView) finder.castView(view, R.id.shop_cart_tv_type, "field 'shopCartTvType'");
    view = finder.findRequiredView(source, R.id.shop_cart_tv_type_detail, "field 'shopCartTvTypeDetail'");
    target.shopCartTvTypeDetail = (TextView) finder.castView(view, R.id.shop_cart_tv_type_detail, "field 'shopCartTvTypeDetail'");
    view = finder.findRequiredView(source, R.id.shop_cart_tv_price, "field 'shopCartTvPrice'");
    target.shopCartTvPrice = (TextView) finder.castView(view, R.id.shop_cart_tv_price, "field 'shopCartTvPrice'");
    // csStatu, csBecause and csAsk are the text fields the activity fills from the after-service
    // detail: the received state label, the reason name and the memo text.
    view = finder.findRequiredView(source, R.id.cs_statu, "field 'csStatu'");
    target.csStatu = (TextView) finder.castView(view, R.id.cs_statu, "field 'csStatu'");
    view = finder.findRequiredView(source, R.id.cs_because, "field 'csBecause'");
    target.csBecause = (TextView) finder.castView(view, R.id.cs_because, "field 'csBecause'");
    view = finder.findRequiredView(source, R.id.cs_ask, "field 'csAsk'");
    target.csAsk = (TextView) finder.castView(view, R.id.cs_ask, "field 'csAsk'");
    view = finder.findRequiredView(source, R.id.cs_memo, "field 'csMemo'");
    target.csMemo = (RelativeLayout) finder.castView(view, R.id.cs_memo, "field 'csMemo'");
    // The id cs_gird goes to a RecyclerView field; the activity later gives it a grid layout
    // manager, so the layout element must be a RecyclerView or the cast fails here.
    view = finder.findRequiredView(source, R.id.cs_gird, "field 'csGird'");
    target.csGird = (RecyclerView) finder.castView(view, R.id.cs_gird, "field 'csGird'");
    view = finder.findRequiredView(source, R.id.cs_pic, "field 'csPic'");
    target.csPic = (LinearLayout) finder.castView(view, R.id.cs_pic, "field 'csPic'");
    // The field view is declared as a plain View, so no cast is needed and the found view is
    // stored as is.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.shouhuo_id, "field 'shouhuoId'");
    target.shouhuoId = (TextView) finder.castView(view, R.id.shouhuo_id, "field 'shouhuoId'");
    // Only two RecyclerView fields are bound, this one and csGird; both get their layout managers
    // and adapters in the activity's handler, not here.
    view = finder.findRequiredView(source, R.id.cs_progress_recyler_view, "field 'csProgressRecylerView'");
    target.csProgressRecylerView = (RecyclerView) finder.castView(view, R.id.cs_progress_recyler_view, "field 'csProgressRecylerView'");
    view = finder.findRequiredView(source, R.id.cs_progress, "field 'csProgress'");
    target.csProgress = (LinearLayout) finder.castView(view, R.id.cs_progress, "field 'csProgress'");
    view = finder.findRequiredView(source, R.id.cs_order_jujue, "field 'csOrderJujue'");
    target.csOrderJujue = (TextView) finder.castView(view, R.id.cs_order_jujue, "field 'csOrderJujue'");
    view = finder.findRequiredView(source, R.id.cs_queren_tongyi, "field 'csQuerenTongyi'");
    target.csQuerenTongyi = (TextView) finder.castView(view, R.id.cs_queren_tongyi, "field 'csQuerenTongyi'");
    view = finder.findRequiredView(source, R.id.cs_shenqing, "field 'csShenqing'");
    target.csShenqing = (LinearLayout) finder.castView(view, R.id.cs_shenqing, "field 'csShenqing'");
    view = finder.findRequiredView(source, R.id.cs_order_lianxi, "field 'csOrderLianxi'");
    target.csOrderLianxi = (TextView) finder.castView(view, R.id.cs_order_lianxi, "field 'csOrderLianxi'");
    view = finder.findRequiredView(source, R.id.lianxi, "field 'lianxi'");
    target.lianxi = (LinearLayout) finder.castView(view, R.id.lianxi, "field 'lianxi'");
    view = finder.findRequiredView(source, R.id.cs_order_wuliu, "field 'csOrderWuliu'");
    target.csOrderWuliu = (TextView) finder.castView(view, R.id.cs_order_wuliu, "field 'csOrderWuliu'");
    view = finder.findRequiredView(source, R.id.wuliu, "field 'wuliu'");
    target.wuliu = (LinearLayout) finder.castView(view, R.id.wuliu, "field 'wuliu'");
    view = finder.findRequiredView(source, R.id.cs_queren_shouhuo, "field 'csQuerenShouhuo'");
    target.csQuerenShouhuo = (TextView) finder.castView(view, R.id.cs_queren_shouhuo, "field 'csQuerenShouhuo'");
    view = finder.findRequiredView(source, R.id.shouhuo, "field 'shouhuo'");
    target.shouhuo = (LinearLayout) finder.castView(view, R.id.shouhuo, "field 'shouhuo'");
    view = finder.findRequiredView(source, R.id.cs_queren_tuikuan, "field 'csQuerenTuikuan'");
    target.csQuerenTuikuan = (TextView) finder.castView(view, R.id.cs_queren_tuikuan, "field 'csQuerenTuikuan'");
    view = finder.findRequiredView(source, R.id.tuikuan, "field 'tuikuan'");
    target.tuikuan = (LinearLayout) finder.castView(view, R.id.tuikuan, "field 'tuikuan'");
    view = finder.findRequiredView(source, R.id.shop_order_lianxi, "field 'shopOrderLianxi'");
    target.shopOrderLianxi = (LinearLayout) finder.castView(view, R.id.shop_order_lianxi, "field 'shopOrderLianxi'");
    view = finder.findRequiredView(source, R.id.business, "field 'business'");
    target.business = (LinearLayout) finder.castView(view, R.id.business, "field 'business'");
    view = finder.findRequiredView(source, R.id.cs_user_lianxi, "field 'csUserLianxi'");
    target.csUserLianxi = (TextView) finder.castView(view, R.id.cs_user_lianxi, "field 'csUserLianxi'");
    view = finder.findRequiredView(source, R.id.cs_user_quxiao, "field 'csUserQuxiao'");
    target.csUserQuxiao = (TextView) finder.castView(view, R.id.cs_user_quxiao, "field 'csUserQuxiao'");
    view = finder.findRequiredView(source, R.id.user_quxiao, "field 'userQuxiao'");
    target.userQuxiao = (LinearLayout) finder.castView(view, R.id.user_quxiao, "field 'userQuxiao'");
    view = finder.findRequiredView(source, R.id.cs_user_wuliu, "field 'csUserWuliu'");
    target.csUserWuliu = (TextView) finder.castView(view, R.id.cs_user_wuliu, "field 'csUserWuliu'");
    // The field userWuliu takes the view with id user_fahuo, not an id matching its name; renaming
    // either side means changing both the id and the field binding.
    view = finder.findRequiredView(source, R.id.user_fahuo, "field 'userWuliu'");
    target.userWuliu = (LinearLayout) finder.castView(view, R.id.user_fahuo, "field 'userWuliu'");
    view = finder.findRequiredView(source, R.id.cs_user_jieru, "field 'csUserJieru'");
    target.csUserJieru = (TextView) finder.castView(view, R.id.cs_user_jieru, "field 'csUserJieru'");
    view = finder.findRequiredView(source, R.id.user_jieru, "field 'userJieru'");
    target.userJieru = (LinearLayout) finder.castView(view, R.id.user_jieru, "field 'userJieru'");
    // The last lookup binds the outer user row, which the activity shows or hides as a whole,
    // apart from the inner rows bound above.
    view = finder.findRequiredView(source, R.id.user, "field 'user'");
    target.user = (LinearLayout) finder.castView(view, R.id.user, "field 'user'");
  }

  /**
   * Clears all forty fields bound above, in the same order, so the activity keeps no reference to
   * the views after unbinding; any field added to bind must also be cleared here.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.shopManageBusinessShopHeader = null;
    target.shopOrderImage = null;
    target.shopOrderTitle = null;
    target.shopOrderNowPrice = null;
    target.shopOrderCounts = null;
    target.shopCartTvType = null;
    target.shopCartTvTypeDetail = null;
    target.shopCartTvPrice = null;
    target.csStatu = null;
    target.csBecause = null;
    target.csAsk = null;
    target.csMemo = null;
    target.csGird = null;
    target.csPic = null;
    target.view = null;
    target.shouhuoId = null;
    target.csProgressRecylerView = null;
    target.csProgress = null;
    target.csOrderJujue = null;
    target.csQuerenTongyi = null;
    target.csShenqing = null;
    target.csOrderLianxi = null;
    target.lianxi = null;
    target.csOrderWuliu = null;
    target.wuliu = null;
    target.csQuerenShouhuo = null;
    target.shouhuo = null;
    target.csQuerenTuikuan = null;
    target.tuikuan = null;
    target.shopOrderLianxi = null;
    target.business = null;
    target.csUserLianxi = null;
    target.csUserQuxiao = null;
    target.userQuxiao = null;
    target.csUserWuliu = null;
    target.userWuliu = null;
    target.csUserJieru = null;
    target.userJieru = null;
    target.user = null;
  }
}
