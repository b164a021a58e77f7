/*
 * Fills four views of MineMyFansAndGZFragment from its inflated layout and nulls them on unbind:
 * the list, the empty-state image, the empty-state container and its title. The fragment calls
 * bind right after inflating in onCreateView and unbind in onDestroyView, so the fields are usable
 * only between those calls.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class MineMyFansAndGZFragment$$ViewBinder<T extends MineMyFansAndGZFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required; a layout without one fails here with the field name in the message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.no_data_img, "field 'noDataImg'");
    target.noDataImg = finder.castView(view, R.id.no_data_img, "field 'noDataImg'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    view = finder.findRequiredView(source, R.id.no_data_title, "field 'noDataTitle'");
    target.noDataTitle = finder.castView(view, R.id.no_data_title, "field 'noDataTitle'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.noDataImg = null;
    target.noData = null;
    target.noDataTitle = null;
  }
}
