/*
 * Copies two views from the bound source into the activity's back and textview fields and clears
 * them again on unbind. The fields must be visible within the package for these assignments to
 * compile.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

public class MineAboutYongHuXieYiGuiActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.mine.activity.MineAboutYongHuXieYiGuiActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, com.telbevio.gui.R.id.back, "field 'back'");
        target.back = finder.castView(view, com.telbevio.gui.R.id.back, "field 'back'");
        view = finder.findRequiredView(source, com.telbevio.gui.R.id.textview, "field 'textview'");
        target.textview = finder.castView(view, com.telbevio.gui.R.id.textview, "field 'textview'");
    }

    @Override
    public void unbind(T target) {
        // Drops the view references so the activity no longer holds them after unbinding.
        target.back = null;
        target.textview = null;
    }
}
