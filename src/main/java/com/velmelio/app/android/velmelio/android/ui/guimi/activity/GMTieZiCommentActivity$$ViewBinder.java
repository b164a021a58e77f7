/*
 * Connects the six views that GMTieZiCommentActivity declares to layout views with the same ids,
 * and clears them on unbind. These are the cancel and send buttons, the toolbar, the text box, the
 * image grid and the image counter.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.utilsview.NoScrollGridView;

public class GMTieZiCommentActivity$$ViewBinder<T extends GMTieZiCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.cancelTextView, "field 'cancelTextView'");
    target.cancelTextView = (TextView) finder.castView(view, R.id.cancelTextView, "field 'cancelTextView'");
    view = (View) finder.findRequiredView(source, R.id.pushTextView, "field 'pushTextView'");
    target.pushTextView = (TextView) finder.castView(view, R.id.pushTextView, "field 'pushTextView'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.tiezi_edit, "field 'tieziEdit'");
    target.tieziEdit = (EditText) finder.castView(view, R.id.tiezi_edit, "field 'tieziEdit'");
    // mGridView is cast to the app's NoScrollGridView, so the layout view with id mGridView must
    // be of that type or the cast fails.
    view = (View) finder.findRequiredView(source, R.id.mGridView, "field 'mGridView'");
    target.mGridView = (NoScrollGridView) finder.castView(view, R.id.mGridView, "field 'mGridView'");
    view = (View) finder.findRequiredView(source, R.id.imageCount, "field 'imageCount'");
    target.imageCount = (TextView) finder.castView(view, R.id.imageCount, "field 'imageCount'");
  }

  /**
   * Drops the references to all six views. The static bmp list and the activity's other non-view
   * fields are left untouched.
   */
  @Override public void unbind(T target) {
    target.cancelTextView = null;
    target.pushTextView = null;
    target.toolbar = null;
    target.tieziEdit = null;
    target.mGridView = null;
    target.imageCount = null;
  }
}
