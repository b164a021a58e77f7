/*
 * Binds the news home activity's eight view fields to views in its layout and nulls them on
 * unbind. Here R is imported from com.base.view, so the title id resolves against that library,
 * while every other id is written out in full against com.telbevio.gui.R. Each lookup uses
 * findRequiredView, so a layout missing any of these ids fails at bind time with the quoted field
 * name.
 */
package com.velmelio.app.android.velmelio.android.ui.news.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.base.view.R;

public class NewsHpActivity$$ViewBinder<T extends NewsHpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The only id taken from the imported com.base.view R; the layout must include a view with
    // that library id.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.tougao, "field 'tougao'");
    target.tougao = finder.castView(view, com.telbevio.gui.R.id.tougao, "field 'tougao'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.cancelTextView, "field 'cancelTextView'");
    target.cancelTextView = finder.castView(view, com.telbevio.gui.R.id.cancelTextView, "field 'cancelTextView'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, com.telbevio.gui.R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, com.telbevio.gui.R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.hangqing, "field 'hangqing'");
    target.hangqing = finder.castView(view, com.telbevio.gui.R.id.hangqing, "field 'hangqing'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.search_init, "field 'searchInit'");
    target.searchInit = finder.castView(view, com.telbevio.gui.R.id.search_init, "field 'searchInit'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.guixu_search, "field 'guixuSearch'");
    target.guixuSearch = finder.castView(view, com.telbevio.gui.R.id.guixu_search, "field 'guixuSearch'");
  }

  /**
   * Clears the same eight fields bind assigned, so a new binding needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.tougao = null;
    target.cancelTextView = null;
    target.tablayout = null;
    target.viewPager = null;
    target.hangqing = null;
    target.searchInit = null;
    target.guixuSearch = null;
  }
}
