/*
 * Connects the bond activity's layout to its fields: bind looks up five views by id and casts each
 * one to its field's declared type, and unbind clears the same five fields. The title and bottom
 * ids come from com.base.view.R, while the others come from the app's own R.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class MineMyWalletBondActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyWalletBondActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local view is reused for each lookup; findRequiredView takes the id, and the quoted
    // field name is passed along to label that field if the lookup or cast fails.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.base.view.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, com.base.view.R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, com.base.view.R.id.bottom, "field 'bottom'");
    view = finder.findRequiredView(source, R.id.bottom_tv, "field 'bottomTv'");
    target.bottomTv = finder.castView(view, R.id.bottom_tv, "field 'bottomTv'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind, so the activity keeps no view references after it is unbound.
    target.back = null;
    target.title = null;
    target.bottom = null;
    target.bottomTv = null;
    target.webView = null;
  }
}
