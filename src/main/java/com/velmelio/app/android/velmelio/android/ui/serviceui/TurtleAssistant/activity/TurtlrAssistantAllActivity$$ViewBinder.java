/*
 * Connects the activity's view fields to views in the inflated layout, and clears them again. This
 * gives the activity direct references to its time, weather, reminder, title, back button, list
 * and scroll container views.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class TurtlrAssistantAllActivity$$ViewBinder<T extends TurtlrAssistantAllActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up by id in source and then cast to the field's declared type.
   * findRequiredView fails if an id is absent, so every id here must exist in the layout passed as
   * source. The title id comes from a different R class than the others.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time_day, "field 'timeDay'");
    target.timeDay = finder.castView(view, R.id.time_day, "field 'timeDay'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.base.view.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.weather_img, "field 'weatherImg'");
    target.weatherImg = finder.castView(view, R.id.weather_img, "field 'weatherImg'");
    view = finder.findRequiredView(source, R.id.weather_tv, "field 'weatherTv'");
    target.weatherTv = finder.castView(view, R.id.weather_tv, "field 'weatherTv'");
    view = finder.findRequiredView(source, R.id.wenxingtishi, "field 'wenxingtishi'");
    target.wenxingtishi = finder.castView(view, R.id.wenxingtishi, "field 'wenxingtishi'");
    view = finder.findRequiredView(source, R.id.archives_recycler_view, "field 'archivesRecyclerView'");
    target.archivesRecyclerView = finder.castView(view, R.id.archives_recycler_view, "field 'archivesRecyclerView'");
    view = finder.findRequiredView(source, R.id.nested_scrollview, "field 'nestedScrollview'");
    target.nestedScrollview = finder.castView(view, R.id.nested_scrollview, "field 'nestedScrollview'");
  }

  /**
   * Nulls every bound field so the activity no longer holds its views after unbinding; any later
   * use of these fields hits null.
   */
  @Override public void unbind(T target) {
    target.timeDay = null;
    target.back = null;
    target.title = null;
    target.weatherImg = null;
    target.weatherTv = null;
    target.wenxingtishi = null;
    target.archivesRecyclerView = null;
    target.nestedScrollview = null;
  }
}
