/*
 * Binds HpGQCenterFragment's recycler view and no-data layout from the inflated root by id,
 * failing through findRequiredView when either is missing, and nulls both fields on unbind.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class HpGQCenterFragment$$ViewBinder<T extends HpGQCenterFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.hp_gq_center_recyler_view, "field 'hpGqCenterRecylerView'");
        target.hpGqCenterRecylerView = finder.castView(view, R.id.hp_gq_center_recyler_view, "field 'hpGqCenterRecylerView'");
        view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
        target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    }

    @Override public void unbind(T target) {
        target.hpGqCenterRecylerView = null;
        target.noData = null;
    }
}
