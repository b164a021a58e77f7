/*
 * Finds the search EditText, the cancel TextView and the result RecyclerView in the source by id,
 * casts each to its field type and assigns it to the activity; unbind nulls the same three fields.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class ProviderMapAddressSearchActivity$$ViewBinder<T extends ProviderMapAddressSearchActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.search_edit, "field 'searchEdit'");
        // castView checks that the found view has the field's type, and the "field '...'" text is
        // used by ButterKnife when reporting a missing or mismatched view.
        target.searchEdit = (EditText) finder.castView(view, R.id.search_edit, "field 'searchEdit'");
        view = (View) finder.findRequiredView(source, R.id.cancle, "field 'cancle'");
        target.cancle = (TextView) finder.castView(view, R.id.cancle, "field 'cancle'");
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the views after unbinding.
        target.searchEdit = null;
        target.cancle = null;
        target.recyclerView = null;
    }

}
