/*
 * ButterKnife binder for the system-message row holder. bind looks up each required view in the
 * inflated row, casts it to the type of the holder field and stores it. unbind later sets the same
 * five fields back to null.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.base.view.R;

/**
 * Fills the holder's fields from the row view. The image id is taken from com.base.view.R and the
 * rest from com.telbevio.gui.R, so the row layout must contain all five ids.
 */
public class MineMsgDetailSystemMsgAdapter$ViewHolder$$ViewBinder<T extends MineMsgDetailSystemMsgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls fills one field. findRequiredView throws, naming the quoted field, if the
   * id is missing from source. castView then checks the view against the field's type before it is
   * assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.msg_time, "field 'msgTime'");
    target.msgTime = finder.castView(view, com.telbevio.gui.R.id.msg_time, "field 'msgTime'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.msg_context, "field 'msgContext'");
    target.msgContext = finder.castView(view, com.telbevio.gui.R.id.msg_context, "field 'msgContext'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.more, "field 'more'");
    target.more = finder.castView(view, com.telbevio.gui.R.id.more, "field 'more'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.msg_system, "field 'msgSystem'");
    target.msgSystem = finder.castView(view, com.telbevio.gui.R.id.msg_system, "field 'msgSystem'");
  }

  /**
   * Clears every field set in bind so the holder keeps no references to the row views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.msgTime = null;
    target.msgContext = null;
    target.more = null;
    target.msgSystem = null;
  }
}
