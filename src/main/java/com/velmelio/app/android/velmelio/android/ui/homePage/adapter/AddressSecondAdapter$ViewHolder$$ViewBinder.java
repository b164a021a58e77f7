/*
 * Fills a city row holder's leftItemName text view and leftItem container by id from the row view,
 * throwing if either id is absent; unbind clears both references.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class AddressSecondAdapter$ViewHolder$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.homePage.adapter.AddressSecondAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_item_name, "field 'leftItemName'");
    target.leftItemName = finder.castView(view, R.id.left_item_name, "field 'leftItemName'");
    view = finder.findRequiredView(source, R.id.left_item, "field 'leftItem'");
    target.leftItem = finder.castView(view, R.id.left_item, "field 'leftItem'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields drops the holder's hold on the row's views.
    target.leftItemName = null;
    target.leftItem = null;
  }
}
