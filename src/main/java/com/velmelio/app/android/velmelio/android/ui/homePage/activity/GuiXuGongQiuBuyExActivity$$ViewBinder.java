/*
 * Binds the activity's two views, the back button and the price grid, into its fields by id, and
 * findRequiredView fails if either view is missing from the layout. unbind nulls the same fields
 * so the activity no longer holds the views.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class GuiXuGongQiuBuyExActivity$$ViewBinder<T extends GuiXuGongQiuBuyExActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.ex_price_recyler_view, "field 'exPriceRecylerView'");
        target.exPriceRecylerView = finder.castView(view, R.id.ex_price_recyler_view, "field 'exPriceRecylerView'");
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.exPriceRecylerView = null;
    }
}
