/*
 * Looks up the view with id back in the bound source, casts it to the field's type and stores it
 * in the activity's back field; unbind clears that reference again.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class ProviderNavigationActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderNavigationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Being a required lookup, it fails with a message naming field 'back' when the layout lacks
    // this id.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
  }

  @Override public void unbind(T target) {
    target.back = null;
  }
}
