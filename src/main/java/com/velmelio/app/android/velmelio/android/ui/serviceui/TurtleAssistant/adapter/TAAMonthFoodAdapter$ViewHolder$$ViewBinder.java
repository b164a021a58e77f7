/*
 * Binds the day label, food label and row container of a month row to
 * TAAMonthFoodAdapter.ViewHolder fields by resource id, and clears them again in unbind.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class TAAMonthFoodAdapter$ViewHolder$$ViewBinder<T extends TAAMonthFoodAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.day_tv, "field 'dayTv'");
    target.dayTv = (TextView) finder.castView(view, R.id.day_tv, "field 'dayTv'");
    view = finder.findRequiredView(source, R.id.day_food, "field 'dayFood'");
    target.dayFood = (TextView) finder.castView(view, R.id.day_food, "field 'dayFood'");
    view = finder.findRequiredView(source, R.id.day_ll, "field 'dayLl'");
    target.dayLl = (LinearLayout) finder.castView(view, R.id.day_ll, "field 'dayLl'");
  }

  @Override
  public void unbind(T target) {
    target.dayTv = null;
    target.dayFood = null;
    target.dayLl = null;
  }
}
