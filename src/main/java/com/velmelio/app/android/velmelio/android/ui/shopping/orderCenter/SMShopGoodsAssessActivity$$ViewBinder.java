/*
 * Connects the goods-assessment screen's back button, confirm text and goods list to the
 * activity's fields, and releases them again. bind looks up each view by its id as a required view
 * and casts it to the field's declared type, so an absent id fails during binding with the quoted
 * field name in the error. unbind sets the same three fields to null so the activity stops holding
 * the views.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMShopGoodsAssessActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.SMShopGoodsAssessActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.confirm, "field 'confirm'");
        target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
        view = finder.findRequiredView(source, R.id.or_goods_assess, "field 'orGoodsAssess'");
        target.orGoodsAssess = finder.castView(view, R.id.or_goods_assess, "field 'orGoodsAssess'");
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.confirm = null;
        target.orGoodsAssess = null;
    }
}
