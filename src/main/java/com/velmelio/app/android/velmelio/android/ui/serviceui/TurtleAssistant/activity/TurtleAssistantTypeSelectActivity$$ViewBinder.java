/*
 * Binds five views of TurtleAssistantTypeSelectActivity into its fields by resource id, and clears
 * them again. Each lookup is a pair: findRequiredView locates the view in source and fails with
 * the quoted field description if the id is absent, then castView converts the view to the field's
 * declared type.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class TurtleAssistantTypeSelectActivity$$ViewBinder<T extends TurtleAssistantTypeSelectActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The title id comes from com.base.view.R, not the app's own R class.
    view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.base.view.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.sure_select, "field 'sureSelect'");
    target.sureSelect = finder.castView(view, R.id.sure_select, "field 'sureSelect'");
    view = finder.findRequiredView(source, R.id.archives_type_recycler_view, "field 'archivesTypeRecyclerView'");
    target.archivesTypeRecyclerView = finder.castView(view, R.id.archives_type_recycler_view, "field 'archivesTypeRecyclerView'");
    view = finder.findRequiredView(source, R.id.archives_type_img, "field 'archivesTypeImg'");
    target.archivesTypeImg = finder.castView(view, R.id.archives_type_img, "field 'archivesTypeImg'");
  }

  /**
   * Sets every bound field to null so the activity keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.sureSelect = null;
    target.archivesTypeRecyclerView = null;
    target.archivesTypeImg = null;
  }
}
