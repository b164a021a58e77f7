/*
 * Binds the eight views of one shop chat row to the matching fields of a
 * SMMineMsgChatListAdapter.ViewHolder. bind finds each view by id in the source and casts it to
 * the field's declared type. This covers the delete area, the avatar, the unread count, the name,
 * time and text labels, the chat layout and the sliding pane. findRequiredView fails as soon as
 * any id is missing, and its message names the field from the quoted string. unbind sets all eight
 * fields back to null, so the holder keeps no views after its row is released.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.adapter;

import android.support.v4.widget.SlidingPaneLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

public class SMMineMsgChatListAdapter$ViewHolder$$ViewBinder<T extends SMMineMsgChatListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.delete_item, "field 'deleteItem'");
    target.deleteItem = finder.castView(view, R.id.delete_item, "field 'deleteItem'");
    view = finder.findRequiredView(source, R.id.msg_shop_chat_face, "field 'msgShopChatFace'");
    target.msgShopChatFace = finder.castView(view, R.id.msg_shop_chat_face, "field 'msgShopChatFace'");
    view = finder.findRequiredView(source, R.id.msg_shop_un_readCount, "field 'msgShopUnReadCount'");
    target.msgShopUnReadCount = finder.castView(view, R.id.msg_shop_un_readCount, "field 'msgShopUnReadCount'");
    view = finder.findRequiredView(source, R.id.msg_shop_chat_name, "field 'msgShopChatName'");
    target.msgShopChatName = finder.castView(view, R.id.msg_shop_chat_name, "field 'msgShopChatName'");
    view = finder.findRequiredView(source, R.id.msg_shop_chat_time, "field 'msgShopChatTime'");
    target.msgShopChatTime = finder.castView(view, R.id.msg_shop_chat_time, "field 'msgShopChatTime'");
    view = finder.findRequiredView(source, R.id.msg_shop_chat_context, "field 'msgShopChatContext'");
    target.msgShopChatContext = finder.castView(view, R.id.msg_shop_chat_context, "field 'msgShopChatContext'");
    view = finder.findRequiredView(source, R.id.msg_chat_layout, "field 'msgChatLayout'");
    target.msgChatLayout = finder.castView(view, R.id.msg_chat_layout, "field 'msgChatLayout'");
    view = finder.findRequiredView(source, R.id.sliding_pan_layout, "field 'slidingPanLayout'");
    target.slidingPanLayout = finder.castView(view, R.id.sliding_pan_layout, "field 'slidingPanLayout'");
  }

  @Override
  public void unbind(T target) {
    target.deleteItem = null;
    target.msgShopChatFace = null;
    target.msgShopUnReadCount = null;
    target.msgShopChatName = null;
    target.msgShopChatTime = null;
    target.msgShopChatContext = null;
    target.msgChatLayout = null;
    target.slidingPanLayout = null;
  }
}
