/*
 * Fills the six view fields of the official-message row holder from the item view, and later
 * clears them. ButterKnife.bind in the holder constructor calls bind, which looks up each id and
 * casts the view to the field's declared type. unbind sets the same six fields back to null, so
 * the holder no longer refers to the row's views.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class SMMineMsgDetailOfficealAdapter$ViewHolder$$ViewBinder<T extends SMMineMsgDetailOfficealAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.msg_offical_time, "field 'msgOfficalTime'");
    target.msgOfficalTime = (TextView) finder.castView(view, R.id.msg_offical_time, "field 'msgOfficalTime'");
    view = (View) finder.findRequiredView(source, R.id.msg_offical_title, "field 'msgOfficalTitle'");
    target.msgOfficalTitle = (TextView) finder.castView(view, R.id.msg_offical_title, "field 'msgOfficalTitle'");
    view = (View) finder.findRequiredView(source, R.id.msg_offical_image, "field 'msgOfficalImage'");
    target.msgOfficalImage = (ImageView) finder.castView(view, R.id.msg_offical_image, "field 'msgOfficalImage'");
    view = (View) finder.findRequiredView(source, R.id.msg_offical_video, "field 'msgOfficalVideo'");
    target.msgOfficalVideo = (JCVideoPlayerStandard) finder.castView(view, R.id.msg_offical_video, "field 'msgOfficalVideo'");
    view = (View) finder.findRequiredView(source, R.id.msg_offical_context, "field 'msgOfficalContext'");
    target.msgOfficalContext = (TextView) finder.castView(view, R.id.msg_offical_context, "field 'msgOfficalContext'");
    view = (View) finder.findRequiredView(source, R.id.announcement, "field 'announcement'");
    target.announcement = (LinearLayout) finder.castView(view, R.id.announcement, "field 'announcement'");
  }

  @Override
  public void unbind(T target) {
    target.msgOfficalTime = null;
    target.msgOfficalTitle = null;
    target.msgOfficalImage = null;
    target.msgOfficalVideo = null;
    target.msgOfficalContext = null;
    target.announcement = null;
  }
}
