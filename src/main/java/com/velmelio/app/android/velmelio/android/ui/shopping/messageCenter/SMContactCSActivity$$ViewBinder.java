/*
 * Connects the chat screen's annotated view fields to the inflated layout for ButterKnife. bind
 * looks up each id in source, casts the found view to the field's type and stores it on the
 * target. unbind clears the same fourteen fields. Both methods follow the @Bind fields of the
 * activity, so a field added there needs a lookup in bind and a null in unbind.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.im.MessageSendViewNew;

/**
 * The bound T lets one binder serve the activity or any subclass of it. The activity's fields are
 * package-visible, which is how this class, in the same package, can assign them.
 */
public class SMContactCSActivity$$ViewBinder<T extends SMContactCSActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails with the quoted field name in
    // its message when the id is absent from source, so a missing view stops binding instead of
    // leaving a null field.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.shop_manage_business_shop_header, "field 'shopManageBusinessShopHeader'");
    target.shopManageBusinessShopHeader = finder.castView(view, R.id.shop_manage_business_shop_header, "field 'shopManageBusinessShopHeader'");
    view = finder.findRequiredView(source, R.id.contact_goods_name, "field 'contactGoodsName'");
    target.contactGoodsName = finder.castView(view, R.id.contact_goods_name, "field 'contactGoodsName'");
    view = finder.findRequiredView(source, R.id.contact_goods_price, "field 'contactGoodsPrice'");
    target.contactGoodsPrice = finder.castView(view, R.id.contact_goods_price, "field 'contactGoodsPrice'");
    view = finder.findRequiredView(source, R.id.contact_send_url, "field 'contactSendUrl'");
    target.contactSendUrl = finder.castView(view, R.id.contact_send_url, "field 'contactSendUrl'");
    view = finder.findRequiredView(source, R.id.goods_msg, "field 'goodsMsg'");
    target.goodsMsg = finder.castView(view, R.id.goods_msg, "field 'goodsMsg'");
    view = finder.findRequiredView(source, R.id.contact_chat_msg, "field 'contactChatMsg'");
    target.contactChatMsg = finder.castView(view, R.id.contact_chat_msg, "field 'contactChatMsg'");
    view = finder.findRequiredView(source, R.id.message_send_view, "field 'messageSendView'");
    target.messageSendView = finder.castView(view, R.id.message_send_view, "field 'messageSendView'");
    view = finder.findRequiredView(source, R.id.chat, "field 'chat'");
    target.chat = finder.castView(view, R.id.chat, "field 'chat'");
    view = finder.findRequiredView(source, R.id.contact_goods_cover, "field 'contactGoodsCover'");
    target.contactGoodsCover = finder.castView(view, R.id.contact_goods_cover, "field 'contactGoodsCover'");
    view = finder.findRequiredView(source, R.id.nested_scrollview, "field 'nestedScrollview'");
    target.nestedScrollview = finder.castView(view, R.id.nested_scrollview, "field 'nestedScrollview'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.msg_title, "field 'msgTitle'");
    target.msgTitle = finder.castView(view, R.id.msg_title, "field 'msgTitle'");
    // This id comes from the com.base.view resources rather than the app's R, so the inflated
    // layout must carry that library id.
    view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.base.view.R.id.title, "field 'title'");
  }

  @Override
  public void unbind(T target) {
    // Only the references are dropped; the views and their listeners are left untouched, and the
    // fields stay null until the next bind.
    target.back = null;
    target.shopManageBusinessShopHeader = null;
    target.contactGoodsName = null;
    target.contactGoodsPrice = null;
    target.contactSendUrl = null;
    target.goodsMsg = null;
    target.contactChatMsg = null;
    target.messageSendView = null;
    target.chat = null;
    target.contactGoodsCover = null;
    target.nestedScrollview = null;
    target.refreshLayout = null;
    target.msgTitle = null;
    target.title = null;
  }
}
