/*
 * A ButterKnife binder for the search-history row holder. bind looks up each of the three views by
 * id in the source, casts it to the type of the holder field and stores it there. unbind sets the
 * same three fields back to null. The quoted description names the field in the error that
 * ButterKnife raises when a required id is missing from the layout.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.search.adpter;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMSearchHistoryAdapter$ViewHolder$$ViewBinder<T extends SMSearchHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_history_tv, "field 'searchHistoryTv'");
    target.searchHistoryTv = finder.castView(view, R.id.search_history_tv, "field 'searchHistoryTv'");
    view = finder.findRequiredView(source, R.id.search_history_tv_in, "field 'searchHistoryTvIn'");
    target.searchHistoryTvIn = finder.castView(view, R.id.search_history_tv_in, "field 'searchHistoryTvIn'");
    view = finder.findRequiredView(source, R.id.search_history_delete, "field 'searchHistoryDelete'");
    target.searchHistoryDelete = finder.castView(view, R.id.search_history_delete, "field 'searchHistoryDelete'");
  }

  @Override public void unbind(T target) {
    target.searchHistoryTv = null;
    target.searchHistoryTvIn = null;
    target.searchHistoryDelete = null;
  }
}
