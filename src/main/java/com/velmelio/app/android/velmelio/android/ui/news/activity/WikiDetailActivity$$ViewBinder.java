/*
 * Binds the views of WikiDetailActivity by resource id. bind finds and casts each view into its
 * field, and unbind clears them again. The title view's id comes from the com.base.view R class
 * rather than the app's own, so the layout must contain that library id.
 */
package com.velmelio.app.android.velmelio.android.ui.news.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.BannerView;

public class WikiDetailActivity$$ViewBinder<T extends WikiDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so any id absent from the inflated layout fails during
   * binding. The string names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.base.view.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.share, "field 'share'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    view = finder.findRequiredView(source, R.id.wikiBannerView, "field 'wikiBannerView'");
    target.wikiBannerView = finder.castView(view, R.id.wikiBannerView, "field 'wikiBannerView'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.about_recycler_view, "field 'aboutRecyclerView'");
    target.aboutRecyclerView = finder.castView(view, R.id.about_recycler_view, "field 'aboutRecyclerView'");
    view = finder.findRequiredView(source, R.id.about_ll, "field 'aboutLl'");
    target.aboutLl = finder.castView(view, R.id.about_ll, "field 'aboutLl'");
  }

  /**
   * Clears every field that bind assigned, so the activity holds no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.share = null;
    target.wikiBannerView = null;
    target.webView = null;
    target.aboutRecyclerView = null;
    target.aboutLl = null;
  }
}
