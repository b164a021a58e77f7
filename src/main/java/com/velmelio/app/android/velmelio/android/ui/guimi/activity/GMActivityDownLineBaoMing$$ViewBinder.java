/*
 * Binds four views of GMActivityDownLineBaoMing for ButterKnife. bind looks up each view by id in
 * the source and casts it into the matching target field, and unbind clears those same fields.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class GMActivityDownLineBaoMing$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMActivityDownLineBaoMing> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field in the quoted description if the
    // layout lacks this id, so a missing view shows up at bind time rather than later.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.<ImageView>castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.apply_name, "field 'applyName'");
    target.applyName = finder.<EditText>castView(view, R.id.apply_name, "field 'applyName'");
    view = finder.findRequiredView(source, R.id.apply_phone, "field 'applyPhone'");
    target.applyPhone = finder.<EditText>castView(view, R.id.apply_phone, "field 'applyPhone'");
    view = finder.findRequiredView(source, R.id.publish, "field 'publish'");
    target.publish = finder.<TextView>castView(view, R.id.publish, "field 'publish'");
  }

  /**
   * Clears the same four fields that bind set, so the target stops holding references to views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.applyName = null;
    target.applyPhone = null;
    target.publish = null;
  }
}
