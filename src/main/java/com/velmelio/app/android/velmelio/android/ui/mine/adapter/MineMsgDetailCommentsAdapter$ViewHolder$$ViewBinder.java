/*
 * Binds the seven views of a comment notification row to the holder, and nulls them on unbind:
 * avatar, name, time, two clickable containers, the message and the quoted source text. Ids and
 * field types must match the holder's @Bind annotations.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

public class MineMsgDetailCommentsAdapter$ViewHolder$$ViewBinder<T extends MineMsgDetailCommentsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.people_face, "field 'peopleFace'");
    target.peopleFace = finder.castView(view, R.id.people_face, "field 'peopleFace'");
    view = finder.findRequiredView(source, R.id.comment_name, "field 'commentName'");
    target.commentName = finder.castView(view, R.id.comment_name, "field 'commentName'");
    view = finder.findRequiredView(source, R.id.comment_time, "field 'commentTime'");
    target.commentTime = finder.castView(view, R.id.comment_time, "field 'commentTime'");
    view = finder.findRequiredView(source, R.id.comment_ll, "field 'commentLl'");
    target.commentLl = finder.castView(view, R.id.comment_ll, "field 'commentLl'");
    view = finder.findRequiredView(source, R.id.comment_msg, "field 'commentMsg'");
    target.commentMsg = finder.castView(view, R.id.comment_msg, "field 'commentMsg'");
    view = finder.findRequiredView(source, R.id.comment_detail, "field 'commentDetail'");
    target.commentDetail = finder.castView(view, R.id.comment_detail, "field 'commentDetail'");
    view = finder.findRequiredView(source, R.id.msg_comment_ll, "field 'msgCommentLl'");
    target.msgCommentLl = finder.castView(view, R.id.msg_comment_ll, "field 'msgCommentLl'");
  }

  @Override
  public void unbind(T target) {
    target.peopleFace = null;
    target.commentName = null;
    target.commentTime = null;
    target.commentLl = null;
    target.commentMsg = null;
    target.commentDetail = null;
    target.msgCommentLl = null;
  }
}
