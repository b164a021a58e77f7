package com.velmelio.app.android.velmelio.android.ui.news.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the five views by id. All are required, so a layout missing any of them fails at bind
 * time.
 */
public class TrendFragmentTrendDetail$$ViewBinder<T extends TrendFragmentTrendDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type_face, "field 'typeFace'");
    target.typeFace = finder.<RoundedImageView>castView(view, R.id.type_face, "field 'typeFace'");
    view = finder.findRequiredView(source, R.id.type_name, "field 'typeName'");
    target.typeName = finder.<TextView>castView(view, R.id.type_name, "field 'typeName'");
    view = finder.findRequiredView(source, R.id.init_price, "field 'initPrice'");
    target.initPrice = finder.<LinearLayout>castView(view, R.id.init_price, "field 'initPrice'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.<WebView>castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.trend_time, "field 'trendTime'");
    target.trendTime = finder.<TextView>castView(view, R.id.trend_time, "field 'trendTime'");
  }

  /**
   * Nulls the five fields after the view is destroyed.
   */
  @Override
  public void unbind(T target) {
    target.typeFace = null;
    target.typeName = null;
    target.initPrice = null;
    target.webView = null;
    target.trendTime = null;
  }
}
