/*
 * Binds five views of an SGUVideoAboutActivity layout onto the activity's annotated fields, and
 * clears them again on unbind. For each field, bind looks the id up in the source and casts the
 * result to the field's type. unbind sets each field to null, so after it the activity no longer
 * holds those views.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SGUVideoAboutActivity$$ViewBinder<T extends SGUVideoAboutActivity> implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView fails rather than returning
        // nothing when an id is absent. The quoted field name is the text used in any error.
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.news_title, "field 'newsTitle'");
        target.newsTitle = finder.castView(view, R.id.news_title, "field 'newsTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.search_iv, "field 'searchIv'");
        target.searchIv = finder.castView(view, R.id.search_iv, "field 'searchIv'");
    }

    @Override 
    public void unbind(T target) {
        // Each field that bind sets is nulled here, in the same set of five.
        target.back = null;
        target.newsTitle = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.searchIv = null;
    }
}
