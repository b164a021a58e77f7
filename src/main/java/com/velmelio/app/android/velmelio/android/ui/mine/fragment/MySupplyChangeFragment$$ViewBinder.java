/*
 * Fills the list, empty-state container and empty-state image of MySupplyChangeFragment from its
 * layout, and nulls them on unbind. The fragment rebinds on each onCreateView, even when it reuses
 * a view it kept, and unbinds in onDestroyView. After unbind, noData is null, which onData checks
 * before drawing.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class MySupplyChangeFragment$$ViewBinder<T extends MySupplyChangeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required; a layout lacking one fails here naming the field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hp_gq_center_recyler_view, "field 'hpGqCenterRecylerView'");
    target.hpGqCenterRecylerView = finder.castView(view, R.id.hp_gq_center_recyler_view, "field 'hpGqCenterRecylerView'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    view = finder.findRequiredView(source, R.id.no_data_img, "field 'noDataImg'");
    target.noDataImg = finder.castView(view, R.id.no_data_img, "field 'noDataImg'");
  }

  @Override
  public void unbind(T target) {
    target.hpGqCenterRecylerView = null;
    target.noData = null;
    target.noDataImg = null;
  }
}
