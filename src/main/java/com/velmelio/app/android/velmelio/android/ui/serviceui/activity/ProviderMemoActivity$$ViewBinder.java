/*
 * Connects the four view fields of ProviderMemoActivity (back, title, sureInit, webView) to their
 * views and clears them again. title uses an id from com.base.view.R, and the other three use the
 * app's R. bind fails with the quoted description if a view is absent, and unbind sets all four
 * fields to null.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class ProviderMemoActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderMemoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.base.view.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.sure_init, "field 'sureInit'");
    target.sureInit = finder.castView(view, R.id.sure_init, "field 'sureInit'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.sureInit = null;
    target.webView = null;
  }
}
