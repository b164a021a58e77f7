/*
 * Connects the archive list row holder's seven view fields to the views in an inflated row, and
 * clears them again. bind looks up each id as a required view and casts it to the field's declared
 * type. unbind sets every field back to null so the holder stops referencing the row's views. The
 * quoted text passed with each lookup names the field, and ButterKnife uses it to describe a view
 * that is missing or has the wrong type.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.WordWrapView;

public class TAArchivesListAdapter$ViewHolder$$ViewBinder<T extends TAArchivesListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order and each one throws when its view is missing, so a failure partway
   * through leaves the later fields unbound.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The same id appears in the lookup and the cast so that a wrong-type failure names the view
    // that was actually found.
    view = finder.findRequiredView(source, R.id.archives_face, "field 'archivesFace'");
    target.archivesFace = (CircleImageView) finder.castView(view, R.id.archives_face, "field 'archivesFace'");
    view = finder.findRequiredView(source, R.id.archives_name, "field 'archivesName'");
    target.archivesName = (TextView) finder.castView(view, R.id.archives_name, "field 'archivesName'");
    view = finder.findRequiredView(source, R.id.wordWrap, "field 'wordWrap'");
    target.wordWrap = (WordWrapView) finder.castView(view, R.id.wordWrap, "field 'wordWrap'");
    view = finder.findRequiredView(source, R.id.archives_time, "field 'archivesTime'");
    target.archivesTime = (TextView) finder.castView(view, R.id.archives_time, "field 'archivesTime'");
    view = finder.findRequiredView(source, R.id.archives_delete, "field 'archivesDelete'");
    target.archivesDelete = (ImageView) finder.castView(view, R.id.archives_delete, "field 'archivesDelete'");
    view = finder.findRequiredView(source, R.id.archives_list, "field 'archivesList'");
    target.archivesList = (RelativeLayout) finder.castView(view, R.id.archives_list, "field 'archivesList'");
    view = finder.findRequiredView(source, R.id.archives_add, "field 'archivesAdd'");
    target.archivesAdd = (LinearLayout) finder.castView(view, R.id.archives_add, "field 'archivesAdd'");
  }

  /**
   * Must clear exactly the fields that bind sets, so a view added to the holder needs a line in
   * both methods.
   */
  @Override public void unbind(T target) {
    target.archivesFace = null;
    target.archivesName = null;
    target.wordWrap = null;
    target.archivesTime = null;
    target.archivesDelete = null;
    target.archivesList = null;
    target.archivesAdd = null;
  }
}
