/*
 * Binds the article detail activity's view fields to the views in its inflated layout, and
 * releases them again. bind looks up each id with ButterKnife's findRequiredView, which fails with
 * the quoted field description when the layout lacks that view, then casts the view to the field's
 * declared type. unbind nulls the same seventeen fields that bind sets, so the activity stops
 * holding its views.
 */
package com.velmelio.app.android.velmelio.android.ui.news.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class NewsArticleTwoDetailActivity$$ViewBinder<T extends NewsArticleTwoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.news_title, "field 'newsTitle'");
    target.newsTitle = finder.castView(view, R.id.news_title, "field 'newsTitle'");
    view = finder.findRequiredView(source, R.id.news_share, "field 'newsShare'");
    target.newsShare = finder.castView(view, R.id.news_share, "field 'newsShare'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.img_viewPager, "field 'imgViewPager'");
    target.imgViewPager = finder.castView(view, R.id.img_viewPager, "field 'imgViewPager'");
    // This id comes from the com.base.view resource class, while every other id here comes from
    // the app's own R, so the layout must contain a view with that library id.
    view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.base.view.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.img_numb, "field 'imgNumb'");
    target.imgNumb = finder.castView(view, R.id.img_numb, "field 'imgNumb'");
    // The field is named contentTv but its view id is content, so the description string names the
    // field and not the id.
    view = finder.findRequiredView(source, R.id.content, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.replay, "field 'replay'");
    target.replay = finder.castView(view, R.id.replay, "field 'replay'");
    view = finder.findRequiredView(source, R.id.comment_rl, "field 'commentRl'");
    target.commentRl = finder.castView(view, R.id.comment_rl, "field 'commentRl'");
    view = finder.findRequiredView(source, R.id.collect_rl, "field 'collectRl'");
    target.collectRl = finder.castView(view, R.id.collect_rl, "field 'collectRl'");
    view = finder.findRequiredView(source, R.id.goods_rl, "field 'goodsRl'");
    target.goodsRl = finder.castView(view, R.id.goods_rl, "field 'goodsRl'");
    view = finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
    target.imageView3 = finder.castView(view, R.id.imageView3, "field 'imageView3'");
    view = finder.findRequiredView(source, R.id.comment_numb, "field 'commentNumb'");
    target.commentNumb = finder.castView(view, R.id.comment_numb, "field 'commentNumb'");
    view = finder.findRequiredView(source, R.id.goods_numb, "field 'goodsNumb'");
    target.goodsNumb = finder.castView(view, R.id.goods_numb, "field 'goodsNumb'");
    view = finder.findRequiredView(source, R.id.collect_img, "field 'collectImg'");
    target.collectImg = finder.castView(view, R.id.collect_img, "field 'collectImg'");
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
  }

  /**
   * Clears exactly the fields that bind assigned, in the same order. A field bound above but left
   * out here would keep its view referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.newsTitle = null;
    target.newsShare = null;
    target.toolbar = null;
    target.imgViewPager = null;
    target.title = null;
    target.imgNumb = null;
    target.contentTv = null;
    target.replay = null;
    target.commentRl = null;
    target.collectRl = null;
    target.goodsRl = null;
    target.imageView3 = null;
    target.commentNumb = null;
    target.goodsNumb = null;
    target.collectImg = null;
    target.goodsImg = null;
  }
}
