/*
 * Attaches TrendFragmentTrendPrice's left and right RecyclerViews and its want-trend image to
 * views in the fragment layout, and detaches them later. Each findRequiredView throws if its id is
 * absent, and castView narrows the view to the field's type. unbind sets all three fields to null.
 * The fragment triggers unbind from onDestroyView, and using these fields after that point would
 * throw NullPointerException.
 */
package com.velmelio.app.android.velmelio.android.ui.news.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class TrendFragmentTrendPrice$$ViewBinder<T extends TrendFragmentTrendPrice> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_recyler_view, "field 'leftRecylerView'");
    target.leftRecylerView = finder.<RecyclerView>castView(view, R.id.left_recyler_view, "field 'leftRecylerView'");
    view = finder.findRequiredView(source, R.id.right_recyler_view, "field 'rightRecylerView'");
    target.rightRecylerView = finder.<RecyclerView>castView(view, R.id.right_recyler_view, "field 'rightRecylerView'");
    view = finder.findRequiredView(source, R.id.want_trend, "field 'wantTrend'");
    target.wantTrend = finder.<ImageView>castView(view, R.id.want_trend, "field 'wantTrend'");
  }

  @Override
  public void unbind(T target) {
    target.leftRecylerView = null;
    target.rightRecylerView = null;
    target.wantTrend = null;
  }
}
