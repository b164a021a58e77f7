/*
 * Fills the eleven view fields of MineAddressChangeActivity from the bound source and nulls them
 * on unbind. Each id is looked up with findRequiredView, which fails if the source lacks it.
 * castView then converts the view to the field's declared type, so a layout change that swaps a
 * widget's type breaks binding at that line.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

public class MineAddressChangeActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.mine.activity.MineAddressChangeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Lookups run in field order; a failure stops binding there and leaves the later fields
        // unset.
        view = finder.findRequiredView(source, com.telbevio.gui.R.id.back, "field 'back'");
        target.back = finder.castView(view, com.telbevio.gui.R.id.back, "field 'back'");
        view = finder.findRequiredView(source, com.telbevio.gui.R.id.nameEt, "field 'nameEt'");
        target.nameEt = finder.castView(view, com.telbevio.gui.R.id.nameEt, "field 'nameEt'");
        view = finder.findRequiredView(source, com.telbevio.gui.R.id.phoneEt, "field 'phoneEt'");
        target.phoneEt = finder.castView(view, com.telbevio.gui.R.id.phoneEt, "field 'phoneEt'");
        // city_name and city_layout map to cityName and cityLayout; the quoted text is the field
        // name reported if the lookup fails.
        view = finder.findRequiredView(source, com.telbevio.gui.R.id.city_name, "field 'cityName'");
        target.cityName = finder.castView(view, com.telbevio.gui.R.id.city_name, "field 'cityName'");
        view = finder.findRequiredView(source, com.telbevio.gui.R.id.city_layout, "field 'cityLayout'");
        target.cityLayout = finder.castView(view, com.telbevio.gui.R.id.city_layout, "field 'cityLayout'");
        view = finder.findRequiredView(source, com.telbevio.gui.R.id.address_edit, "field 'addressEdit'");
        target.addressEdit = finder.castView(view, com.telbevio.gui.R.id.address_edit, "field 'addressEdit'");
        view = finder.findRequiredView(source, com.telbevio.gui.R.id.commit, "field 'commit'");
        target.commit = finder.castView(view, com.telbevio.gui.R.id.commit, "field 'commit'");
        // usual_set_n, usual_set_y and usual_set are bound separately, because the activity
        // toggles the visibility of the first two from clicks on the third.
        view = finder.findRequiredView(source, com.telbevio.gui.R.id.usual_set_n, "field 'usualSetN'");
        target.usualSetN = finder.castView(view, com.telbevio.gui.R.id.usual_set_n, "field 'usualSetN'");
        view = finder.findRequiredView(source, com.telbevio.gui.R.id.usual_set_y, "field 'usualSetY'");
        target.usualSetY = finder.castView(view, com.telbevio.gui.R.id.usual_set_y, "field 'usualSetY'");
        view = finder.findRequiredView(source, com.telbevio.gui.R.id.usual_set, "field 'usualSet'");
        target.usualSet = finder.castView(view, com.telbevio.gui.R.id.usual_set, "field 'usualSet'");
        // 'title' comes from com.base.view.R to match its @Bind, while the other ids come from
        // com.telbevio.gui.R. Keep each id with its own R class.
        view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
        target.title = finder.castView(view, com.base.view.R.id.title, "field 'title'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same eleven fields that bind assigned, title included; keep both lists in step
        // when a view is added.
        target.back = null;
        target.nameEt = null;
        target.phoneEt = null;
        target.cityName = null;
        target.cityLayout = null;
        target.addressEdit = null;
        target.commit = null;
        target.usualSetN = null;
        target.usualSetY = null;
        target.usualSet = null;
        target.title = null;
    }
}
