/*
 * Connects the logistics screen's fields to views in its layout by id and clears them again. bind
 * looks up each required view in source, casts it to the field's type and assigns it to the
 * target; unbind sets the same eight fields back to null so the activity no longer holds the
 * views.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.viewLogistics;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

/**
 * Generic in T so the same binder serves ViewLogisticsActivity and any subclass; it writes the
 * fields directly, which works because they are package-private and the binder sits in the same
 * package.
 */
public class ViewLogisticsActivity$$ViewBinder<T extends ViewLogisticsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The string passed with each id names the field for the error ButterKnife raises when that
     * view is missing or cannot be cast to the field's type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageView9, "field 'imageView9'");
        target.imageView9 = finder.castView(view, R.id.imageView9, "field 'imageView9'");
        view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
        target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
        view = finder.findRequiredView(source, R.id.orderDetail_img, "field 'orderDetailImg'");
        target.orderDetailImg = finder.castView(view, R.id.orderDetail_img, "field 'orderDetailImg'");
        view = finder.findRequiredView(source, R.id.view_logistics_gongsi, "field 'viewLogisticsGongsi'");
        target.viewLogisticsGongsi = finder.castView(view, R.id.view_logistics_gongsi, "field 'viewLogisticsGongsi'");
        view = finder.findRequiredView(source, R.id.view_logistics_biaohao, "field 'viewLogisticsBiaohao'");
        target.viewLogisticsBiaohao = finder.castView(view, R.id.view_logistics_biaohao, "field 'viewLogisticsBiaohao'");
        view = finder.findRequiredView(source, R.id.view_logistics_recyler_view, "field 'viewLogisticsRecylerView'");
        target.viewLogisticsRecylerView = finder.castView(view, R.id.view_logistics_recyler_view, "field 'viewLogisticsRecylerView'");
        view = finder.findRequiredView(source, R.id.have_bean, "field 'haveBean'");
        target.haveBean = finder.castView(view, R.id.have_bean, "field 'haveBean'");
        view = finder.findRequiredView(source, R.id.no_bean, "field 'noBean'");
        target.noBean = finder.castView(view, R.id.no_bean, "field 'noBean'");
    }

    /**
     * Nulls the same eight fields bind sets; a field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.imageView9 = null;
        target.textView3 = null;
        target.orderDetailImg = null;
        target.viewLogisticsGongsi = null;
        target.viewLogisticsBiaohao = null;
        target.viewLogisticsRecylerView = null;
        target.haveBean = null;
        target.noBean = null;
    }
}
