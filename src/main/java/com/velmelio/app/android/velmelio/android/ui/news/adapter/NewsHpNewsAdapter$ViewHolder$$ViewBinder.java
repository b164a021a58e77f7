/*
 * Fills each view field of a NewsHpNewsAdapter.ViewHolder from the inflated row, and clears those
 * fields again on unbind. bind runs once per holder, called from the holder's constructor through
 * ButterKnife.bind. It looks up every id in source and casts the result to the field's declared
 * type. unbind sets the same fields back to null so the holder no longer references the views. The
 * fields here must stay in step with the holder's @Bind fields and with the ids in the row layout.
 */
package com.velmelio.app.android.velmelio.android.ui.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * T is bounded to the holder type so the assignments below can reach its package-private fields,
 * which works because this class is in the same package as the adapter.
 */
public class NewsHpNewsAdapter$ViewHolder$$ViewBinder<T extends NewsHpNewsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup and only carries the found view from findRequiredView to
    // castView.
    View view;
    // findRequiredView fails with an error naming the field, here 'newsOneImage', when the id is
    // absent from source, so every id below must exist in the row layout or the whole row fails to
    // bind.
    view = finder.findRequiredView(source, R.id.news_one_image, "field 'newsOneImage'");
    // castView checks the found view against the field type, so declaring a different widget for
    // this id in the layout also makes binding fail with the same field description.
    target.newsOneImage = (RoundedImageView) finder.castView(view, R.id.news_one_image, "field 'newsOneImage'");
    view = finder.findRequiredView(source, R.id.news_one_image_video, "field 'newsOneImageVideo'");
    target.newsOneImageVideo = (ImageView) finder.castView(view, R.id.news_one_image_video, "field 'newsOneImageVideo'");
    view = finder.findRequiredView(source, R.id.news_one_title, "field 'newsOneTitle'");
    target.newsOneTitle = (TextView) finder.castView(view, R.id.news_one_title, "field 'newsOneTitle'");
    view = finder.findRequiredView(source, R.id.news_one_type, "field 'newsOneType'");
    target.newsOneType = (TextView) finder.castView(view, R.id.news_one_type, "field 'newsOneType'");
    view = finder.findRequiredView(source, R.id.news_one_views, "field 'newsOneViews'");
    target.newsOneViews = (TextView) finder.castView(view, R.id.news_one_views, "field 'newsOneViews'");
    // The type_news_* containers are bound like leaf views, and the adapter switches the first
    // three between visible and gone to pick a row style.
    view = finder.findRequiredView(source, R.id.type_news_one, "field 'typeNewsOne'");
    target.typeNewsOne = (LinearLayout) finder.castView(view, R.id.type_news_one, "field 'typeNewsOne'");
    view = finder.findRequiredView(source, R.id.news_two_title, "field 'newsTwoTitle'");
    target.newsTwoTitle = (TextView) finder.castView(view, R.id.news_two_title, "field 'newsTwoTitle'");
    view = finder.findRequiredView(source, R.id.news_two_type, "field 'newsTwoType'");
    target.newsTwoType = (TextView) finder.castView(view, R.id.news_two_type, "field 'newsTwoType'");
    view = finder.findRequiredView(source, R.id.news_two_view, "field 'newsTwoView'");
    target.newsTwoView = (TextView) finder.castView(view, R.id.news_two_view, "field 'newsTwoView'");
    view = finder.findRequiredView(source, R.id.news_two_img, "field 'newsTwoImg'");
    target.newsTwoImg = (RoundedImageView) finder.castView(view, R.id.news_two_img, "field 'newsTwoImg'");
    view = finder.findRequiredView(source, R.id.type_news_two, "field 'typeNewsTwo'");
    target.typeNewsTwo = (LinearLayout) finder.castView(view, R.id.type_news_two, "field 'typeNewsTwo'");
    view = finder.findRequiredView(source, R.id.news_three_title, "field 'newsThreeTitle'");
    target.newsThreeTitle = (TextView) finder.castView(view, R.id.news_three_title, "field 'newsThreeTitle'");
    view = finder.findRequiredView(source, R.id.news_three_img1, "field 'newsThreeImg1'");
    target.newsThreeImg1 = (RoundedImageView) finder.castView(view, R.id.news_three_img1, "field 'newsThreeImg1'");
    view = finder.findRequiredView(source, R.id.news_three_img2, "field 'newsThreeImg2'");
    target.newsThreeImg2 = (RoundedImageView) finder.castView(view, R.id.news_three_img2, "field 'newsThreeImg2'");
    view = finder.findRequiredView(source, R.id.news_three_img3, "field 'newsThreeImg3'");
    target.newsThreeImg3 = (RoundedImageView) finder.castView(view, R.id.news_three_img3, "field 'newsThreeImg3'");
    view = finder.findRequiredView(source, R.id.news_three_image, "field 'newsThreeImage'");
    target.newsThreeImage = (RelativeLayout) finder.castView(view, R.id.news_three_image, "field 'newsThreeImage'");
    view = finder.findRequiredView(source, R.id.news_three_type, "field 'newsThreeType'");
    target.newsThreeType = (TextView) finder.castView(view, R.id.news_three_type, "field 'newsThreeType'");
    view = finder.findRequiredView(source, R.id.news_three_view, "field 'newsThreeView'");
    target.newsThreeView = (TextView) finder.castView(view, R.id.news_three_view, "field 'newsThreeView'");
    view = finder.findRequiredView(source, R.id.type_news_three, "field 'typeNewsThree'");
    target.typeNewsThree = (LinearLayout) finder.castView(view, R.id.type_news_three, "field 'typeNewsThree'");
    // The news_four_* ids are required like the others, so they must stay in the layout for as
    // long as the holder declares these fields.
    view = finder.findRequiredView(source, R.id.news_four_image, "field 'newsFourImage'");
    target.newsFourImage = (RoundedImageView) finder.castView(view, R.id.news_four_image, "field 'newsFourImage'");
    view = finder.findRequiredView(source, R.id.news_four_title, "field 'newsFourTitle'");
    target.newsFourTitle = (TextView) finder.castView(view, R.id.news_four_title, "field 'newsFourTitle'");
    view = finder.findRequiredView(source, R.id.news_four_type, "field 'newsFourType'");
    target.newsFourType = (TextView) finder.castView(view, R.id.news_four_type, "field 'newsFourType'");
    view = finder.findRequiredView(source, R.id.news_four_view, "field 'newsFourView'");
    target.newsFourView = (TextView) finder.castView(view, R.id.news_four_view, "field 'newsFourView'");
    view = finder.findRequiredView(source, R.id.type_news_four, "field 'typeNewsFour'");
    target.typeNewsFour = (LinearLayout) finder.castView(view, R.id.type_news_four, "field 'typeNewsFour'");
    // newsTypeLl is the view the adapter attaches the row click listener to.
    view = finder.findRequiredView(source, R.id.news_type_ll, "field 'newsTypeLl'");
    target.newsTypeLl = (LinearLayout) finder.castView(view, R.id.news_type_ll, "field 'newsTypeLl'");
  }

  @Override
  public void unbind(T target) {
    // Fields are nulled in the same order bind set them, and any field added to bind needs a
    // matching line here so its view can be released.
    target.newsOneImage = null;
    target.newsOneImageVideo = null;
    target.newsOneTitle = null;
    target.newsOneType = null;
    target.newsOneViews = null;
    target.typeNewsOne = null;
    target.newsTwoTitle = null;
    target.newsTwoType = null;
    target.newsTwoView = null;
    target.newsTwoImg = null;
    target.typeNewsTwo = null;
    target.newsThreeTitle = null;
    target.newsThreeImg1 = null;
    target.newsThreeImg2 = null;
    target.newsThreeImg3 = null;
    target.newsThreeImage = null;
    target.newsThreeType = null;
    target.newsThreeView = null;
    target.typeNewsThree = null;
    target.newsFourImage = null;
    target.newsFourTitle = null;
    target.newsFourType = null;
    target.newsFourView = null;
    target.typeNewsFour = null;
    target.newsTypeLl = null;
  }
}
