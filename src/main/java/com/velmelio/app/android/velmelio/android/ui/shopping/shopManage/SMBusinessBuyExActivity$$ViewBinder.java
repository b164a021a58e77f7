/*
 * Connects the activity's back button and price grid fields to their views by id on bind, and
 * clears both fields on unbind.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMBusinessBuyExActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMBusinessBuyExActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field in ButterKnife's error if the layout has no view with
        // this id.
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.ex_price_recyler_view, "field 'exPriceRecylerView'");
        target.exPriceRecylerView = finder.castView(view, R.id.ex_price_recyler_view, "field 'exPriceRecylerView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields on unbind stops the activity from keeping references to views after
        // they are gone.
        target.back = null;
        target.exPriceRecylerView = null;
    }
}
