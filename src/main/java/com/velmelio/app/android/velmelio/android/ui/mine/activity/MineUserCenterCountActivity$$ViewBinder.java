/*
 * Binds the activity's title text, cancel view and list view by looking each one up in the source
 * as a required view and casting it into the matching field on the target. The unbind method then
 * clears those same three fields, so the target holds no view references afterward. The fields are
 * package-private in the activity, which lets this binder in the same package assign them
 * directly.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.base.view.R;

public class MineUserCenterCountActivity$$ViewBinder<T extends MineUserCenterCountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, com.telbevio.gui.R.id.cancelTextView, "field 'cancelTextView'");
        target.cancelTextView = finder.castView(view, com.telbevio.gui.R.id.cancelTextView, "field 'cancelTextView'");
        view = finder.findRequiredView(source, com.telbevio.gui.R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, com.telbevio.gui.R.id.recycler_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.cancelTextView = null;
        target.recyclerView = null;
    }
}
