/*
 * Connects a GMTieZiCommentRepalyAdapter.ViewHolder to its row layout. bind finds the comment_call
 * text view and the comment_call_rl layout in the source view and stores them in the holder, and
 * unbind clears both fields.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class GMTieZiCommentRepalyAdapter$ViewHolder$$ViewBinder<T extends GMTieZiCommentRepalyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.comment_call, "field 'commentCall'");
    target.commentCall = finder.castView(view, R.id.comment_call, "field 'commentCall'");
    view = finder.findRequiredView(source, R.id.comment_call_rl, "field 'commentCallRl'");
    target.commentCallRl = finder.castView(view, R.id.comment_call_rl, "field 'commentCallRl'");
  }

  @Override
  public void unbind(T target) {
    target.commentCall = null;
    target.commentCallRl = null;
  }
}
