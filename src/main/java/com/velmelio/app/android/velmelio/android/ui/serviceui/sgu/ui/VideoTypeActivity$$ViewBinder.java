/*
 * Binds VideoTypeActivity's four views (back, title, list and search icon) from their resource
 * ids, failing with the quoted field name if one is missing or has the wrong type, and nulls the
 * same four in unbind. The title id comes from com.base.view.R rather than the app's R, so it has
 * to match the activity's @Bind annotation.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class VideoTypeActivity$$ViewBinder<T extends VideoTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.base.view.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.search_iv, "field 'searchIv'");
    target.searchIv = finder.castView(view, R.id.search_iv, "field 'searchIv'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.searchIv = null;
  }
}
