/*
 * Connects the thirteen views of MineMyFansAndGZActivity to its fields: three RelativeLayout rows
 * with their TextView labels and plain View markers, the close and search ImageViews, the toolbar
 * and the ViewPager. unbind nulls the same thirteen fields.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class MineMyFansAndGZActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyFansAndGZActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id goes through findRequiredView, so a layout missing any one of them makes bind fail
    // before the later fields are set.
    view = finder.findRequiredView(source, R.id.guanzhu_rl, "field 'guanzhuRl'");
    target.guanzhuRl = finder.castView(view, R.id.guanzhu_rl, "field 'guanzhuRl'");
    view = finder.findRequiredView(source, R.id.fans_rl, "field 'fansRl'");
    target.fansRl = finder.castView(view, R.id.fans_rl, "field 'fansRl'");
    view = finder.findRequiredView(source, R.id.cancelTextView, "field 'cancelTextView'");
    target.cancelTextView = finder.castView(view, R.id.cancelTextView, "field 'cancelTextView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.guanzhu_tv, "field 'guanzhuTv'");
    target.guanzhuTv = finder.castView(view, R.id.guanzhu_tv, "field 'guanzhuTv'");
    view = finder.findRequiredView(source, R.id.guanzhu_v, "field 'guanzhuV'");
    // guanzhuV, fansV and circleV are declared as plain View, so the found view is stored directly
    // with no castView step; the same pattern repeats for fansV and circleV below.
    target.guanzhuV = view;
    view = finder.findRequiredView(source, R.id.fans_tv, "field 'fansTv'");
    target.fansTv = finder.castView(view, R.id.fans_tv, "field 'fansTv'");
    view = finder.findRequiredView(source, R.id.fans_v, "field 'fansV'");
    target.fansV = view;
    view = finder.findRequiredView(source, R.id.circle_tv, "field 'circleTv'");
    target.circleTv = finder.castView(view, R.id.circle_tv, "field 'circleTv'");
    view = finder.findRequiredView(source, R.id.circle_v, "field 'circleV'");
    target.circleV = view;
    view = finder.findRequiredView(source, R.id.circle_rl, "field 'circleRl'");
    target.circleRl = finder.castView(view, R.id.circle_rl, "field 'circleRl'");
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.searchView, "field 'searchView'");
  }

  @Override
  public void unbind(T target) {
    // All thirteen fields set in bind are cleared here, so any code that runs after unbind sees
    // null for each of them.
    target.guanzhuRl = null;
    target.fansRl = null;
    target.cancelTextView = null;
    target.toolbar = null;
    target.viewPager = null;
    target.guanzhuTv = null;
    target.guanzhuV = null;
    target.fansTv = null;
    target.fansV = null;
    target.circleTv = null;
    target.circleV = null;
    target.circleRl = null;
    target.searchView = null;
  }
}
