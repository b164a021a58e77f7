/*
 * Copies each view of the register screen's layout into the matching field of a
 * MineRegisterActivity, and later clears those fields. bind looks up each id in source with
 * findRequiredView, whose last argument names the field in its error text, then castView converts
 * the view to the field's declared type. unbind sets the same seventeen fields back to null. The
 * image id comes from com.base.view.R, while every other id comes from com.telbevio.gui.R.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class MineRegisterActivity$$ViewBinder<T extends MineRegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is paired with a cast that uses the same id and description, so a missing id or a
   * view of the wrong type fails during binding rather than later in the activity. The single view
   * local is reused for every pair.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.statesText, "field 'statesText'");
    target.statesText = finder.castView(view, R.id.statesText, "field 'statesText'");
    view = finder.findRequiredView(source, R.id.cancelTextView, "field 'cancelTextView'");
    target.cancelTextView = finder.castView(view, R.id.cancelTextView, "field 'cancelTextView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.smart, "field 'smart'");
    target.smart = finder.castView(view, R.id.smart, "field 'smart'");
    view = finder.findRequiredView(source, R.id.weixinImage, "field 'weixinImage'");
    target.weixinImage = finder.castView(view, R.id.weixinImage, "field 'weixinImage'");
    view = finder.findRequiredView(source, R.id.qqImage, "field 'qqImage'");
    target.qqImage = finder.castView(view, R.id.qqImage, "field 'qqImage'");
    view = finder.findRequiredView(source, R.id.loginLaout, "field 'loginLaout'");
    target.loginLaout = finder.castView(view, R.id.loginLaout, "field 'loginLaout'");
    view = finder.findRequiredView(source, R.id.phoneEt, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.phoneEt, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.sentCodeText, "field 'sentCodeText'");
    target.sentCodeText = finder.castView(view, R.id.sentCodeText, "field 'sentCodeText'");
    view = finder.findRequiredView(source, R.id.codeEt, "field 'codeEt'");
    target.codeEt = finder.castView(view, R.id.codeEt, "field 'codeEt'");
    view = finder.findRequiredView(source, R.id.passEt, "field 'passEt'");
    target.passEt = finder.castView(view, R.id.passEt, "field 'passEt'");
    view = finder.findRequiredView(source, R.id.see_password, "field 'seePassword'");
    target.seePassword = finder.castView(view, R.id.see_password, "field 'seePassword'");
    // This id comes from the com.base.view resource class, not the app's own R, so the inflated
    // layout must contain a view with that library id.
    view = finder.findRequiredView(source, com.base.view.R.id.image, "field 'image'");
    target.image = finder.castView(view, com.base.view.R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.agreementTv, "field 'agreementTv'");
    target.agreementTv = finder.castView(view, R.id.agreementTv, "field 'agreementTv'");
    view = finder.findRequiredView(source, R.id.loginTv, "field 'loginTv'");
    target.loginTv = finder.castView(view, R.id.loginTv, "field 'loginTv'");
    view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
    target.activityMain = finder.castView(view, R.id.activity_main, "field 'activityMain'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the activity keeps no reference to the old
   * views after unbinding. Listeners that were set on those views are left as they were.
   */
  @Override public void unbind(T target) {
    target.titleName = null;
    target.statesText = null;
    target.cancelTextView = null;
    target.toolbar = null;
    target.smart = null;
    target.weixinImage = null;
    target.qqImage = null;
    target.loginLaout = null;
    target.phoneEt = null;
    target.sentCodeText = null;
    target.codeEt = null;
    target.passEt = null;
    target.seePassword = null;
    target.image = null;
    target.agreementTv = null;
    target.loginTv = null;
    target.activityMain = null;
  }
}
