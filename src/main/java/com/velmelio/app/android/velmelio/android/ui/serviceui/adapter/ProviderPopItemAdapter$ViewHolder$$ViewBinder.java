/*
 * ButterKnife view binder for ProviderPopItemAdapter.ViewHolder. bind fills view1, tv1 and ll1
 * from the source by id, and unbind nulls all three.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class ProviderPopItemAdapter$ViewHolder$$ViewBinder<T extends ProviderPopItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
        // view1 is declared as a plain View, so it is assigned without the castView step used for
        // the other two fields.
        target.view1 = view;
        view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
        target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
        view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
        target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
    }

    @Override
    public void unbind(T target) {
        target.view1 = null;
        target.tv1 = null;
        target.ll1 = null;
    }
}
