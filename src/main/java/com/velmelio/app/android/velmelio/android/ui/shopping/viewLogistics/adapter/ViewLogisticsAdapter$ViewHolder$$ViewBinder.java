/*
 * Looks up each of the six views of a logistics row by id inside the given source, casts each one
 * and stores it in the matching holder field; unbind sets those same fields back to null so the
 * holder no longer points at the views.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.viewLogistics.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class ViewLogisticsAdapter$ViewHolder$$ViewBinder<T extends ViewLogisticsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each id is found first and then cast, and the
        // quoted field name only labels the error the finder raises when a required view is absent
        // or has the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.view_1, "field 'view1'");
        target.view1 = (ImageView) finder.castView(view, R.id.view_1, "field 'view1'");
        // This id comes from com.base.view's R class, not the app's, so the row layout must use
        // that library id for the image.
        view = finder.findRequiredView(source, com.base.view.R.id.image, "field 'image'");
        target.image = (ImageView) finder.castView(view, com.base.view.R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.view_2, "field 'view2'");
        target.view2 = (ImageView) finder.castView(view, R.id.view_2, "field 'view2'");
        view = finder.findRequiredView(source, R.id.accept_Station, "field 'acceptStation'");
        target.acceptStation = (TextView) finder.castView(view, R.id.accept_Station, "field 'acceptStation'");
        view = finder.findRequiredView(source, R.id.accept_Time, "field 'acceptTime'");
        target.acceptTime = (TextView) finder.castView(view, R.id.accept_Time, "field 'acceptTime'");
        view = finder.findRequiredView(source, R.id.relative, "field 'relative'");
        target.relative = (LinearLayout) finder.castView(view, R.id.relative, "field 'relative'");
    }

    @Override
    public void unbind(T target) {
        target.view1 = null;
        target.image = null;
        target.view2 = null;
        target.acceptStation = null;
        target.acceptTime = null;
        target.relative = null;
    }
}
