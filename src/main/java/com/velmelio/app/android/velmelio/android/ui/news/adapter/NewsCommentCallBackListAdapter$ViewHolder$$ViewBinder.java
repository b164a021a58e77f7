/*
 * Attaches the comment-list item holder's fifteen view fields to views in an inflated item, and
 * detaches them again. bind handles one field at a time: it looks up the view, then casts it, so
 * the holder's declared field types decide what each view is cast to. unbind nulls the same
 * fifteen fields, so the holder no longer references the item's views. The adapter's holder
 * constructor reaches bind through ButterKnife.bind, so every field must be non-private and every
 * id must exist in the item layout.
 */
package com.velmelio.app.android.velmelio.android.ui.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

public class NewsCommentCallBackListAdapter$ViewHolder$$ViewBinder<T extends NewsCommentCallBackListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the item view handed to the holder constructor and is searched through finder;
   * target is the holder whose fields receive the results.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the item, and the quoted field name only
    // labels that error message. A layout that drops any of these ids therefore fails when the
    // holder is created, not later when the adapter binds data.
    view = finder.findRequiredView(source, R.id.people_face, "field 'peopleFace'");
    // castView casts to the type of the field being assigned, for example CircleImageView here and
    // TextView for commentName. A layout view of another class makes it throw.
    target.peopleFace = finder.castView(view, R.id.people_face, "field 'peopleFace'");
    view = finder.findRequiredView(source, R.id.comment_name, "field 'commentName'");
    target.commentName = finder.castView(view, R.id.comment_name, "field 'commentName'");
    view = finder.findRequiredView(source, R.id.comment_time, "field 'commentTime'");
    target.commentTime = finder.castView(view, R.id.comment_time, "field 'commentTime'");
    view = finder.findRequiredView(source, R.id.flow_numb, "field 'flowNumb'");
    target.flowNumb = finder.castView(view, R.id.flow_numb, "field 'flowNumb'");
    view = finder.findRequiredView(source, R.id.circle_good_iv, "field 'circleGoodIv'");
    target.circleGoodIv = finder.castView(view, R.id.circle_good_iv, "field 'circleGoodIv'");
    view = finder.findRequiredView(source, R.id.circle_good_tv, "field 'circleGoodTv'");
    target.circleGoodTv = finder.castView(view, R.id.circle_good_tv, "field 'circleGoodTv'");
    view = finder.findRequiredView(source, R.id.circle_good, "field 'circleGood'");
    target.circleGood = finder.castView(view, R.id.circle_good, "field 'circleGood'");
    view = finder.findRequiredView(source, R.id.comment_title, "field 'commentTitle'");
    target.commentTitle = finder.castView(view, R.id.comment_title, "field 'commentTitle'");
    view = finder.findRequiredView(source, R.id.comment_recycler_view, "field 'commentRecyclerView'");
    target.commentRecyclerView = finder.castView(view, R.id.comment_recycler_view, "field 'commentRecyclerView'");
    view = finder.findRequiredView(source, R.id.comment_image_count, "field 'commentImageCount'");
    target.commentImageCount = finder.castView(view, R.id.comment_image_count, "field 'commentImageCount'");
    view = finder.findRequiredView(source, R.id.comment_image_ll, "field 'commentImageLl'");
    target.commentImageLl = finder.castView(view, R.id.comment_image_ll, "field 'commentImageLl'");
    view = finder.findRequiredView(source, R.id.comments_have_bean, "field 'commentsHaveBean'");
    target.commentsHaveBean = finder.castView(view, R.id.comments_have_bean, "field 'commentsHaveBean'");
    view = finder.findRequiredView(source, R.id.comment_reply_recyler_view, "field 'commentReplyRecylerView'");
    target.commentReplyRecylerView = finder.castView(view, R.id.comment_reply_recyler_view, "field 'commentReplyRecylerView'");
    view = finder.findRequiredView(source, R.id.all_replay, "field 'allReplay'");
    target.allReplay = finder.castView(view, R.id.all_replay, "field 'allReplay'");
    view = finder.findRequiredView(source, R.id.comment_reply, "field 'commentReply'");
    target.commentReply = finder.castView(view, R.id.comment_reply, "field 'commentReply'");
  }

  /**
   * Clears each of the fifteen fields that bind set, leaving the holder without references to the
   * item's views.
   */
  @Override public void unbind(T target) {
    target.peopleFace = null;
    target.commentName = null;
    target.commentTime = null;
    target.flowNumb = null;
    target.circleGoodIv = null;
    target.circleGoodTv = null;
    target.circleGood = null;
    target.commentTitle = null;
    target.commentRecyclerView = null;
    target.commentImageCount = null;
    target.commentImageLl = null;
    target.commentsHaveBean = null;
    target.commentReplyRecylerView = null;
    target.allReplay = null;
    target.commentReply = null;
  }
}
