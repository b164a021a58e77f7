/*
 * Binds the activity's views for ButterKnife. bind finds the back view and the price recycler view
 * by id, casts them and stores them in the target's fields. unbind sets both fields to null.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class GuiXuGongQiuBuyTopActivity$$ViewBinder<T extends GuiXuGongQiuBuyTopActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing, so a layout without either view breaks
        // binding.
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.top_price_recyler_view, "field 'topPriceRecylerView'");
        target.topPriceRecylerView = finder.castView(view, R.id.top_price_recyler_view, "field 'topPriceRecylerView'");
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.topPriceRecylerView = null;
    }
}
