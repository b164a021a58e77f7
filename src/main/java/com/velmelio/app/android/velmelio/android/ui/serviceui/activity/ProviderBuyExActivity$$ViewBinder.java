/*
 * Looks up the back TextView and the price RecyclerView in the given source by id and stores them
 * in the activity's fields, and unbind clears both fields again.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class ProviderBuyExActivity$$ViewBinder<T extends ProviderBuyExActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The "field '...'" text passed with each id is used by ButterKnife when reporting a
        // missing view or a wrong view type.
        view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = (TextView) finder.castView(view, R.id.back, "field 'back'");
        view = (View) finder.findRequiredView(source, R.id.ex_price_recyler_view, "field 'exPriceRecylerView'");
        target.exPriceRecylerView = (RecyclerView) finder.castView(view, R.id.ex_price_recyler_view, "field 'exPriceRecylerView'");
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.exPriceRecylerView = null;
    }

}
