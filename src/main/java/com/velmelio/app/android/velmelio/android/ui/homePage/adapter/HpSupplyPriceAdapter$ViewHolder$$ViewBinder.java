/*
 * Connects the supply price row holder to its price label, second label and clickable container.
 * bind looks each up by resource id and casts it. unbind nulls all three.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class HpSupplyPriceAdapter$ViewHolder$$ViewBinder<T extends HpSupplyPriceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.buy_price, "field 'buyPrice'");
    target.buyPrice = (TextView) finder.castView(view, R.id.buy_price, "field 'buyPrice'");
    view = finder.findRequiredView(source, R.id.buy_time, "field 'buyTime'");
    target.buyTime = (TextView) finder.castView(view, R.id.buy_time, "field 'buyTime'");
    view = finder.findRequiredView(source, R.id.buy_ll, "field 'buyLl'");
    target.buyLl = (LinearLayout) finder.castView(view, R.id.buy_ll, "field 'buyLl'");
  }

  @Override public void unbind(T target) {
    target.buyPrice = null;
    target.buyTime = null;
    target.buyLl = null;
  }
}
