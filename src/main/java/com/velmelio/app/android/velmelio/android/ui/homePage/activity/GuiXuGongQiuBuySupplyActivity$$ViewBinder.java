/*
 * Connects the activity's back button and price-list RecyclerView fields to the views with the ids
 * back and top_price_recyler_view, and releases both references again on unbind.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class GuiXuGongQiuBuySupplyActivity$$ViewBinder<T extends GuiXuGongQiuBuySupplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message if the layout lacks this
    // id, so a renamed layout id breaks binding immediately.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.top_price_recyler_view, "field 'topPriceRecylerView'");
    target.topPriceRecylerView = finder.castView(view, R.id.top_price_recyler_view, "field 'topPriceRecylerView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the target stop holding views after unbinding.
    target.back = null;
    target.topPriceRecylerView = null;
  }
}
