/*
 * Wires the activity's view fields to views found by id in the source and later clears them. bind
 * looks up each required view and casts it to the field's declared type. The description string
 * names the field in the error raised when a view is missing or has the wrong type. unbind sets
 * the same five fields back to null so the activity stops holding the views.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class GMTzCircleActivity$$ViewBinder<T extends GMTzCircleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.circle_title, "field 'circleTitle'");
    target.circleTitle = finder.castView(view, R.id.circle_title, "field 'circleTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.my_recyler_view, "field 'myRecylerView'");
    target.myRecylerView = finder.castView(view, R.id.my_recyler_view, "field 'myRecylerView'");
    view = finder.findRequiredView(source, R.id.hot_recyler_view, "field 'hotRecylerView'");
    target.hotRecylerView = finder.castView(view, R.id.hot_recyler_view, "field 'hotRecylerView'");
  }

  /**
   * This clears exactly the fields that bind filled, so a field added to one method needs a
   * matching line in the other.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.circleTitle = null;
    target.toolbar = null;
    target.myRecylerView = null;
    target.hotRecylerView = null;
  }
}
