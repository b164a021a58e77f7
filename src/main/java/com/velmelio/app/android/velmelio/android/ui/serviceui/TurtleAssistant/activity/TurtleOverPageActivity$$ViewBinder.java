/*
 * Binds seven views of TurtleOverPageActivity into its fields and releases them. Each field is
 * found in source with findRequiredView, which fails with the quoted field description if the id
 * is missing, and is then cast to the field's type with castView.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class TurtleOverPageActivity$$ViewBinder<T extends TurtleOverPageActivity>
        implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order, and the first missing id stops the rest from being bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Unlike the others, the title id is taken from com.base.view.R.
    view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.base.view.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.time_day, "field 'timeDay'");
    target.timeDay = finder.castView(view, R.id.time_day, "field 'timeDay'");
    view = finder.findRequiredView(source, R.id.weather_img, "field 'weatherImg'");
    target.weatherImg = finder.castView(view, R.id.weather_img, "field 'weatherImg'");
    view = finder.findRequiredView(source, R.id.weather_tv, "field 'weatherTv'");
    target.weatherTv = finder.castView(view, R.id.weather_tv, "field 'weatherTv'");
    view = finder.findRequiredView(source, R.id.wenxingtishi, "field 'wenxingtishi'");
    target.wenxingtishi = finder.castView(view, R.id.wenxingtishi, "field 'wenxingtishi'");
    view = finder.findRequiredView(source, R.id.go_turtle, "field 'goTurtle'");
    target.goTurtle = finder.castView(view, R.id.go_turtle, "field 'goTurtle'");
  }

  /**
   * Clears all seven fields so the activity keeps no references to views after unbinding.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.timeDay = null;
    target.weatherImg = null;
    target.weatherTv = null;
    target.wenxingtishi = null;
    target.goTurtle = null;
  }
}
