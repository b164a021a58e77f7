/*
 * Binds the liveness ViewHolder's face image and name fields to the row views with the matching
 * ids, and unbind clears both fields so the holder releases those views.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class GMLivenessAdapter$ViewHolder$$ViewBinder<T extends GMLivenessAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.people_face, "field 'peopleFace'");
    target.peopleFace = finder.castView(view, R.id.people_face, "field 'peopleFace'");
    view = finder.findRequiredView(source, R.id.people_name, "field 'peopleName'");
    target.peopleName = finder.castView(view, R.id.people_name, "field 'peopleName'");
  }
  @Override public void unbind(T target) {
    target.peopleFace = null;
    target.peopleName = null;
  }
}
