/*
 * Connects each view field of the profile activity to its view in the given source, and later
 * clears those fields again. bind looks up every id through the Finder and casts the view to the
 * field's declared type. The quoted field description labels the error raised when a required view
 * is missing. unbind sets the same fields back to null. The two methods must name the same fields,
 * and the activity cannot use any of them until bind has run, since they stay null before that.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class GuiXuGongQiuCenterActivity$$ViewBinder<T extends GuiXuGongQiuCenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes a lookup-then-cast pair that reuses one scratch view variable. If an id is
   * absent from the source or has the wrong type, the lookup throws at that field, and no field
   * after it gets set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.user_face, "field 'userFace'");
    target.userFace = finder.castView(view, R.id.user_face, "field 'userFace'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.gongying_count, "field 'gongyingCount'");
    target.gongyingCount = finder.castView(view, R.id.gongying_count, "field 'gongyingCount'");
    view = finder.findRequiredView(source, R.id.qiugou_count, "field 'qiugouCount'");
    target.qiugouCount = finder.castView(view, R.id.qiugou_count, "field 'qiugouCount'");
    view = finder.findRequiredView(source, R.id.user_memo, "field 'userMemo'");
    target.userMemo = finder.castView(view, R.id.user_memo, "field 'userMemo'");
    view = finder.findRequiredView(source, R.id.collapsing_tool_bar, "field 'collapsingToolBar'");
    target.collapsingToolBar = finder.castView(view, R.id.collapsing_tool_bar, "field 'collapsingToolBar'");
    view = finder.findRequiredView(source, R.id.gongqiu_tablayout, "field 'gongqiuTablayout'");
    target.gongqiuTablayout = finder.castView(view, R.id.gongqiu_tablayout, "field 'gongqiuTablayout'");
    // The appbatlayout id and field name are used as they stand. The activity watches this bar's
    // vertical offset to turn pull-to-refresh on and off.
    view = finder.findRequiredView(source, R.id.appbatlayout, "field 'appbatlayout'");
    target.appbatlayout = finder.castView(view, R.id.appbatlayout, "field 'appbatlayout'");
    view = finder.findRequiredView(source, R.id.gongqiu_viewpager, "field 'gongqiuViewpager'");
    target.gongqiuViewpager = finder.castView(view, R.id.gongqiu_viewpager, "field 'gongqiuViewpager'");
    view = finder.findRequiredView(source, R.id.gongqie_center_iv1, "field 'gongqieCenterIv1'");
    target.gongqieCenterIv1 = finder.castView(view, R.id.gongqie_center_iv1, "field 'gongqieCenterIv1'");
    view = finder.findRequiredView(source, R.id.gongqie_center_ll1, "field 'gongqieCenterLl1'");
    target.gongqieCenterLl1 = finder.castView(view, R.id.gongqie_center_ll1, "field 'gongqieCenterLl1'");
    view = finder.findRequiredView(source, R.id.gongqie_center_iv2, "field 'gongqieCenterIv2'");
    target.gongqieCenterIv2 = finder.castView(view, R.id.gongqie_center_iv2, "field 'gongqieCenterIv2'");
    view = finder.findRequiredView(source, R.id.gongqie_center_tv2, "field 'gongqieCenterTv2'");
    target.gongqieCenterTv2 = finder.castView(view, R.id.gongqie_center_tv2, "field 'gongqieCenterTv2'");
    view = finder.findRequiredView(source, R.id.gongqie_center_ll2, "field 'gongqieCenterLl2'");
    target.gongqieCenterLl2 = finder.castView(view, R.id.gongqie_center_ll2, "field 'gongqieCenterLl2'");
    view = finder.findRequiredView(source, R.id.gongqie_center_iv3, "field 'gongqieCenterIv3'");
    target.gongqieCenterIv3 = finder.castView(view, R.id.gongqie_center_iv3, "field 'gongqieCenterIv3'");
    view = finder.findRequiredView(source, R.id.gongqie_center_tv3, "field 'gongqieCenterTv3'");
    target.gongqieCenterTv3 = finder.castView(view, R.id.gongqie_center_tv3, "field 'gongqieCenterTv3'");
    view = finder.findRequiredView(source, R.id.gongqie_center_ll3, "field 'gongqieCenterLl3'");
    target.gongqieCenterLl3 = finder.castView(view, R.id.gongqie_center_ll3, "field 'gongqieCenterLl3'");
    view = finder.findRequiredView(source, R.id.center_bottom, "field 'centerBottom'");
    target.centerBottom = finder.castView(view, R.id.center_bottom, "field 'centerBottom'");
    // The mixed-case swipe_Refresh id is cast to the field's declared type, which is the app's own
    // refresh layout class rather than the stock SwipeRefreshLayout.
    view = finder.findRequiredView(source, R.id.swipe_Refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_Refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.gongqie_center_iv_top, "field 'gongqieCenterIvTop'");
    target.gongqieCenterIvTop = finder.castView(view, R.id.gongqie_center_iv_top, "field 'gongqieCenterIvTop'");
    view = finder.findRequiredView(source, R.id.gongqie_center_tv1, "field 'gongqieCenterTv1'");
    target.gongqieCenterTv1 = finder.castView(view, R.id.gongqie_center_tv1, "field 'gongqieCenterTv1'");
    // view1 is declared as a plain View, so the found view is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    // isVipIv and userLvImg are bound here, but their visibility and image are set only later,
    // when the activity handles its network replies.
    view = finder.findRequiredView(source, R.id.is_vip_iv, "field 'isVipIv'");
    target.isVipIv = finder.castView(view, R.id.is_vip_iv, "field 'isVipIv'");
    view = finder.findRequiredView(source, R.id.user_lv_img, "field 'userLvImg'");
    target.userLvImg = finder.castView(view, R.id.user_lv_img, "field 'userLvImg'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the target stops holding these views.
   * Any later read of them sees null.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.userFace = null;
    target.userName = null;
    target.gongyingCount = null;
    target.qiugouCount = null;
    target.userMemo = null;
    target.collapsingToolBar = null;
    target.gongqiuTablayout = null;
    target.appbatlayout = null;
    target.gongqiuViewpager = null;
    target.gongqieCenterIv1 = null;
    target.gongqieCenterLl1 = null;
    target.gongqieCenterIv2 = null;
    target.gongqieCenterTv2 = null;
    target.gongqieCenterLl2 = null;
    target.gongqieCenterIv3 = null;
    target.gongqieCenterTv3 = null;
    target.gongqieCenterLl3 = null;
    target.centerBottom = null;
    target.swipeRefresh = null;
    target.gongqieCenterIvTop = null;
    target.gongqieCenterTv1 = null;
    target.view1 = null;
    target.isVipIv = null;
    target.userLvImg = null;
  }
}
