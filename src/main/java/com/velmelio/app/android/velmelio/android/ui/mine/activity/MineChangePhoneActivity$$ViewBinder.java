/*
 * Connects MineChangePhoneActivity's view fields to its layout: bind looks up ten views by id in
 * the given source and stores each in the target, cast to the field's type, and unbind clears the
 * same ten fields.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class MineChangePhoneActivity$$ViewBinder<T extends MineChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * If an id is missing from the layout, findRequiredView fails with an error naming the field,
     * so a layout edit that drops one of these ids breaks binding when the screen starts. castView
     * then casts the view to the field's declared type, so the view's class in the layout must
     * match that field.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
        view = finder.findRequiredView(source, R.id.cancelTextView, "field 'cancelTextView'");
        target.cancelTextView = finder.castView(view, R.id.cancelTextView, "field 'cancelTextView'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.confrmTv, "field 'confrmTv'");
        target.confrmTv = finder.castView(view, R.id.confrmTv, "field 'confrmTv'");
        view = finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
        target.phoneEt = finder.castView(view, R.id.phone_et, "field 'phoneEt'");
        view = finder.findRequiredView(source, R.id.sentCodeText, "field 'sentCodeText'");
        target.sentCodeText = finder.castView(view, R.id.sentCodeText, "field 'sentCodeText'");
        view = finder.findRequiredView(source, R.id.codeEt, "field 'codeEt'");
        target.codeEt = finder.castView(view, R.id.codeEt, "field 'codeEt'");
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.loginTv, "field 'loginTv'");
        target.loginTv = finder.castView(view, R.id.loginTv, "field 'loginTv'");
        view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
        target.activityMain = finder.castView(view, R.id.activity_main, "field 'activityMain'");
    }

    /**
     * Sets every field bound above back to null so the activity no longer holds its views; a field
     * added to bind needs a matching line here.
     */
    @Override public void unbind(T target) {
        target.titleName = null;
        target.cancelTextView = null;
        target.toolbar = null;
        target.confrmTv = null;
        target.phoneEt = null;
        target.sentCodeText = null;
        target.codeEt = null;
        target.phone = null;
        target.loginTv = null;
        target.activityMain = null;
    }
}
