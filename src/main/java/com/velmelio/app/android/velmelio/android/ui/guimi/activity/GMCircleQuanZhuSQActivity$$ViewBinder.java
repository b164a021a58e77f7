/*
 * Connects the eight views of the circle-owner application form to the fields of
 * GMCircleQuanZhuSQActivity and clears them again. bind looks up each view by id as a required
 * view and casts it to the field's type, failing with an exception on a missing id or a wrong
 * type. unbind nulls the same eight fields.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class GMCircleQuanZhuSQActivity$$ViewBinder<T extends GMCircleQuanZhuSQActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The three EditText fields read by the submit handler are bound here, so the form cannot be
   * submitted before this has run.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.circle_title, "field 'circleTitle'");
    target.circleTitle = finder.castView(view, R.id.circle_title, "field 'circleTitle'");
    view = finder.findRequiredView(source, R.id.pushTextView, "field 'pushTextView'");
    target.pushTextView = finder.castView(view, R.id.pushTextView, "field 'pushTextView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.circle_name, "field 'circleName'");
    target.circleName = finder.castView(view, R.id.circle_name, "field 'circleName'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.circleTitle = null;
    target.pushTextView = null;
    target.toolbar = null;
    target.circleName = null;
    target.editName = null;
    target.editPhone = null;
    target.editContent = null;
  }
}
