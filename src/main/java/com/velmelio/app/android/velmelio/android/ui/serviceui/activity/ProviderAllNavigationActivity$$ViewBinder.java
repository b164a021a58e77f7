/*
 * Binds and releases the back button of ProviderAllNavigationActivity: bind finds the required
 * R.id.back view in the source and casts it into target.back, and unbind sets that field back to
 * null.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class ProviderAllNavigationActivity$$ViewBinder<T extends ProviderAllNavigationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
  }
}
