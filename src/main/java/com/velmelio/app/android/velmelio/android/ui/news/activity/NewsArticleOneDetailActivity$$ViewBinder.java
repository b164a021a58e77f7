/*
 * Copies views out of the inflated layout into the view fields of a NewsArticleOneDetailActivity,
 * and clears those fields again. bind finds each id through the ButterKnife Finder and then casts
 * the view to the field's declared type. unbind sets the same twenty-three fields back to null.
 * The activity's ButterKnife.bind(this) call in initView is what runs bind, so none of these
 * fields may be used before that call.
 */
package com.velmelio.app.android.velmelio.android.ui.news.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.WordWrapView;

/**
 * The type parameter lets one binder serve the activity and any subclass of it, because every
 * field is written through target rather than through a fixed class.
 */
public class NewsArticleOneDetailActivity$$ViewBinder<T extends NewsArticleOneDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fails when the id is absent from source, and
   * castView fails when the view is not of the field's type. The quoted text names the field in
   * the error message, so a layout change that drops or retypes a view is reported by field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.news_title, "field 'newsTitle'");
    target.newsTitle = (TextView) finder.castView(view, R.id.news_title, "field 'newsTitle'");
    view = finder.findRequiredView(source, R.id.news_share, "field 'newsShare'");
    target.newsShare = (ImageView) finder.castView(view, R.id.news_share, "field 'newsShare'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (LinearLayout) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // title and time use ids from com.base.view.R rather than the app's own R, so the layout must
    // contain views carrying those library ids.
    view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, com.base.view.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, com.base.view.R.id.time, "field 'time'");
    target.time = (TextView) finder.castView(view, com.base.view.R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.view_numb, "field 'viewNumb'");
    target.viewNumb = (TextView) finder.castView(view, R.id.view_numb, "field 'viewNumb'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.webView, "field 'webView'");
    // The view at wordWrap must be the app's WordWrapView class; a plain layout at this id would
    // fail the cast.
    view = finder.findRequiredView(source, R.id.wordWrap, "field 'wordWrap'");
    target.wordWrap = (WordWrapView) finder.castView(view, R.id.wordWrap, "field 'wordWrap'");
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = (ImageView) finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.goods_numb, "field 'goodsNumb'");
    target.goodsNumb = (TextView) finder.castView(view, R.id.goods_numb, "field 'goodsNumb'");
    view = finder.findRequiredView(source, R.id.about_rl, "field 'aboutRl'");
    target.aboutRl = (RelativeLayout) finder.castView(view, R.id.about_rl, "field 'aboutRl'");
    // Both lists are bound here as plain RecyclerViews; their layout managers and adapters are set
    // later by the activity.
    view = finder.findRequiredView(source, R.id.about_recycler_view, "field 'aboutRecyclerView'");
    target.aboutRecyclerView = (RecyclerView) finder.castView(view, R.id.about_recycler_view, "field 'aboutRecyclerView'");
    view = finder.findRequiredView(source, R.id.comment_recycler_view, "field 'commentRecyclerView'");
    target.commentRecyclerView = (RecyclerView) finder.castView(view, R.id.comment_recycler_view, "field 'commentRecyclerView'");
    view = finder.findRequiredView(source, R.id.edit_comment, "field 'editComment'");
    target.editComment = (EditText) finder.castView(view, R.id.edit_comment, "field 'editComment'");
    view = finder.findRequiredView(source, R.id.add_face, "field 'addFace'");
    target.addFace = (ImageView) finder.castView(view, R.id.add_face, "field 'addFace'");
    view = finder.findRequiredView(source, R.id.collect_img, "field 'collectImg'");
    target.collectImg = (ImageView) finder.castView(view, R.id.collect_img, "field 'collectImg'");
    view = finder.findRequiredView(source, R.id.emoji_cancle, "field 'emojiCancle'");
    target.emojiCancle = (TextView) finder.castView(view, R.id.emoji_cancle, "field 'emojiCancle'");
    view = finder.findRequiredView(source, R.id.emojiPager, "field 'emojiPager'");
    target.emojiPager = (ViewPager) finder.castView(view, R.id.emojiPager, "field 'emojiPager'");
    view = finder.findRequiredView(source, R.id.emojiPageControl, "field 'emojiPageControl'");
    target.emojiPageControl = (LinearLayout) finder.castView(view, R.id.emojiPageControl, "field 'emojiPageControl'");
    view = finder.findRequiredView(source, R.id.emojiLayout, "field 'emojiLayout'");
    target.emojiLayout = (LinearLayout) finder.castView(view, R.id.emojiLayout, "field 'emojiLayout'");
    view = finder.findRequiredView(source, R.id.nested_scrollview, "field 'nestedScrollview'");
    target.nestedScrollview = (NestedScrollView) finder.castView(view, R.id.nested_scrollview, "field 'nestedScrollview'");
    view = finder.findRequiredView(source, R.id.reprintTv, "field 'reprintTv'");
    target.reprintTv = (TextView) finder.castView(view, R.id.reprintTv, "field 'reprintTv'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order, so the activity stops holding
   * references to the views; the views themselves are not touched.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.newsTitle = null;
    target.newsShare = null;
    target.toolbar = null;
    target.title = null;
    target.time = null;
    target.viewNumb = null;
    target.webView = null;
    target.wordWrap = null;
    target.goodsImg = null;
    target.goodsNumb = null;
    target.aboutRl = null;
    target.aboutRecyclerView = null;
    target.commentRecyclerView = null;
    target.editComment = null;
    target.addFace = null;
    target.collectImg = null;
    target.emojiCancle = null;
    target.emojiPager = null;
    target.emojiPageControl = null;
    target.emojiLayout = null;
    target.nestedScrollview = null;
    target.reprintTv = null;
  }
}
