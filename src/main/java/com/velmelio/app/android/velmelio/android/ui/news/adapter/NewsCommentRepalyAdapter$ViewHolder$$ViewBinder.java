/*
 * Attaches the reply-row holder's two view fields, commentCall and commentCallRl, to views in an
 * inflated reply item, and clears both fields again in unbind. Binding throws if either id is
 * missing or the view has the wrong class.
 */
package com.velmelio.app.android.velmelio.android.ui.news.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class NewsCommentRepalyAdapter$ViewHolder$$ViewBinder<T extends NewsCommentRepalyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_call, "field 'commentCall'");
    target.commentCall = finder.castView(view, R.id.comment_call, "field 'commentCall'");
    view = finder.findRequiredView(source, R.id.comment_call_rl, "field 'commentCallRl'");
    target.commentCallRl = finder.castView(view, R.id.comment_call_rl, "field 'commentCallRl'");
  }

  @Override public void unbind(T target) {
    target.commentCall = null;
    target.commentCallRl = null;
  }
}
