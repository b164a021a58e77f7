/*
 * Connects the change-password layout to the fields of MineChangePassActivity. bind, run by
 * ButterKnife.bind in that activity's initView, finds each of the ten views by resource id and
 * casts it to its field's type. unbind sets the same ten fields back to null, so the binder and
 * the activity's @Bind fields have to list the same views.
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

public class MineChangePassActivity$$ViewBinder<T extends MineChangePassActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent, so every one of these
   * ids must exist in the layout. castView turns the toolbar view into the support Toolbar that
   * the activity's field declares, unlike the LinearLayout used for the same id on the bind-mobile
   * screen.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.cancelTextView, "field 'cancelTextView'");
    target.cancelTextView = finder.castView(view, R.id.cancelTextView, "field 'cancelTextView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.confrmTv, "field 'confrmTv'");
    target.confrmTv = finder.castView(view, R.id.confrmTv, "field 'confrmTv'");
    view = finder.findRequiredView(source, R.id.passEt, "field 'passEt'");
    target.passEt = finder.castView(view, R.id.passEt, "field 'passEt'");
    // The see_password id feeds the seePassword field, and the quoted text names the field rather
    // than the id, so a failure message mentions seePassword.
    view = finder.findRequiredView(source, R.id.see_password, "field 'seePassword'");
    target.seePassword = finder.castView(view, R.id.see_password, "field 'seePassword'");
    view = finder.findRequiredView(source, R.id.codeEt, "field 'codeEt'");
    target.codeEt = finder.castView(view, R.id.codeEt, "field 'codeEt'");
    view = finder.findRequiredView(source, R.id.sentCodeText, "field 'sentCodeText'");
    target.sentCodeText = finder.castView(view, R.id.sentCodeText, "field 'sentCodeText'");
    view = finder.findRequiredView(source, R.id.loginTv, "field 'loginTv'");
    target.loginTv = finder.castView(view, R.id.loginTv, "field 'loginTv'");
    view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
    target.activityMain = finder.castView(view, R.id.activity_main, "field 'activityMain'");
  }

  /**
   * After these references are cleared the activity no longer holds its views, and the click
   * handlers that use them would meet null if they ran afterwards.
   */
  @Override public void unbind(T target) {
    target.titleName = null;
    target.cancelTextView = null;
    target.toolbar = null;
    target.confrmTv = null;
    target.passEt = null;
    target.seePassword = null;
    target.codeEt = null;
    target.sentCodeText = null;
    target.loginTv = null;
    target.activityMain = null;
  }
}
