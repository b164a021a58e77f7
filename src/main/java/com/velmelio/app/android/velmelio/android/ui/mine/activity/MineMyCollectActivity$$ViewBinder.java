/*
 * Connects the four layout views of MineMyCollectActivity to its annotated fields: bind finds and
 * casts each id into its field, and unbind nulls the same four fields.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class MineMyCollectActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyCollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView makes bind fail as soon as one of these ids is missing from the layout, so
    // fields after that one are never assigned.
    view = finder.findRequiredView(source, R.id.cancelTextView, "field 'cancelTextView'");
    target.cancelTextView = finder.castView(view, R.id.cancelTextView, "field 'cancelTextView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.cancelTextView = null;
    target.toolbar = null;
    target.tablayout = null;
    target.viewPager = null;
  }
}
