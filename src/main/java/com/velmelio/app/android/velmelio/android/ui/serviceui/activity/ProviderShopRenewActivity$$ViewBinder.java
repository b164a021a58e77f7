/*
 * Binds the five annotated views of ProviderShopRenewActivity: each id is looked up as a required
 * view in the source, cast to the field's type and stored on the target, and unbind sets all five
 * fields back to null. The title and bottom ids come from com.base.view.R, the other three from
 * the app's own R.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class ProviderShopRenewActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderShopRenewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // This id comes from the library's resource class, so the layout must contain a view that
    // carries it.
    view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.base.view.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.begin_time, "field 'beginTime'");
    target.beginTime = finder.castView(view, R.id.begin_time, "field 'beginTime'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.end_time, "field 'endTime'");
    view = finder.findRequiredView(source, com.base.view.R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, com.base.view.R.id.bottom, "field 'bottom'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.beginTime = null;
    target.endTime = null;
    target.bottom = null;
  }
}
