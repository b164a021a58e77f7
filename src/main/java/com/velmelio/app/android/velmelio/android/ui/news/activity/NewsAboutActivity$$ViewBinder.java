/*
 * Wires the activity's four view fields to views found by resource id in the given source, and
 * clears them again in unbind. Each lookup passes a description naming the field, so a layout
 * missing any of these ids fails during bind instead of leaving a field null.
 */
package com.velmelio.app.android.velmelio.android.ui.news.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class NewsAboutActivity$$ViewBinder<T extends NewsAboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.news_title, "field 'newsTitle'");
    target.newsTitle = finder.castView(view, R.id.news_title, "field 'newsTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
  }

  /**
   * Nulls every bound field so the activity stops referencing the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.newsTitle = null;
    target.recyclerView = null;
    target.noData = null;
  }
}
