/*
 * Binds the eleven views of one address row: for each id it finds the view in source, requiring it
 * to exist, and stores it in the holder's field for that role. Ten fields are turned into their
 * declared widget types with castView. viewss is declared as a plain View, so the found view is
 * assigned to it directly. unbind clears all eleven fields, so the holder drops its references to
 * the row's views.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

import android.view.View;

public class AddressListAdapter$ViewHolder$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.mine.adapter.AddressListAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each assignment reads the view that the findRequiredView just
    // before it returned.
    View view;
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.nameTv, "field 'nameTv'");
    target.nameTv = finder.castView(view, com.telbevio.gui.R.id.nameTv, "field 'nameTv'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.phoneTv, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, com.telbevio.gui.R.id.phoneTv, "field 'phoneTv'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.addressRl, "field 'addressRl'");
    target.addressRl = finder.castView(view, com.telbevio.gui.R.id.addressRl, "field 'addressRl'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.addressTv, "field 'addressTv'");
    target.addressTv = finder.castView(view, com.telbevio.gui.R.id.addressTv, "field 'addressTv'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.addressSelectIv, "field 'addressSelectIv'");
    target.addressSelectIv = finder.castView(view, com.telbevio.gui.R.id.addressSelectIv, "field 'addressSelectIv'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.UsualaddressTv, "field 'UsualaddressTv'");
    target.UsualaddressTv = finder.castView(view, com.telbevio.gui.R.id.UsualaddressTv, "field 'UsualaddressTv'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.ususl_address, "field 'ususlAddress'");
    target.ususlAddress = finder.castView(view, com.telbevio.gui.R.id.ususl_address, "field 'ususlAddress'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.deleteTv, "field 'deleteTv'");
    target.deleteTv = finder.castView(view, com.telbevio.gui.R.id.deleteTv, "field 'deleteTv'");
    // No castView is needed here because the field type is View itself, so any view with this id
    // is accepted.
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.viewss, "field 'viewss'");
    target.viewss = view;
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.changeTv, "field 'changeTv'");
    target.changeTv = finder.castView(view, com.telbevio.gui.R.id.changeTv, "field 'changeTv'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.address_layout, "field 'addressLayout'");
    target.addressLayout = finder.castView(view, com.telbevio.gui.R.id.address_layout, "field 'addressLayout'");
  }

  /**
   * Clears the same eleven fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.nameTv = null;
    target.phoneTv = null;
    target.addressRl = null;
    target.addressTv = null;
    target.addressSelectIv = null;
    target.UsualaddressTv = null;
    target.ususlAddress = null;
    target.deleteTv = null;
    target.viewss = null;
    target.changeTv = null;
    target.addressLayout = null;
  }
}
