/*
 * Looks up each required child view of a TypeRecylerAdapter row by its id and assigns it to the
 * matching ViewHolder field, then clears those fields again on unbind. findRequiredView fails with
 * the quoted field description when an id is absent from the row, and castView converts the found
 * view to the field's declared type.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class TypeRecylerAdapter$ViewHolder$$ViewBinder<T extends TypeRecylerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_lv_item_tag, "field 'tvLvItemTag'");
        target.tvLvItemTag = finder.castView(view, R.id.tv_lv_item_tag, "field 'tvLvItemTag'");
        view = finder.findRequiredView(source, R.id.view_lv_item_line, "field 'viewLvItemLine'");
        // viewLvItemLine is declared as a plain View, so the found view is assigned without a
        // cast.
        target.viewLvItemLine = view;
        view = finder.findRequiredView(source, R.id.iv_lv_item_head, "field 'ivLvItemHead'");
        target.ivLvItemHead = finder.castView(view, R.id.iv_lv_item_head, "field 'ivLvItemHead'");
        view = finder.findRequiredView(source, R.id.tv_lv_item_name, "field 'tvLvItemName'");
        target.tvLvItemName = finder.castView(view, R.id.tv_lv_item_name, "field 'tvLvItemName'");
        view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
        target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    }

    /**
     * Nulls exactly the five fields that bind sets, so the holder keeps no references to the row's
     * views.
     */
    @Override public void unbind(T target) {
        target.tvLvItemTag = null;
        target.viewLvItemLine = null;
        target.ivLvItemHead = null;
        target.tvLvItemName = null;
        target.rl = null;
    }
}
