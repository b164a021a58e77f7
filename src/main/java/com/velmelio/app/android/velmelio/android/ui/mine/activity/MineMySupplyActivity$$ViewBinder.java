/*
 * Connects the six view fields of MineMySupplyActivity to views in the given source, and clears
 * them again. bind looks up each id with findRequiredView, and castView turns the result into the
 * field's declared type. unbind sets every field back to null. ButterKnife.bind(this) in the
 * activity's initView runs bind, so it must happen before the activity reads any of these fields.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.assembly.VpSwipeRefreshLayout;

public class MineMySupplyActivity$$ViewBinder<T extends MineMySupplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancelTextView, "field 'cancelTextView'");
    target.cancelTextView = finder.castView(view, R.id.cancelTextView, "field 'cancelTextView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // The layout id is swipe_Refresh, but the field it fills is swipeRefresh.
    view = finder.findRequiredView(source, R.id.swipe_Refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_Refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.announce, "field 'announce'");
    target.announce = finder.castView(view, R.id.announce, "field 'announce'");
  }

  /**
   * Drops the references so the views are no longer held through the activity's fields. Any field
   * read after this is null.
   */
  @Override public void unbind(T target) {
    target.cancelTextView = null;
    target.toolbar = null;
    target.tablayout = null;
    target.viewPager = null;
    target.swipeRefresh = null;
    target.announce = null;
  }
}
