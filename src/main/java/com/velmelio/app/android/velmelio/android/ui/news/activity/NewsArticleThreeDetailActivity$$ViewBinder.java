/*
 * Connects each view field of NewsArticleThreeDetailActivity to its view in the layout, and
 * disconnects them again. bind looks up every id in source through the Finder, requires the view
 * to be present, casts it to the field's declared type and stores it on the target. unbind sets
 * the same fields back to null. Both methods cover the same list of fields, so a field added to
 * one must also be added to the other.
 */
package com.velmelio.app.android.velmelio.android.ui.news.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

/**
 * The type parameter lets this binder serve the activity or any subclass of it, because every
 * bound field is declared on the activity itself.
 */
public class NewsArticleThreeDetailActivity$$ViewBinder<T extends NewsArticleThreeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. findRequiredView throws, naming the quoted
    // field, when an id is missing from source, so a layout without one of these ids stops bind
    // partway and leaves the later fields unset.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    // castView converts the found view to the target field's declared type, so each id must belong
    // to a view of a compatible class in the layout, or binding fails here.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.news_title, "field 'newsTitle'");
    target.newsTitle = finder.castView(view, R.id.news_title, "field 'newsTitle'");
    view = finder.findRequiredView(source, R.id.news_share, "field 'newsShare'");
    target.newsShare = finder.castView(view, R.id.news_share, "field 'newsShare'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.left_msg_video, "field 'videoPlay'");
    target.videoPlay = finder.castView(view, R.id.left_msg_video, "field 'videoPlay'");
    view = finder.findRequiredView(source, R.id.video_title, "field 'title'");
    target.title = finder.castView(view, R.id.video_title, "field 'title'");
    // This id comes from the com.base.view resource class rather than the app's own R, which
    // matches the annotation on the activity's time field; both places must change together.
    view = finder.findRequiredView(source, com.base.view.R.id.time, "field 'time'");
    target.time = finder.castView(view, com.base.view.R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.view_numb, "field 'viewNumb'");
    target.viewNumb = finder.castView(view, R.id.view_numb, "field 'viewNumb'");
    view = finder.findRequiredView(source, R.id.wordWrap, "field 'wordWrap'");
    target.wordWrap = finder.castView(view, R.id.wordWrap, "field 'wordWrap'");
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.goods_numb, "field 'goodsNumb'");
    target.goodsNumb = finder.castView(view, R.id.goods_numb, "field 'goodsNumb'");
    view = finder.findRequiredView(source, R.id.about_rl, "field 'aboutRl'");
    target.aboutRl = finder.castView(view, R.id.about_rl, "field 'aboutRl'");
    view = finder.findRequiredView(source, R.id.about_recycler_view, "field 'aboutRecyclerView'");
    target.aboutRecyclerView = finder.castView(view, R.id.about_recycler_view, "field 'aboutRecyclerView'");
    view = finder.findRequiredView(source, R.id.comment_recycler_view, "field 'commentRecyclerView'");
    target.commentRecyclerView = finder.castView(view, R.id.comment_recycler_view, "field 'commentRecyclerView'");
    view = finder.findRequiredView(source, R.id.nested_scrollview, "field 'nestedScrollview'");
    target.nestedScrollview = finder.castView(view, R.id.nested_scrollview, "field 'nestedScrollview'");
    view = finder.findRequiredView(source, R.id.edit_comment, "field 'editComment'");
    target.editComment = finder.castView(view, R.id.edit_comment, "field 'editComment'");
    view = finder.findRequiredView(source, R.id.add_face, "field 'addFace'");
    target.addFace = finder.castView(view, R.id.add_face, "field 'addFace'");
    view = finder.findRequiredView(source, R.id.collect_img, "field 'collectImg'");
    target.collectImg = finder.castView(view, R.id.collect_img, "field 'collectImg'");
    view = finder.findRequiredView(source, R.id.emoji_cancle, "field 'emojiCancle'");
    target.emojiCancle = finder.castView(view, R.id.emoji_cancle, "field 'emojiCancle'");
    view = finder.findRequiredView(source, R.id.emojiPager, "field 'emojiPager'");
    target.emojiPager = finder.castView(view, R.id.emojiPager, "field 'emojiPager'");
    view = finder.findRequiredView(source, R.id.emojiPageControl, "field 'emojiPageControl'");
    target.emojiPageControl = finder.castView(view, R.id.emojiPageControl, "field 'emojiPageControl'");
    view = finder.findRequiredView(source, R.id.emojiLayout, "field 'emojiLayout'");
    target.emojiLayout = finder.castView(view, R.id.emojiLayout, "field 'emojiLayout'");
    view = finder.findRequiredView(source, R.id.reprintTv, "field 'reprintTv'");
    target.reprintTv = finder.castView(view, R.id.reprintTv, "field 'reprintTv'");
  }

  /**
   * Clearing every bound reference stops the target from holding the views after unbinding. No
   * lookup happens here, and the views themselves are left untouched.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.newsTitle = null;
    target.newsShare = null;
    target.toolbar = null;
    target.videoPlay = null;
    target.title = null;
    target.time = null;
    target.viewNumb = null;
    target.wordWrap = null;
    target.goodsImg = null;
    target.goodsNumb = null;
    target.aboutRl = null;
    target.aboutRecyclerView = null;
    target.commentRecyclerView = null;
    target.nestedScrollview = null;
    target.editComment = null;
    target.addFace = null;
    target.collectImg = null;
    target.emojiCancle = null;
    target.emojiPager = null;
    target.emojiPageControl = null;
    target.emojiLayout = null;
    target.reprintTv = null;
  }
}
