/*
 * Binds the three views that the collect fragment marks with @Bind. bind looks each one up by id
 * in source, and ButterKnife's findRequiredView fails if it is missing, then casts it into the
 * target's field. unbind sets all three back to null.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class MineMyCollectFragment$$ViewBinder<T extends MineMyCollectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.no_data_img, "field 'noDataImg'");
    target.noDataImg = finder.castView(view, R.id.no_data_img, "field 'noDataImg'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
  }

  /**
   * After this runs, any fragment code that still touches recyclerView, noDataImg or noData finds
   * null.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.noDataImg = null;
    target.noData = null;
  }
}
