/*
 * Binds fourteen views of the shared comment row layout to the fields of
 * GMTieZiCommentCallBackListAdapter.ViewHolder, and clears them in unbind. The list matches the
 * comment adapter's binder except that the floor-number view is left out, because this holder has
 * no field for it. ButterKnife picks this class by name when the holder's constructor calls
 * ButterKnife.bind. Each field is then found with findRequiredView and typed with castView.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class GMTieZiCommentCallBackListAdapter$ViewHolder$$ViewBinder<T extends GMTieZiCommentCallBackListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the inflated row. If one is missing, findRequiredView fails during
   * holder creation, and the quoted text identifies the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.people_face, "field 'peopleFace'");
    // castView gives the view the field's declared type, so the layout must declare a
    // CircleImageView for this id.
    target.peopleFace = finder.castView(view, R.id.people_face, "field 'peopleFace'");
    view = finder.findRequiredView(source, R.id.comment_name, "field 'commentName'");
    target.commentName = finder.castView(view, R.id.comment_name, "field 'commentName'");
    view = finder.findRequiredView(source, R.id.comment_time, "field 'commentTime'");
    target.commentTime = finder.castView(view, R.id.comment_time, "field 'commentTime'");
    view = finder.findRequiredView(source, R.id.circle_good_iv, "field 'circleGoodIv'");
    target.circleGoodIv = finder.castView(view, R.id.circle_good_iv, "field 'circleGoodIv'");
    view = finder.findRequiredView(source, R.id.circle_good_tv, "field 'circleGoodTv'");
    target.circleGoodTv = finder.castView(view, R.id.circle_good_tv, "field 'circleGoodTv'");
    // The clickable like container is bound separately from its icon and count, matching the
    // holder's fields.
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
    view = finder.findRequiredView(source, R.id.comment_reply_recyler_view, "field 'commentReplyRecylerView'");
    target.commentReplyRecylerView = finder.castView(view, R.id.comment_reply_recyler_view, "field 'commentReplyRecylerView'");
    view = finder.findRequiredView(source, R.id.all_replay, "field 'allReplay'");
    target.allReplay = finder.castView(view, R.id.all_replay, "field 'allReplay'");
    view = finder.findRequiredView(source, R.id.comment_reply, "field 'commentReply'");
    target.commentReply = finder.castView(view, R.id.comment_reply, "field 'commentReply'");
    // commentsHaveBean is the row area the adapter uses as its reply and delete tap target.
    view = finder.findRequiredView(source, R.id.comments_have_bean, "field 'commentsHaveBean'");
    target.commentsHaveBean = finder.castView(view, R.id.comments_have_bean, "field 'commentsHaveBean'");
  }

  /**
   * Nulls the same fourteen fields so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.peopleFace = null;
    target.commentName = null;
    target.commentTime = null;
    target.circleGoodIv = null;
    target.circleGoodTv = null;
    target.circleGood = null;
    target.commentTitle = null;
    target.commentRecyclerView = null;
    target.commentImageCount = null;
    target.commentImageLl = null;
    target.commentReplyRecylerView = null;
    target.allReplay = null;
    target.commentReply = null;
    target.commentsHaveBean = null;
  }
}
