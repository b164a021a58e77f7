/*
 * Copies references to the activity's views into its fields, and clears them again. bind looks up
 * each id in the source's view tree, casts the found view to the declared type of the matching
 * field on the target, and stores it. unbind sets those same fields back to null. The two methods
 * mirror each other field for field, so a view field added to the activity needs a lookup in bind
 * and a reset in unbind. Until bind runs, and again after unbind, every one of these fields is
 * null, as a Java object field is by default.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.assembly.VpSwipeRefreshLayout;
import com.velmelio.app.android.velmelio.android.ui.view.CustomViewPager;

/**
 * The type bound is the activity class itself, so the binder writes its package-private view
 * fields directly. Those fields cannot become private without breaking this class, which sits in
 * the same package.
 */
public class GuixuHPActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuixuHPActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup below pairs findRequiredView with castView. The quoted description names the
   * target field, so a failure message points to the field whose layout entry is wrong.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup; its value matters only until the next assignment.
    View view;
    // findRequiredView throws rather than returning null when the id is absent. Every id listed
    // here must therefore exist in the inflated layout, or binding stops at the first missing one.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    // castView turns the found View into the field's declared type, here ImageView. If the layout
    // element is of an unrelated class, the cast fails and the description names back.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.guixu_top_tv1, "field 'guixuTopTv1'");
    target.guixuTopTv1 = finder.castView(view, R.id.guixu_top_tv1, "field 'guixuTopTv1'");
    view = finder.findRequiredView(source, R.id.guixu_top_v1, "field 'guixuTopV1'");
    // guixuTopV1 is declared as a plain View, so the found view is stored without castView. The
    // other fields ending in V get the same treatment below.
    target.guixuTopV1 = view;
    view = finder.findRequiredView(source, R.id.top_rl_1, "field 'topRl1'");
    target.topRl1 = finder.castView(view, R.id.top_rl_1, "field 'topRl1'");
    view = finder.findRequiredView(source, R.id.guixu_top_tv2, "field 'guixuTopTv2'");
    target.guixuTopTv2 = finder.castView(view, R.id.guixu_top_tv2, "field 'guixuTopTv2'");
    view = finder.findRequiredView(source, R.id.guixu_top_v2, "field 'guixuTopV2'");
    target.guixuTopV2 = view;
    view = finder.findRequiredView(source, R.id.top_rl_2, "field 'topRl2'");
    target.topRl2 = finder.castView(view, R.id.top_rl_2, "field 'topRl2'");
    view = finder.findRequiredView(source, R.id.guixu_publish, "field 'guixuPublish'");
    target.guixuPublish = finder.castView(view, R.id.guixu_publish, "field 'guixuPublish'");
    view = finder.findRequiredView(source, R.id.guixu_search, "field 'guixuSearch'");
    target.guixuSearch = finder.castView(view, R.id.guixu_search, "field 'guixuSearch'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.type_viewpager, "field 'typeViewpager'");
    // typeViewpager is typed CustomViewPager, so the element under type_viewpager must be that
    // class or a subclass of it.
    target.typeViewpager = finder.castView(view, R.id.type_viewpager, "field 'typeViewpager'");
    view = finder.findRequiredView(source, R.id.gx_top_rb1, "field 'gxTopRb1'");
    target.gxTopRb1 = finder.castView(view, R.id.gx_top_rb1, "field 'gxTopRb1'");
    view = finder.findRequiredView(source, R.id.gx_top_rb2, "field 'gxTopRb2'");
    target.gxTopRb2 = finder.castView(view, R.id.gx_top_rb2, "field 'gxTopRb2'");
    view = finder.findRequiredView(source, R.id.gx_top_rb3, "field 'gxTopRb3'");
    target.gxTopRb3 = finder.castView(view, R.id.gx_top_rb3, "field 'gxTopRb3'");
    view = finder.findRequiredView(source, R.id.gx_top_rb4, "field 'gxTopRb4'");
    target.gxTopRb4 = finder.castView(view, R.id.gx_top_rb4, "field 'gxTopRb4'");
    view = finder.findRequiredView(source, R.id.gx_top_rb5, "field 'gxTopRb5'");
    target.gxTopRb5 = finder.castView(view, R.id.gx_top_rb5, "field 'gxTopRb5'");
    view = finder.findRequiredView(source, R.id.gx_top_rb6, "field 'gxTopRb6'");
    target.gxTopRb6 = finder.castView(view, R.id.gx_top_rb6, "field 'gxTopRb6'");
    view = finder.findRequiredView(source, R.id.rgGX, "field 'rgGX'");
    // rgGX is bound apart from the six radio buttons above. The activity hides rgGX as a whole
    // when the number of variety pages is not between one and six.
    target.rgGX = finder.castView(view, R.id.rgGX, "field 'rgGX'");
    view = finder.findRequiredView(source, R.id.collapsing_tool_bar, "field 'collapsingToolBar'");
    target.collapsingToolBar = finder.castView(view, R.id.collapsing_tool_bar, "field 'collapsingToolBar'");
    view = finder.findRequiredView(source, R.id.guixu_gongqiu_type_t1, "field 'guixuGongqiuTypeT1'");
    target.guixuGongqiuTypeT1 = finder.castView(view, R.id.guixu_gongqiu_type_t1, "field 'guixuGongqiuTypeT1'");
    view = finder.findRequiredView(source, R.id.guixu_gongqiu_type_v1, "field 'guixuGongqiuTypeV1'");
    target.guixuGongqiuTypeV1 = view;
    view = finder.findRequiredView(source, R.id.guixu_gongqiu_type_l1, "field 'guixuGongqiuTypeL1'");
    target.guixuGongqiuTypeL1 = finder.castView(view, R.id.guixu_gongqiu_type_l1, "field 'guixuGongqiuTypeL1'");
    view = finder.findRequiredView(source, R.id.guixu_gongqiu_type_t2, "field 'guixuGongqiuTypeT2'");
    target.guixuGongqiuTypeT2 = finder.castView(view, R.id.guixu_gongqiu_type_t2, "field 'guixuGongqiuTypeT2'");
    view = finder.findRequiredView(source, R.id.guixu_gongqiu_type_v2, "field 'guixuGongqiuTypeV2'");
    target.guixuGongqiuTypeV2 = view;
    view = finder.findRequiredView(source, R.id.guixu_gongqiu_type_l2, "field 'guixuGongqiuTypeL2'");
    target.guixuGongqiuTypeL2 = finder.castView(view, R.id.guixu_gongqiu_type_l2, "field 'guixuGongqiuTypeL2'");
    view = finder.findRequiredView(source, R.id.guixu_gongqiu_type_t3, "field 'guixuGongqiuTypeT3'");
    target.guixuGongqiuTypeT3 = finder.castView(view, R.id.guixu_gongqiu_type_t3, "field 'guixuGongqiuTypeT3'");
    view = finder.findRequiredView(source, R.id.guixu_gongqiu_type_v3, "field 'guixuGongqiuTypeV3'");
    target.guixuGongqiuTypeV3 = view;
    view = finder.findRequiredView(source, R.id.guixu_gongqiu_type_l3, "field 'guixuGongqiuTypeL3'");
    target.guixuGongqiuTypeL3 = finder.castView(view, R.id.guixu_gongqiu_type_l3, "field 'guixuGongqiuTypeL3'");
    view = finder.findRequiredView(source, R.id.guixu_select, "field 'guixuSelect'");
    target.guixuSelect = finder.castView(view, R.id.guixu_select, "field 'guixuSelect'");
    view = finder.findRequiredView(source, R.id.appbatlayout, "field 'appbatlayout'");
    target.appbatlayout = finder.castView(view, R.id.appbatlayout, "field 'appbatlayout'");
    view = finder.findRequiredView(source, R.id.guixu_gongqiu_view_pager, "field 'guixuGongqiuViewPager'");
    target.guixuGongqiuViewPager = finder.castView(view, R.id.guixu_gongqiu_view_pager, "field 'guixuGongqiuViewPager'");
    view = finder.findRequiredView(source, R.id.nested_scrollview, "field 'nestedScrollview'");
    target.nestedScrollview = finder.castView(view, R.id.nested_scrollview, "field 'nestedScrollview'");
    view = finder.findRequiredView(source, R.id.announce, "field 'announce'");
    target.announce = finder.castView(view, R.id.announce, "field 'announce'");
    view = finder.findRequiredView(source, R.id.swipe_Refresh, "field 'swipeRefresh'");
    // swipeRefresh is cast to VpSwipeRefreshLayout, so the element under swipe_Refresh must be of
    // that class.
    target.swipeRefresh = finder.castView(view, R.id.swipe_Refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.guixu_top_tv3, "field 'guixuTopTv3'");
    // guixuTopTv3, guixuTopV3 and topRl3 form the third top tab. The activity handles this trio
    // alongside the two trios bound at the start, and lookup order does not change the result
    // because each step writes a distinct field.
    target.guixuTopTv3 = finder.castView(view, R.id.guixu_top_tv3, "field 'guixuTopTv3'");
    view = finder.findRequiredView(source, R.id.guixu_top_v3, "field 'guixuTopV3'");
    target.guixuTopV3 = view;
    view = finder.findRequiredView(source, R.id.top_rl_3, "field 'topRl3'");
    target.topRl3 = finder.castView(view, R.id.top_rl_3, "field 'topRl3'");
  }

  /**
   * Drops every view reference taken in bind, so the activity no longer keeps the view tree
   * reachable through these fields. Any later dereference of them by the activity throws
   * NullPointerException.
   */
  @Override
  public void unbind(T target) {
    // The order of nulling does not matter. What matters is that this list matches bind exactly;
    // otherwise a field would keep its old view after unbinding.
    target.back = null;
    target.guixuTopTv1 = null;
    target.guixuTopV1 = null;
    target.topRl1 = null;
    target.guixuTopTv2 = null;
    target.guixuTopV2 = null;
    target.topRl2 = null;
    target.guixuPublish = null;
    target.guixuSearch = null;
    target.header = null;
    target.typeViewpager = null;
    target.gxTopRb1 = null;
    target.gxTopRb2 = null;
    target.gxTopRb3 = null;
    target.gxTopRb4 = null;
    target.gxTopRb5 = null;
    target.gxTopRb6 = null;
    target.rgGX = null;
    target.collapsingToolBar = null;
    target.guixuGongqiuTypeT1 = null;
    target.guixuGongqiuTypeV1 = null;
    target.guixuGongqiuTypeL1 = null;
    target.guixuGongqiuTypeT2 = null;
    target.guixuGongqiuTypeV2 = null;
    target.guixuGongqiuTypeL2 = null;
    target.guixuGongqiuTypeT3 = null;
    target.guixuGongqiuTypeV3 = null;
    target.guixuGongqiuTypeL3 = null;
    target.guixuSelect = null;
    target.appbatlayout = null;
    target.guixuGongqiuViewPager = null;
    target.nestedScrollview = null;
    target.announce = null;
    target.swipeRefresh = null;
    target.coordinatorLayout = null;
    target.recyclerView = null;
    target.guixuTopTv3 = null;
    target.guixuTopV3 = null;
    target.topRl3 = null;
  }
}
