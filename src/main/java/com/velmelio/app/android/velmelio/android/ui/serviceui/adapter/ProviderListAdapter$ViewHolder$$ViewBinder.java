/*
 * ButterKnife view binder for ProviderListAdapter.ViewHolder. bind looks up each of the seven row
 * views by resource id in the source and casts it into the holder field of the same name. unbind
 * sets those same seven fields back to null. The quoted string with each lookup names the field,
 * so a failed lookup or cast reports which field it was.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ProviderListAdapter$ViewHolder$$ViewBinder<T extends ProviderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null. A row layout missing any of these ids
        // therefore fails while the holder is being built, not later in onBindViewHolder.
        view = finder.findRequiredView(source, R.id.provider_iv, "field 'providerIv'");
        target.providerIv = finder.castView(view, R.id.provider_iv, "field 'providerIv'");
        view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.cheng_iv, "field 'chengIv'");
        target.chengIv = finder.castView(view, R.id.cheng_iv, "field 'chengIv'");
        view = finder.findRequiredView(source, R.id.typename_tv, "field 'typenameTv'");
        target.typenameTv = finder.castView(view, R.id.typename_tv, "field 'typenameTv'");
        view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
        target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
        view = finder.findRequiredView(source, R.id.view_tv, "field 'viewTv'");
        target.viewTv = finder.castView(view, R.id.view_tv, "field 'viewTv'");
        view = finder.findRequiredView(source, R.id.provider_layout, "field 'providerLayout'");
        target.providerLayout = finder.castView(view, R.id.provider_layout, "field 'providerLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field bound above drops the holder's references to the row views. Keep
        // this list in step with bind when a field is added.
        target.providerIv = null;
        target.nameTv = null;
        target.chengIv = null;
        target.typenameTv = null;
        target.addressTv = null;
        target.viewTv = null;
        target.providerLayout = null;
    }
}
