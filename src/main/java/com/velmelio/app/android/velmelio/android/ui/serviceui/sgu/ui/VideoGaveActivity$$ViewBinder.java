/*
 * Binds the six views of VideoGaveActivity's layout to the activity's fields and releases them
 * again. bind finds each view by resource id with findRequiredView and casts it to the field's
 * type. A missing id or a wrong type therefore fails when bind runs, and the error message names
 * the quoted field. unbind nulls the same six fields, so any field added to or removed from bind
 * must be mirrored there.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class VideoGaveActivity$$ViewBinder<T extends VideoGaveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up and cast before the field is assigned, so a failure stops binding at that
   * view and leaves the fields after it unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.news_title, "field 'newsTitle'");
    target.newsTitle = finder.castView(view, R.id.news_title, "field 'newsTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.gave_ll, "field 'gaveLl'");
    target.gaveLl = finder.castView(view, R.id.gave_ll, "field 'gaveLl'");
  }

  /**
   * Clears the references that bind set, so the activity no longer holds its views once unbound.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.newsTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.textView2 = null;
    target.gaveLl = null;
  }
}
