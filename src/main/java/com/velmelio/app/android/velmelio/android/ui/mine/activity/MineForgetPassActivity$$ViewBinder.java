/*
 * Connects MineForgetPassActivity's ten view fields to its layout: bind finds each by id in source
 * and assigns it, cast to the field's type, to the target, and unbind sets the same ten fields to
 * null.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class MineForgetPassActivity$$ViewBinder<T extends MineForgetPassActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws with the quoted field name when an id such as R.id.passEt or
     * R.id.see_password is absent. castView requires the found view to be of the field's declared
     * type, for example CountDownTimeButton for sentCodeText.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
        view = finder.findRequiredView(source, R.id.passEt, "field 'passEt'");
        target.passEt = finder.castView(view, R.id.passEt, "field 'passEt'");
        view = finder.findRequiredView(source, R.id.see_password, "field 'seePassword'");
        target.seePassword = finder.castView(view, R.id.see_password, "field 'seePassword'");
        view = finder.findRequiredView(source, R.id.loginTv, "field 'loginTv'");
        target.loginTv = finder.castView(view, R.id.loginTv, "field 'loginTv'");
        view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
        target.activityMain = finder.castView(view, R.id.activity_main, "field 'activityMain'");
    }

    /**
     * Releases the view references so the activity holds none after unbinding; this list must stay
     * in step with bind, or a removed view stays referenced.
     */
    @Override public void unbind(T target) {
        target.titleName = null;
        target.cancelTextView = null;
        target.toolbar = null;
        target.phoneEt = null;
        target.sentCodeText = null;
        target.codeEt = null;
        target.passEt = null;
        target.seePassword = null;
        target.loginTv = null;
        target.activityMain = null;
    }
}
