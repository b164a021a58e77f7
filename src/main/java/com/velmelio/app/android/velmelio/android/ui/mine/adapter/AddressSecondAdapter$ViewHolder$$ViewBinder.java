/*
 * Finds the name text and the clickable row layout in source, requiring both to exist, and casts
 * them into the holder's two fields. unbind sets both fields back to null.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

import android.view.View;

public class AddressSecondAdapter$ViewHolder$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.mine.adapter.AddressSecondAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.left_item_name, "field 'leftItemName'");
    target.leftItemName = finder.castView(view, com.telbevio.gui.R.id.left_item_name, "field 'leftItemName'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.left_item, "field 'leftItem'");
    target.leftItem = finder.castView(view, com.telbevio.gui.R.id.left_item, "field 'leftItem'");
  }

  /**
   * Clears the two fields that bind set.
   */
  @Override public void unbind(T target) {
    target.leftItemName = null;
    target.leftItem = null;
  }
}
