/*
 * Wires the three views of a SMBusinessChangeExpress screen to its fields. bind looks up each view
 * by resource id in the given source and casts it into the matching field. unbind clears the same
 * three fields so the target no longer holds the views.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMBusinessChangeExpress$$ViewBinder<T extends SMBusinessChangeExpress> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks any of these ids makes binding fail instead of
   * leaving a field null. The quoted field name is used in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.express_header, "field 'expressHeader'");
    target.expressHeader = finder.castView(view, R.id.express_header, "field 'expressHeader'");
    view = finder.findRequiredView(source, R.id.sm_change_express_recyler_view, "field 'smChangeExpressRecylerView'");
    target.smChangeExpressRecylerView = finder.castView(view, R.id.sm_change_express_recyler_view, "field 'smChangeExpressRecylerView'");
  }

  /**
   * Nulls exactly the fields set in bind, so the target must be bound again before its views are
   * used.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.expressHeader = null;
    target.smChangeExpressRecylerView = null;
  }
}
