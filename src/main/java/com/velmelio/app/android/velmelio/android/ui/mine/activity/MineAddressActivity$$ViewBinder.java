/*
 * Binds five views of the address list screen into MineAddressActivity's fields by id and clears
 * the same five in unbind. findRequiredView fails when an id is absent from the source, so the
 * layout must hold every id listed here. castView then converts each view to its field's declared
 * type.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

public class MineAddressActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.mine.activity.MineAddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, com.telbevio.gui.R.id.statesText, "field 'statesText'");
        target.statesText = finder.castView(view, com.telbevio.gui.R.id.statesText, "field 'statesText'");
        view = finder.findRequiredView(source, com.telbevio.gui.R.id.cancelTextView, "field 'cancelTextView'");
        target.cancelTextView = finder.castView(view, com.telbevio.gui.R.id.cancelTextView, "field 'cancelTextView'");
        // 'add' is looked up in com.base.view.R, matching its @Bind. Pointing it at
        // com.telbevio.gui.R would look up a different id.
        view = finder.findRequiredView(source, com.base.view.R.id.add, "field 'add'");
        target.add = finder.castView(view, com.base.view.R.id.add, "field 'add'");
        // The id add_address feeds the field addAddress; the quoted text names the field and
        // appears only in the failure message.
        view = finder.findRequiredView(source, com.telbevio.gui.R.id.add_address, "field 'addAddress'");
        target.addAddress = finder.castView(view, com.telbevio.gui.R.id.add_address, "field 'addAddress'");
        view = finder.findRequiredView(source, com.telbevio.gui.R.id.address_recyler_view, "field 'addressRecylerView'");
        target.addressRecylerView = finder.castView(view, com.telbevio.gui.R.id.address_recyler_view, "field 'addressRecylerView'");
    }

    @Override
    public void unbind(T target) {
        // Unbind must null exactly the fields that bind set, so adding a binding also means adding
        // its line here.
        target.statesText = null;
        target.cancelTextView = null;
        target.add = null;
        target.addAddress = null;
        target.addressRecylerView = null;
    }
}
