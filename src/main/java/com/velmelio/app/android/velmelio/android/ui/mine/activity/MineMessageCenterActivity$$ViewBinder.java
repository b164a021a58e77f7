/*
 * Connects the four layout views of MineMessageCenterActivity to its annotated fields and clears
 * them again. bind looks up each id in the source and casts the view into the matching field.
 * unbind sets those same four fields back to null.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.assembly.VpSwipeRefreshLayout;

public class MineMessageCenterActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup goes through findRequiredView, so if the layout lacks any of these ids, bind
    // fails instead of leaving the field null; the quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.cancelTextView, "field 'cancelTextView'");
    target.cancelTextView = finder.castView(view, R.id.cancelTextView, "field 'cancelTextView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_Refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_Refresh, "field 'swipeRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.cancelTextView = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
