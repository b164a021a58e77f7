/*
 * Binds LuckDrawListActivity's six annotated view fields to views found in the given source, and
 * clears them again on unbind, in the same order as the fields are declared in the activity.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.base.view.R;

public class LuckDrawListActivity$$ViewBinder<T extends LuckDrawListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with its description text if the id is missing from the layout, so the
   * layout must contain all six views before the activity binds; the explicit castView type
   * arguments fix the ImageView and RecyclerView casts.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // Ids other than title are written with the full com.telbevio.gui.R prefix, because the imported
    // R here is com.base.view.R.
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.cancelTextView, "field 'cancelTextView'");
    target.cancelTextView = finder.<ImageView>castView(view, com.telbevio.gui.R.id.cancelTextView, "field 'cancelTextView'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, com.telbevio.gui.R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.integral_tv, "field 'integralTv'");
    target.integralTv = finder.castView(view, com.telbevio.gui.R.id.integral_tv, "field 'integralTv'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.pay_tv, "field 'payTv'");
    target.payTv = finder.castView(view, com.telbevio.gui.R.id.pay_tv, "field 'payTv'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.luck_tv, "field 'luckTv'");
    target.luckTv = finder.castView(view, com.telbevio.gui.R.id.luck_tv, "field 'luckTv'");
  }

  /**
   * Nulls every bound field so no view references survive the unbind; this list must match the
   * fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.cancelTextView = null;
    target.recyclerView = null;
    target.integralTv = null;
    target.payTv = null;
    target.luckTv = null;
  }
}
