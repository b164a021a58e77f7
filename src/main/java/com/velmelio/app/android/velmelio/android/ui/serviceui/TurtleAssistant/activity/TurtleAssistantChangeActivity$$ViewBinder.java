/*
 * Binds the change-turtle screen's views into the activity's fields and releases them again. bind
 * looks up each view by id inside source and casts it to the field's type. unbind clears the same
 * ten fields, so the activity must not use them after unbinding.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class TurtleAssistantChangeActivity$$ViewBinder<T extends TurtleAssistantChangeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id here is required. If a view is missing from the layout, findRequiredView fails with
   * the quoted field description, so the layout and the fields must change together.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The title id comes from the com.base.view resource class, not the app's own one, matching
    // the activity's @Bind annotation for title.
    view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.base.view.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.select_img, "field 'selectImg'");
    target.selectImg = finder.castView(view, R.id.select_img, "field 'selectImg'");
    view = finder.findRequiredView(source, R.id.edit_numb, "field 'editNumb'");
    target.editNumb = finder.castView(view, R.id.edit_numb, "field 'editNumb'");
    view = finder.findRequiredView(source, R.id.standard_text, "field 'standardText'");
    target.standardText = finder.castView(view, R.id.standard_text, "field 'standardText'");
    view = finder.findRequiredView(source, R.id.select_standard, "field 'selectStandard'");
    target.selectStandard = finder.castView(view, R.id.select_standard, "field 'selectStandard'");
    view = finder.findRequiredView(source, R.id.en_text, "field 'enText'");
    target.enText = finder.castView(view, R.id.en_text, "field 'enText'");
    view = finder.findRequiredView(source, R.id.select_en, "field 'selectEn'");
    target.selectEn = finder.castView(view, R.id.select_en, "field 'selectEn'");
    view = finder.findRequiredView(source, R.id.publish, "field 'publish'");
    target.publish = finder.castView(view, R.id.publish, "field 'publish'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
  }

  /**
   * Nulls every field set in bind so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.selectImg = null;
    target.editNumb = null;
    target.standardText = null;
    target.selectStandard = null;
    target.enText = null;
    target.selectEn = null;
    target.publish = null;
    target.editName = null;
  }
}
