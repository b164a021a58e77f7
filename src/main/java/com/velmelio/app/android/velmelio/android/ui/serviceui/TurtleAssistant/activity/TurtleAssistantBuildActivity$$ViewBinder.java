/*
 * Connects the build activity to its layout. bind looks up each of ten views in the source by
 * resource id and stores it, cast to the field's type, in the matching field of the target, and
 * unbind sets the same ten fields back to null. The fields stay null until bind runs, so the
 * activity must bind before it reads any of them.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

/**
 * Works for TurtleAssistantBuildActivity or a subclass, so every field named here must exist on
 * that class with a view type that matches the layout.
 */
public class TurtleAssistantBuildActivity$$ViewBinder<T extends TurtleAssistantBuildActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One view variable is reused for every lookup, and each find-then-cast pair must use the
        // same id; the quoted text names the field in the library's error when a required view is
        // absent.
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The title id comes from com.base.view.R, while the other nine ids come from the app's R
        // class.
        view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
        target.title = finder.castView(view, com.base.view.R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.select_img, "field 'selectImg'");
        target.selectImg = finder.castView(view, R.id.select_img, "field 'selectImg'");
        view = finder.findRequiredView(source, R.id.edit_numb, "field 'editNumb'");
        target.editNumb = finder.castView(view, R.id.edit_numb, "field 'editNumb'");
        view = finder.findRequiredView(source, R.id.standard_text, "field 'standardText'");
        target.standardText = finder.castView(view, R.id.standard_text, "field 'standardText'");
        view = finder.findRequiredView(source, R.id.select_standard, "field 'selectStandard'");
        target.selectStandard = finder.castView(view, R.id.select_standard, "field 'selectStandard'");
        view = finder.findRequiredView(source, R.id.en_text, "field 'enText'");
        target.enText = finder.castView(view, R.id.en_text, "field 'enText'");
        view = finder.findRequiredView(source, R.id.select_en, "field 'selectEn'");
        target.selectEn = finder.castView(view, R.id.select_en, "field 'selectEn'");
        view = finder.findRequiredView(source, R.id.publish, "field 'publish'");
        target.publish = finder.castView(view, R.id.publish, "field 'publish'");
        view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
        target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field lets the views be released with the layout, and any use of
        // these fields after unbind sees null.
        target.back = null;
        target.title = null;
        target.selectImg = null;
        target.editNumb = null;
        target.standardText = null;
        target.selectStandard = null;
        target.enText = null;
        target.selectEn = null;
        target.publish = null;
        target.editName = null;
    }
}
