/*
 * Connects the two text views of a parameter row to SGHParamsAdapter.ViewHolder by resource id,
 * failing through findRequiredView if the layout lacks either id.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SGHParamsAdapter$ViewHolder$$ViewBinder<T extends SGHParamsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.params_title, "field 'paramsTitle'");
    target.paramsTitle = (TextView) finder.castView(view, R.id.params_title, "field 'paramsTitle'");
    view = finder.findRequiredView(source, R.id.params_datail, "field 'paramsDatail'");
    target.paramsDatail = (TextView) finder.castView(view, R.id.params_datail, "field 'paramsDatail'");
  }

  /**
   * Clearing both fields stops the holder from referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.paramsTitle = null;
    target.paramsDatail = null;
  }
}
