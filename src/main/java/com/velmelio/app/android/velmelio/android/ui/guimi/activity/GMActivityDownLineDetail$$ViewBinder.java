/*
 * Connects the six @Bind fields of GMActivityDownLineDetail to their views: bind looks up each id
 * in the given source through the Finder and casts it into the target field, and unbind nulls the
 * same fields. Each lookup is a required one, so a layout missing any of these ids makes bind fail
 * instead of leaving a field null.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class GMActivityDownLineDetail$$ViewBinder<T extends GMActivityDownLineDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.share, "field 'share'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    view = finder.findRequiredView(source, R.id.shop_manage_business_shop_header, "field 'shopManageBusinessShopHeader'");
    target.shopManageBusinessShopHeader = finder.castView(view, R.id.shop_manage_business_shop_header, "field 'shopManageBusinessShopHeader'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.pay_and_sign, "field 'payAndSign'");
    target.payAndSign = finder.castView(view, R.id.pay_and_sign, "field 'payAndSign'");
    // bottom is resolved through com.base.view.R rather than the app's R, matching its @Bind
    // annotation, so the id has to exist in that module's resources.
    view = finder.findRequiredView(source, com.base.view.R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, com.base.view.R.id.bottom, "field 'bottom'");
  }

  /**
   * Clears exactly the fields bind set, so the activity stops holding references to its views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.share = null;
    target.shopManageBusinessShopHeader = null;
    target.webView = null;
    target.payAndSign = null;
    target.bottom = null;
  }
}
