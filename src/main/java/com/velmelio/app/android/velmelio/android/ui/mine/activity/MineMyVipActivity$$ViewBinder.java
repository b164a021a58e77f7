/*
 * Binds the five view fields of MineMyVipActivity to views looked up by id in a source, and clears
 * them again on unbind. bind fetches each required view, then casts it to the field's type. It
 * passes a field description so a failure names the field. unbind nulls the same five fields, so
 * the activity stops holding the views.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class MineMyVipActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyVipActivity>
        implements ButterKnife.ViewBinder<T> {
    public MineMyVipActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // ButterKnife's findRequiredView throws when no view has the id, so a layout lacking any
        // of these ids stops binding at that field.
        View view = finder.findRequiredView(source, R.id.cancelTextView, "field \'cancelTextView\'");
        target.cancelTextView = (ImageView) finder.castView(view, R.id.cancelTextView, "field \'cancelTextView\'");
        view = finder.findRequiredView(source, R.id.toolbar, "field \'toolbar\'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field \'toolbar\'");
        // The bottom id comes from com.base.view.R rather than com.telbevio.gui.R, matching the
        // activity's @Bind on bottom, whose R is imported from com.base.view.
        view = finder.findRequiredView(source, com.base.view.R.id.bottom, "field \'bottom\'");
        target.bottom = (LinearLayout) finder.castView(view, com.base.view.R.id.bottom, "field \'bottom\'");
        view = finder.findRequiredView(source, R.id.bottom_tv, "field \'bottomTv\'");
        target.bottomTv = (TextView) finder.castView(view, R.id.bottom_tv, "field \'bottomTv\'");
        view = finder.findRequiredView(source, R.id.webView, "field \'webView\'");
        target.webView = (WebView) finder.castView(view, R.id.webView, "field \'webView\'");
    }

    @Override
    public void unbind(T target) {
        // Cleared in the same set that bind assigns, so after unbind no bound field is used until
        // bind runs again.
        target.cancelTextView = null;
        target.toolbar = null;
        target.bottom = null;
        target.bottomTv = null;
        target.webView = null;
    }
}
