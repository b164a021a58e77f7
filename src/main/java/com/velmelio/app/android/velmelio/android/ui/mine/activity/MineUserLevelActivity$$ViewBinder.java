/*
 * Finds the close button, level name and activity-score views in source and stores them in
 * target's fields. findRequiredView makes bind fail if one of the ids is missing. unbind sets the
 * same three fields back to null.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.view.View;

public class MineUserLevelActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.mine.activity.MineUserLevelActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.cancelTextView, "field 'cancelTextView'");
    target.cancelTextView = finder.castView(view, com.telbevio.gui.R.id.cancelTextView, "field 'cancelTextView'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.level_name, "field 'levelName'");
    target.levelName = finder.castView(view, com.telbevio.gui.R.id.level_name, "field 'levelName'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.huoyue_num, "field 'huoyueNum'");
    target.huoyueNum = finder.castView(view, com.telbevio.gui.R.id.huoyue_num, "field 'huoyueNum'");
  }

  /**
   * Must clear every field that bind sets, so the two lists change together.
   */
  @Override public void unbind(T target) {
    target.cancelTextView = null;
    target.levelName = null;
    target.huoyueNum = null;
  }
}
