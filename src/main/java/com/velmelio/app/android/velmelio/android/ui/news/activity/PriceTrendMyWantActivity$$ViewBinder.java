/*
 * Binds the views of PriceTrendMyWantActivity by resource id. For each field, bind finds the view
 * in the source, casts it to the field's type and assigns it to the target. unbind later clears
 * the same seven fields.
 */
package com.velmelio.app.android.velmelio.android.ui.news.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class PriceTrendMyWantActivity$$ViewBinder<T extends PriceTrendMyWantActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, so a layout missing any of these ids fails
   * during binding rather than leaving a null field. The quoted string names the field in that
   * error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.type_name, "field 'typeName'");
    target.typeName = finder.castView(view, R.id.type_name, "field 'typeName'");
    view = finder.findRequiredView(source, R.id.publish, "field 'publish'");
    target.publish = finder.castView(view, R.id.publish, "field 'publish'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.city_name, "field 'cityName'");
    target.cityName = finder.castView(view, R.id.city_name, "field 'cityName'");
    view = finder.findRequiredView(source, R.id.select_city, "field 'selectCity'");
    target.selectCity = finder.castView(view, R.id.select_city, "field 'selectCity'");
    view = finder.findRequiredView(source, R.id.memo_trend, "field 'memoTrend'");
    target.memoTrend = finder.castView(view, R.id.memo_trend, "field 'memoTrend'");
  }

  /**
   * Sets to null exactly the seven fields that bind assigned, so the target keeps no references to
   * views after unbinding.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.typeName = null;
    target.publish = null;
    target.recyclerView = null;
    target.cityName = null;
    target.selectCity = null;
    target.memoTrend = null;
  }
}
