/*
 * Binds the title and detail text views of one parameter row to an
 * SMCommodityParamsAdapter.ViewHolder, and unbind clears both fields.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMCommodityParamsAdapter$ViewHolder$$ViewBinder<T extends SMCommodityParamsAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.params_title, "field 'paramsTitle'");
    target.paramsTitle = finder.castView(view, R.id.params_title, "field 'paramsTitle'");
    view = finder.findRequiredView(source, R.id.params_datail, "field 'paramsDatail'");
    target.paramsDatail = finder.castView(view, R.id.params_datail, "field 'paramsDatail'");
  }

  @Override public void unbind(T target) {
    target.paramsTitle = null;
    target.paramsDatail = null;
  }
}
