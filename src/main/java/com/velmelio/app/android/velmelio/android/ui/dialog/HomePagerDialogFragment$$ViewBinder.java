/*
 * Wires the six views of a HomePagerDialogFragment: bind looks each one up by resource id in
 * source, casts it and stores it in the matching package-visible field of target, and unbind sets
 * those same six fields back to null. findRequiredView is used for every lookup, so a layout
 * lacking any of these ids makes the bind fail rather than leaving a field null.
 */
package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class HomePagerDialogFragment$$ViewBinder<T extends HomePagerDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field text is only a description handed to the finder for its error messages;
        // the id argument alone picks the view.
        view = finder.findRequiredView(source, R.id.gongqiu_popup, "field 'gongqiuPopup'");
        target.gongqiuPopup = finder.castView(view, R.id.gongqiu_popup, "field 'gongqiuPopup'");
        view = finder.findRequiredView(source, R.id.tiezi_popup, "field 'tieziPopup'");
        target.tieziPopup = finder.castView(view, R.id.tiezi_popup, "field 'tieziPopup'");
        view = finder.findRequiredView(source, R.id.hosipit_popup, "field 'hosipitPopup'");
        target.hosipitPopup = finder.castView(view, R.id.hosipit_popup, "field 'hosipitPopup'");
        view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
        target.delete = finder.castView(view, R.id.delete, "field 'delete'");
        view = finder.findRequiredView(source, R.id.provider_popup, "field 'providerPopup'");
        target.providerPopup = finder.castView(view, R.id.provider_popup, "field 'providerPopup'");
        view = finder.findRequiredView(source, R.id.trend_popup, "field 'trendPopup'");
        target.trendPopup = finder.castView(view, R.id.trend_popup, "field 'trendPopup'");
    }

    @Override public void unbind(T target) {
        target.gongqiuPopup = null;
        target.tieziPopup = null;
        target.hosipitPopup = null;
        target.delete = null;
        target.providerPopup = null;
        target.trendPopup = null;
    }
}
