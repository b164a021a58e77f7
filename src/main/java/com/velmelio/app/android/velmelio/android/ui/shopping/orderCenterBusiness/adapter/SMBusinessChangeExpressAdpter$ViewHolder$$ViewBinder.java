/*
 * Binds and releases the two view fields of the express-choice row holder: bind looks up each view
 * by id in the row and casts it to the field's type, and unbind nulls both fields so the holder
 * stops referencing the row views.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMBusinessChangeExpressAdpter$ViewHolder$$ViewBinder<T extends SMBusinessChangeExpressAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the quoted field description if the row has no view with this id or the view is
    // of another type.
    view = finder.findRequiredView(source, R.id.express_name, "field 'expressName'");
    target.expressName = finder.castView(view, R.id.express_name, "field 'expressName'");
    view = finder.findRequiredView(source, R.id.express_ll, "field 'expressLl'");
    target.expressLl = finder.castView(view, R.id.express_ll, "field 'expressLl'");
  }

  @Override
  public void unbind(T target) {
    target.expressName = null;
    target.expressLl = null;
  }
}
