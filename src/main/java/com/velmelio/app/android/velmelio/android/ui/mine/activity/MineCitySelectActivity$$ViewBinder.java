/*
 * Binds MineCitySelectActivity's back button and its two list views by id into the target's fields
 * and clears them again in unbind; each lookup fails with an error naming the field if the id is
 * absent from the layout.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class MineCitySelectActivity$$ViewBinder<T extends MineCitySelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.left_recyler_view, "field 'leftRecylerView'");
        target.leftRecylerView = finder.castView(view, R.id.left_recyler_view, "field 'leftRecylerView'");
        view = finder.findRequiredView(source, R.id.right_recyler_view, "field 'rightRecylerView'");
        target.rightRecylerView = finder.castView(view, R.id.right_recyler_view, "field 'rightRecylerView'");
    }

    /**
     * Must list the same fields that bind fills.
     */
    @Override public void unbind(T target) {
        target.back = null;
        target.leftRecylerView = null;
        target.rightRecylerView = null;
    }
}
