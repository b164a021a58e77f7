/*
 * Wires the views of the bind-mobile screen into the fields of MineBindMobileActivity and releases
 * them again. ButterKnife.bind in the activity's initView runs bind, which looks up each of the
 * eight views by resource id and casts it to the type of its field. unbind later clears those same
 * eight fields.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.utilsview.CountDownTimeButton;

public class MineBindMobileActivity$$ViewBinder<T extends MineBindMobileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field description when the id is missing from
   * source, so a layout without one of these ids stops binding at that view. castView then
   * converts the found view to the field's declared type, such as the CountDownTimeButton for
   * sentCodeText.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.cancelTextView, "field 'cancelTextView'");
    target.cancelTextView = finder.castView(view, R.id.cancelTextView, "field 'cancelTextView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.phoneEt, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.phoneEt, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.sentCodeText, "field 'sentCodeText'");
    target.sentCodeText = finder.castView(view, R.id.sentCodeText, "field 'sentCodeText'");
    view = finder.findRequiredView(source, R.id.codeEt, "field 'codeEt'");
    target.codeEt = finder.castView(view, R.id.codeEt, "field 'codeEt'");
    view = finder.findRequiredView(source, R.id.loginTv, "field 'loginTv'");
    target.loginTv = finder.castView(view, R.id.loginTv, "field 'loginTv'");
    view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
    target.activityMain = finder.castView(view, R.id.activity_main, "field 'activityMain'");
  }

  /**
   * Setting every bound field to null drops the activity's references to its views, so any use of
   * these fields after unbind meets null.
   */
  @Override public void unbind(T target) {
    target.titleName = null;
    target.cancelTextView = null;
    target.toolbar = null;
    target.phoneEt = null;
    target.sentCodeText = null;
    target.codeEt = null;
    target.loginTv = null;
    target.activityMain = null;
  }
}
