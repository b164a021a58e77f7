/*
 * Wires the about screen's two views into its activity for ButterKnife. bind looks up each id in
 * source, throws with the quoted field name if the view is absent, casts it, and stores it in
 * target.back or target.textview.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class MineAboutShengGuiActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.mine.activity.MineAboutShengGuiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.textview, "field 'textview'");
    target.textview = finder.castView(view, R.id.textview, "field 'textview'");
  }

  /**
   * After unbind, both fields read null.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.textview = null;
  }
}
