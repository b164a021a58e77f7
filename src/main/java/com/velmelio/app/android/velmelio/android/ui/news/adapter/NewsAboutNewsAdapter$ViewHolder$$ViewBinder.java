/*
 * Binds the five view fields of a NewsAboutNewsAdapter ViewHolder to views found by id in the
 * source, and clears them again on unbind. Each lookup uses findRequiredView, so a missing id
 * throws an error whose message carries the quoted field name. castView then assigns the view to
 * the field's declared type.
 */
package com.velmelio.app.android.velmelio.android.ui.news.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NewsAboutNewsAdapter$ViewHolder$$ViewBinder<T extends NewsAboutNewsAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookups run in field order, so the first missing id stops binding and leaves the later
    // fields unset.
    view = finder.findRequiredView(source, R.id.news_about_img, "field 'newsAboutImg'");
    target.newsAboutImg = finder.castView(view, R.id.news_about_img, "field 'newsAboutImg'");
    view = finder.findRequiredView(source, R.id.news_about_title, "field 'newsAboutTitle'");
    target.newsAboutTitle = finder.castView(view, R.id.news_about_title, "field 'newsAboutTitle'");
    view = finder.findRequiredView(source, R.id.news_about_type, "field 'newsAboutType'");
    target.newsAboutType = finder.castView(view, R.id.news_about_type, "field 'newsAboutType'");
    view = finder.findRequiredView(source, R.id.news_about_view, "field 'newsAboutView'");
    target.newsAboutView = finder.castView(view, R.id.news_about_view, "field 'newsAboutView'");
    view = finder.findRequiredView(source, R.id.type_news_about, "field 'typeNewsAbout'");
    target.typeNewsAbout = finder.castView(view, R.id.type_news_about, "field 'typeNewsAbout'");
  }

  /**
   * Nulls every field that bind set, so the holder keeps no reference to the row's views.
   */
  @Override public void unbind(T target) {
    target.newsAboutImg = null;
    target.newsAboutTitle = null;
    target.newsAboutType = null;
    target.newsAboutView = null;
    target.typeNewsAbout = null;
  }
}
