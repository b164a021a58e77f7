/*
 * ButterKnife view binder for ProviderMapPoiAdapter.ViewHolder. bind finds the title, detail and
 * row-layout views by id and casts each one into its holder field, throwing if any is missing.
 * unbind nulls the same three fields.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class ProviderMapPoiAdapter$ViewHolder$$ViewBinder<T extends ProviderMapPoiAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.address_title, "field 'addressTitle'");
        target.addressTitle = finder.castView(view, R.id.address_title, "field 'addressTitle'");
        view = finder.findRequiredView(source, R.id.address_detail, "field 'addressDetail'");
        target.addressDetail = finder.castView(view, R.id.address_detail, "field 'addressDetail'");
        view = finder.findRequiredView(source, R.id.address_ll, "field 'addressLl'");
        target.addressLl = finder.castView(view, R.id.address_ll, "field 'addressLl'");
    }

    @Override
    public void unbind(T target) {
        target.addressTitle = null;
        target.addressDetail = null;
        target.addressLl = null;
    }
}
