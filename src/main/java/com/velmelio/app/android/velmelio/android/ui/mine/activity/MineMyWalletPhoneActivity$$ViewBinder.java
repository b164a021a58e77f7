/*
 * Wires the nine views of the phone-verification screen into a MineMyWalletPhoneActivity. bind
 * finds each view by id in the given source, casts it to the field's declared type and assigns it.
 * unbind nulls the same nine fields. Lookups run in field order, so the first missing id in that
 * order is the one reported.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.utilsview.CountDownTimeButton;

public class MineMyWalletPhoneActivity$$ViewBinder<T extends MineMyWalletPhoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws when its id is missing from source and puts the field name in the
   * message. A layout without codeEt, for example, fails here, not later with a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
    target.titleName = (TextView) finder.castView(view, R.id.titleName, "field 'titleName'");
    view = (View) finder.findRequiredView(source, R.id.cancelTextView, "field 'cancelTextView'");
    target.cancelTextView = (ImageView) finder.castView(view, R.id.cancelTextView, "field 'cancelTextView'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.confrmTv, "field 'confrmTv'");
    target.confrmTv = (TextView) finder.castView(view, R.id.confrmTv, "field 'confrmTv'");
    view = (View) finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = (TextView) finder.castView(view, R.id.phone_et, "field 'phoneEt'");
    view = (View) finder.findRequiredView(source, R.id.sentCodeText, "field 'sentCodeText'");
    target.sentCodeText = (CountDownTimeButton) finder.castView(view, R.id.sentCodeText, "field 'sentCodeText'");
    view = (View) finder.findRequiredView(source, R.id.codeEt, "field 'codeEt'");
    target.codeEt = (EditText) finder.castView(view, R.id.codeEt, "field 'codeEt'");
    view = (View) finder.findRequiredView(source, R.id.loginTv, "field 'loginTv'");
    target.loginTv = (TextView) finder.castView(view, R.id.loginTv, "field 'loginTv'");
    view = (View) finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
    target.activityMain = (RelativeLayout) finder.castView(view, R.id.activity_main, "field 'activityMain'");
  }

  /**
   * Clears exactly the fields that bind set; reading any of them after this gives null.
   */
  @Override public void unbind(T target) {
    target.titleName = null;
    target.cancelTextView = null;
    target.toolbar = null;
    target.confrmTv = null;
    target.phoneEt = null;
    target.sentCodeText = null;
    target.codeEt = null;
    target.loginTv = null;
    target.activityMain = null;
  }
}
