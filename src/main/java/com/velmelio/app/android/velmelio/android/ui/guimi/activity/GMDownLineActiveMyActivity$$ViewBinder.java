/*
 * Connects the four views that GMDownLineActiveMyActivity declares to its layout by id, and
 * releases them on unbind. The title view's id comes from the com.base.view resource class rather
 * than the app's own R.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class GMDownLineActiveMyActivity$$ViewBinder<T extends GMDownLineActiveMyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = (View) finder.findRequiredView(source, R.id.active_order, "field 'activeOrder'");
    target.activeOrder = (TextView) finder.castView(view, R.id.active_order, "field 'activeOrder'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // title is looked up with an id from a different R class, so the layout must contain a view
    // with that library's title id or binding fails.
    view = (View) finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, com.base.view.R.id.title, "field 'title'");
  }

  /**
   * Sets each of the four bound fields back to null.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.activeOrder = null;
    target.recyclerView = null;
    target.title = null;
  }
}
