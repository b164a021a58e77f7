/*
 * Connects WikiSearchActivity's six view fields to its layout for ButterKnife. bind looks each id
 * up in source, casts the view to the field's type and assigns it, and unbind nulls the same six
 * fields.
 */
package com.velmelio.app.android.velmelio.android.ui.news.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class WikiSearchActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.news.activity.WikiSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // This id comes from the com.base.view resource class rather than the app's R, matching the
    // field's @Bind annotation.
    view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.base.view.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.search_init, "field 'searchInit'");
    target.searchInit = finder.castView(view, R.id.search_init, "field 'searchInit'");
    view = finder.findRequiredView(source, R.id.guixu_search, "field 'guixuSearch'");
    target.guixuSearch = finder.castView(view, R.id.guixu_search, "field 'guixuSearch'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
  }

  @Override
  public void unbind(T target) {
    // Releases every view that bind stored, so the finished activity no longer holds them.
    target.back = null;
    target.title = null;
    target.searchInit = null;
    target.guixuSearch = null;
    target.recyclerView = null;
    target.noData = null;
  }
}
