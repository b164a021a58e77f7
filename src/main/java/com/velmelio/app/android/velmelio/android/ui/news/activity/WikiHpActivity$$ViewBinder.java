/*
 * Connects WikiHpActivity's view fields to the views of its layout for the ButterKnife library.
 * bind looks up each of the eight ids in source, casts the found view to the field's declared type
 * and stores it on target. unbind sets the same eight fields back to null so the activity no
 * longer holds the views.
 */
package com.velmelio.app.android.velmelio.android.ui.news.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class WikiHpActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.news.activity.WikiHpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats each id as mandatory, so a layout lacking one of these ids fails
    // here instead of leaving a null field. The quoted text names the field in that failure
    // message.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
    view = finder.findRequiredView(source, R.id.clean_img, "field 'cleanImg'");
    target.cleanImg = finder.castView(view, R.id.clean_img, "field 'cleanImg'");
    view = finder.findRequiredView(source, R.id.search_sure, "field 'searchSure'");
    target.searchSure = finder.castView(view, R.id.search_sure, "field 'searchSure'");
    view = finder.findRequiredView(source, R.id.hot_search_ll, "field 'hotSearchLl'");
    target.hotSearchLl = finder.castView(view, R.id.hot_search_ll, "field 'hotSearchLl'");
    view = finder.findRequiredView(source, R.id.hot_search_wwv, "field 'hotSearchWwv'");
    target.hotSearchWwv = finder.castView(view, R.id.hot_search_wwv, "field 'hotSearchWwv'");
    view = finder.findRequiredView(source, R.id.history_search_ll, "field 'historySearchLl'");
    target.historySearchLl = finder.castView(view, R.id.history_search_ll, "field 'historySearchLl'");
    view = finder.findRequiredView(source, R.id.history_search_wwv, "field 'historySearchWwv'");
    target.historySearchWwv = finder.castView(view, R.id.history_search_wwv, "field 'historySearchWwv'");
  }

  @Override
  public void unbind(T target) {
    // Must clear every field that bind assigns; a field added to bind but not here would keep its
    // view referenced after unbind.
    target.back = null;
    target.editText = null;
    target.cleanImg = null;
    target.searchSure = null;
    target.hotSearchLl = null;
    target.hotSearchWwv = null;
    target.historySearchLl = null;
    target.historySearchWwv = null;
  }
}
