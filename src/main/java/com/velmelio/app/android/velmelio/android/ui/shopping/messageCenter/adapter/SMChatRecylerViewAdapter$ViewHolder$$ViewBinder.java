/*
 * Fills and clears the view fields of the chat adapter's row holder for ButterKnife. bind looks up
 * each view by its resource id in the inflated row and stores it, cast to the field's declared
 * type, in the matching field of the target. unbind later sets every one of those fields back to
 * null. Both methods cover the same 31 fields: one for the shared time label, fifteen for the
 * left-hand side of the row and fifteen for the right-hand side. A field added to the holder has
 * to be added to both methods.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Generic over T so it can bind the holder or any subclass of it. The holder's fields have no
 * access modifier, so this class must stay in the same package to assign them.
 */
public class SMChatRecylerViewAdapter$ViewHolder$$ViewBinder<T extends SMChatRecylerViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's root view. findRequiredView throws if an id is absent from the layout, and
   * its message names the field from the description string. So a layout missing any of these ids
   * cannot be bound at all. castView then casts to the field's type; for example, the view with id
   * left_msg_video must be a JCVideoPlayerStandard or the cast fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each found view is stored in its field before the next
    // lookup overwrites the local.
    View view;
    // The description string only feeds the error message, so it should name the field being
    // filled.
    view = finder.findRequiredView(source, R.id.msg_time, "field 'msgTime'");
    target.msgTime = finder.castView(view, R.id.msg_time, "field 'msgTime'");
    // Left-hand block: the avatar, the bubbles for text, image, video, voice and goods, and
    // finally the left container itself.
    view = finder.findRequiredView(source, R.id.left_face, "field 'leftFace'");
    target.leftFace = finder.castView(view, R.id.left_face, "field 'leftFace'");
    view = finder.findRequiredView(source, R.id.left_msg_text, "field 'leftMsgText'");
    target.leftMsgText = finder.castView(view, R.id.left_msg_text, "field 'leftMsgText'");
    view = finder.findRequiredView(source, R.id.left_msg, "field 'leftMsg'");
    target.leftMsg = finder.castView(view, R.id.left_msg, "field 'leftMsg'");
    view = finder.findRequiredView(source, R.id.left_msg_img, "field 'leftMsgImg'");
    target.leftMsgImg = finder.castView(view, R.id.left_msg_img, "field 'leftMsgImg'");
    view = finder.findRequiredView(source, R.id.left_msg_video, "field 'leftMsgVideo'");
    target.leftMsgVideo = finder.castView(view, R.id.left_msg_video, "field 'leftMsgVideo'");
    view = finder.findRequiredView(source, R.id.left_iv_voice_image, "field 'leftIvVoiceImage'");
    target.leftIvVoiceImage = finder.castView(view, R.id.left_iv_voice_image, "field 'leftIvVoiceImage'");
    view = finder.findRequiredView(source, R.id.left_iv_voice_image_anim, "field 'leftIvVoiceImageAnim'");
    target.leftIvVoiceImageAnim = finder.castView(view, R.id.left_iv_voice_image_anim, "field 'leftIvVoiceImageAnim'");
    view = finder.findRequiredView(source, R.id.left_tv_voice_len, "field 'leftTvVoiceLen'");
    target.leftTvVoiceLen = finder.castView(view, R.id.left_tv_voice_len, "field 'leftTvVoiceLen'");
    view = finder.findRequiredView(source, R.id.left_voice_layout, "field 'leftVoiceLayout'");
    target.leftVoiceLayout = finder.castView(view, R.id.left_voice_layout, "field 'leftVoiceLayout'");
    view = finder.findRequiredView(source, R.id.left_goods_img, "field 'leftGoodsImg'");
    target.leftGoodsImg = finder.castView(view, R.id.left_goods_img, "field 'leftGoodsImg'");
    view = finder.findRequiredView(source, R.id.left_goods_price, "field 'leftGoodsPrice'");
    target.leftGoodsPrice = finder.castView(view, R.id.left_goods_price, "field 'leftGoodsPrice'");
    view = finder.findRequiredView(source, R.id.left_goods_name, "field 'leftGoodsName'");
    target.leftGoodsName = finder.castView(view, R.id.left_goods_name, "field 'leftGoodsName'");
    view = finder.findRequiredView(source, R.id.left_goods, "field 'leftGoods'");
    target.leftGoods = finder.castView(view, R.id.left_goods, "field 'leftGoods'");
    view = finder.findRequiredView(source, R.id.left_msg_ll, "field 'leftMsgLl'");
    target.leftMsgLl = finder.castView(view, R.id.left_msg_ll, "field 'leftMsgLl'");
    // left is the container the adapter shows or hides as a whole for messages from other users.
    view = finder.findRequiredView(source, R.id.left, "field 'left'");
    target.left = finder.castView(view, R.id.left, "field 'left'");
    // The right-hand block mirrors the left, though the voice length label is looked up before the
    // voice icons here. The order has no effect because each lookup is independent.
    view = finder.findRequiredView(source, R.id.right_face, "field 'rightFace'");
    target.rightFace = finder.castView(view, R.id.right_face, "field 'rightFace'");
    view = finder.findRequiredView(source, R.id.right_msg_text, "field 'rightMsgText'");
    target.rightMsgText = finder.castView(view, R.id.right_msg_text, "field 'rightMsgText'");
    view = finder.findRequiredView(source, R.id.right_msg, "field 'rightMsg'");
    target.rightMsg = finder.castView(view, R.id.right_msg, "field 'rightMsg'");
    view = finder.findRequiredView(source, R.id.right_msg_img, "field 'rightMsgImg'");
    target.rightMsgImg = finder.castView(view, R.id.right_msg_img, "field 'rightMsgImg'");
    view = finder.findRequiredView(source, R.id.right_msg_video, "field 'rightMsgVideo'");
    target.rightMsgVideo = finder.castView(view, R.id.right_msg_video, "field 'rightMsgVideo'");
    view = finder.findRequiredView(source, R.id.right_tv_voice_len, "field 'rightTvVoiceLen'");
    target.rightTvVoiceLen = finder.castView(view, R.id.right_tv_voice_len, "field 'rightTvVoiceLen'");
    view = finder.findRequiredView(source, R.id.right_iv_voice_image, "field 'rightIvVoiceImage'");
    target.rightIvVoiceImage = finder.castView(view, R.id.right_iv_voice_image, "field 'rightIvVoiceImage'");
    view = finder.findRequiredView(source, R.id.right_iv_voice_image_anim, "field 'rightIvVoiceImageAnim'");
    target.rightIvVoiceImageAnim = finder.castView(view, R.id.right_iv_voice_image_anim, "field 'rightIvVoiceImageAnim'");
    view = finder.findRequiredView(source, R.id.right_voice_layout, "field 'rightVoiceLayout'");
    target.rightVoiceLayout = finder.castView(view, R.id.right_voice_layout, "field 'rightVoiceLayout'");
    view = finder.findRequiredView(source, R.id.right_goods_img, "field 'rightGoodsImg'");
    target.rightGoodsImg = finder.castView(view, R.id.right_goods_img, "field 'rightGoodsImg'");
    view = finder.findRequiredView(source, R.id.right_goods_name, "field 'rightGoodsName'");
    target.rightGoodsName = finder.castView(view, R.id.right_goods_name, "field 'rightGoodsName'");
    view = finder.findRequiredView(source, R.id.right_goods_price, "field 'rightGoodsPrice'");
    target.rightGoodsPrice = finder.castView(view, R.id.right_goods_price, "field 'rightGoodsPrice'");
    view = finder.findRequiredView(source, R.id.right_goods, "field 'rightGoods'");
    target.rightGoods = finder.castView(view, R.id.right_goods, "field 'rightGoods'");
    view = finder.findRequiredView(source, R.id.right_msg_ll, "field 'rightMsgLl'");
    target.rightMsgLl = finder.castView(view, R.id.right_msg_ll, "field 'rightMsgLl'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
  }

  /**
   * Drops every reference set by bind, so the holder no longer keeps the row's views reachable.
   * After this, any use of these fields throws NullPointerException until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.msgTime = null;
    target.leftFace = null;
    target.leftMsgText = null;
    target.leftMsg = null;
    target.leftMsgImg = null;
    target.leftMsgVideo = null;
    target.leftIvVoiceImage = null;
    target.leftIvVoiceImageAnim = null;
    target.leftTvVoiceLen = null;
    target.leftVoiceLayout = null;
    target.leftGoodsImg = null;
    target.leftGoodsPrice = null;
    target.leftGoodsName = null;
    target.leftGoods = null;
    target.leftMsgLl = null;
    target.left = null;
    target.rightFace = null;
    target.rightMsgText = null;
    target.rightMsg = null;
    target.rightMsgImg = null;
    target.rightMsgVideo = null;
    target.rightTvVoiceLen = null;
    target.rightIvVoiceImage = null;
    target.rightIvVoiceImageAnim = null;
    target.rightVoiceLayout = null;
    target.rightGoodsImg = null;
    target.rightGoodsName = null;
    target.rightGoodsPrice = null;
    target.rightGoods = null;
    target.rightMsgLl = null;
    target.right = null;
  }
}
