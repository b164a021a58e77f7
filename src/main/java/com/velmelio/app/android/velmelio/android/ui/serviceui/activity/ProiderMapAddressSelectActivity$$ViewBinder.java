/*
 * Fills the view fields of ProiderMapAddressSelectActivity and clears them again. bind looks up
 * the back button, search bar, map view and list in the source by resource id and casts each one
 * into the matching field of the target. unbind sets the same four fields back to null.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.telbevio.gui.R;

public class ProiderMapAddressSelectActivity$$ViewBinder<T extends ProiderMapAddressSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is missing, and the quoted
    // field name goes into that error's message.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.search_ll, "field 'searchLl'");
    target.searchLl = (LinearLayout) finder.castView(view, R.id.search_ll, "field 'searchLl'");
    view = finder.findRequiredView(source, R.id.map, "field 'mMapView'");
    target.mMapView = (MapView) finder.castView(view, R.id.map, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.searchLl = null;
    target.mMapView = null;
    target.recyclerView = null;
  }
}
