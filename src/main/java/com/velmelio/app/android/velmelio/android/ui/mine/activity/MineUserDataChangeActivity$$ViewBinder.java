/*
 * Looks up each of the eight views the change-profile screen uses in source and stores it in the
 * matching field of target, and unbind clears those same fields. Each lookup goes through
 * findRequiredView, so a layout without one of these ids fails inside bind instead of leaving a
 * null field. castView then turns the found view into the field's declared type. title takes its
 * id from the com.base.view resources, while the other seven take theirs from com.telbevio.gui.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.view.View;

public class MineUserDataChangeActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.mine.activity.MineUserDataChangeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable serves every lookup; each castView reads the value that the
    // findRequiredView just before it stored.
    View view;
    view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.base.view.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.statesText, "field 'statesText'");
    target.statesText = finder.castView(view, com.telbevio.gui.R.id.statesText, "field 'statesText'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.cancelTextView, "field 'cancelTextView'");
    target.cancelTextView = finder.castView(view, com.telbevio.gui.R.id.cancelTextView, "field 'cancelTextView'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, com.telbevio.gui.R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.edit_true_name, "field 'editTrueName'");
    target.editTrueName = finder.castView(view, com.telbevio.gui.R.id.edit_true_name, "field 'editTrueName'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.edit_memo, "field 'editMemo'");
    target.editMemo = finder.castView(view, com.telbevio.gui.R.id.edit_memo, "field 'editMemo'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.memo_counts, "field 'memoCounts'");
    target.memoCounts = finder.castView(view, com.telbevio.gui.R.id.memo_counts, "field 'memoCounts'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.memo_layout, "field 'memoLayout'");
    target.memoLayout = finder.castView(view, com.telbevio.gui.R.id.memo_layout, "field 'memoLayout'");
  }

  /**
   * Sets back to null exactly the fields that bind filled, so a field added to bind needs a
   * matching line here.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.statesText = null;
    target.cancelTextView = null;
    target.editName = null;
    target.editTrueName = null;
    target.editMemo = null;
    target.memoCounts = null;
    target.memoLayout = null;
  }
}
