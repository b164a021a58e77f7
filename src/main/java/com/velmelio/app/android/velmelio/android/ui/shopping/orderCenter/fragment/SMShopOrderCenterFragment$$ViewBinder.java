/*
 * bind must run after the fragment's layout is inflated so both ids can be found; unbind clears
 * the fields so the fragment keeps no views once they are gone.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

/**
 * Fills the two view fields of SMShopOrderCenterFragment from its layout.
 */
public class SMShopOrderCenterFragment$$ViewBinder<T extends SMShopOrderCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is absent from source,
    // rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.no_order, "field 'noOrder'");
    target.noOrder = finder.castView(view, R.id.no_order, "field 'noOrder'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.noOrder = null;
    target.recyclerView = null;
  }
}
