/*
 * Looks up six required views by id in the source and stores each one, cast to its field's type,
 * on a NewsSubmitActivity target. unbind later clears the same six fields so the target stops
 * holding the views.
 */
package com.velmelio.app.android.velmelio.android.ui.news.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.utilsview.NoScrollGridView;

public class NewsSubmitActivity$$ViewBinder<T extends NewsSubmitActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv'");
        target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
        view = finder.findRequiredView(source, R.id.edit_title, "field 'editTitle'");
        target.editTitle = finder.castView(view, R.id.edit_title, "field 'editTitle'");
        view = finder.findRequiredView(source, R.id.edit_des, "field 'editDes'");
        target.editDes = finder.castView(view, R.id.edit_des, "field 'editDes'");
        view = finder.findRequiredView(source, R.id.mGridView, "field 'mGridView'");
        target.mGridView = finder.castView(view, R.id.mGridView, "field 'mGridView'");
        view = finder.findRequiredView(source, R.id.imageCount, "field 'imageCount'");
        target.imageCount = finder.castView(view, R.id.imageCount, "field 'imageCount'");
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.submitTv = null;
        target.editTitle = null;
        target.editDes = null;
        target.mGridView = null;
        target.imageCount = null;
    }
}
