/*
 * Connects each view field of the adapter's row holder to its view in the inflated row layout, and
 * disconnects them again. bind looks up every id with the finder's findRequiredView and casts the
 * result to the field's declared type with castView. unbind sets the same fields back to null. The
 * holder's constructor calls ButterKnife.bind, which uses this binder, so these views exist once a
 * holder has been built.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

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
 * The type parameter lets one binder fill the holder or any subclass of it, since only fields
 * declared on the holder are assigned.
 */
public class MineUserMsgAdapter$ViewHolder$$ViewBinder<T extends MineUserMsgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each found view sits here only until the next castView
    // call assigns it to its field.
    View view;
    // findRequiredView throws when the id is not in the source layout, so every id listed must
    // exist in the row layout. The quoted field name is the description used in that error.
    view = finder.findRequiredView(source, R.id.user_face, "field 'userFace'");
    // castView casts to the type of the field being assigned, here a CircleImageView. A view of
    // another type makes it fail with the same description instead of producing a wrong reference.
    target.userFace = finder.castView(view, R.id.user_face, "field 'userFace'");
    view = finder.findRequiredView(source, R.id.is_vip_iv, "field 'isVipIv'");
    target.isVipIv = finder.castView(view, R.id.is_vip_iv, "field 'isVipIv'");
    view = finder.findRequiredView(source, R.id.user_layout, "field 'userLayout'");
    target.userLayout = finder.castView(view, R.id.user_layout, "field 'userLayout'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_lv_tv, "field 'userLvTv'");
    target.userLvTv = finder.castView(view, R.id.user_lv_tv, "field 'userLvTv'");
    view = finder.findRequiredView(source, R.id.user_time, "field 'userTime'");
    target.userTime = finder.castView(view, R.id.user_time, "field 'userTime'");
    view = finder.findRequiredView(source, R.id.buy_img, "field 'buyImg'");
    target.buyImg = finder.castView(view, R.id.buy_img, "field 'buyImg'");
    view = finder.findRequiredView(source, R.id.user_title, "field 'userTitle'");
    target.userTitle = finder.castView(view, R.id.user_title, "field 'userTitle'");
    view = finder.findRequiredView(source, R.id.user_img1, "field 'userImg1'");
    target.userImg1 = finder.castView(view, R.id.user_img1, "field 'userImg1'");
    view = finder.findRequiredView(source, R.id.user_img2, "field 'userImg2'");
    target.userImg2 = finder.castView(view, R.id.user_img2, "field 'userImg2'");
    view = finder.findRequiredView(source, R.id.user_img3, "field 'userImg3'");
    target.userImg3 = finder.castView(view, R.id.user_img3, "field 'userImg3'");
    view = finder.findRequiredView(source, R.id.user_image_count, "field 'userImageCount'");
    target.userImageCount = finder.castView(view, R.id.user_image_count, "field 'userImageCount'");
    view = finder.findRequiredView(source, R.id.user_image, "field 'userImage'");
    target.userImage = finder.castView(view, R.id.user_image, "field 'userImage'");
    // The adapter later reads the thumbImageView of this video player field to show cover images,
    // so this view must be a JCVideoPlayerStandard.
    view = finder.findRequiredView(source, R.id.user_video_play, "field 'userVideoPlay'");
    target.userVideoPlay = finder.castView(view, R.id.user_video_play, "field 'userVideoPlay'");
    view = finder.findRequiredView(source, R.id.user_video, "field 'userVideo'");
    target.userVideo = finder.castView(view, R.id.user_video, "field 'userVideo'");
    view = finder.findRequiredView(source, R.id.circle_or_address_iv, "field 'circleOrAddressIv'");
    target.circleOrAddressIv = finder.castView(view, R.id.circle_or_address_iv, "field 'circleOrAddressIv'");
    view = finder.findRequiredView(source, R.id.circle_name, "field 'circleName'");
    target.circleName = finder.castView(view, R.id.circle_name, "field 'circleName'");
    view = finder.findRequiredView(source, R.id.view_numb, "field 'viewNumb'");
    target.viewNumb = finder.castView(view, R.id.view_numb, "field 'viewNumb'");
    view = finder.findRequiredView(source, R.id.circle_comment_iv, "field 'circleCommentIv'");
    target.circleCommentIv = finder.castView(view, R.id.circle_comment_iv, "field 'circleCommentIv'");
    view = finder.findRequiredView(source, R.id.circle_comment_tv, "field 'circleCommentTv'");
    target.circleCommentTv = finder.castView(view, R.id.circle_comment_tv, "field 'circleCommentTv'");
    view = finder.findRequiredView(source, R.id.circle_comment, "field 'circleComment'");
    target.circleComment = finder.castView(view, R.id.circle_comment, "field 'circleComment'");
    view = finder.findRequiredView(source, R.id.circle_good_iv, "field 'circleGoodIv'");
    target.circleGoodIv = finder.castView(view, R.id.circle_good_iv, "field 'circleGoodIv'");
    view = finder.findRequiredView(source, R.id.circle_good_tv, "field 'circleGoodTv'");
    target.circleGoodTv = finder.castView(view, R.id.circle_good_tv, "field 'circleGoodTv'");
    view = finder.findRequiredView(source, R.id.circle_good, "field 'circleGood'");
    target.circleGood = finder.castView(view, R.id.circle_good, "field 'circleGood'");
    // circleLl is the whole comment and like bar that the adapter shows or hides by object type.
    // gmTieziLl below is the row's click target for opening the detail screen.
    view = finder.findRequiredView(source, R.id.circle_ll, "field 'circleLl'");
    target.circleLl = finder.castView(view, R.id.circle_ll, "field 'circleLl'");
    view = finder.findRequiredView(source, R.id.gm_tiezi_ll, "field 'gmTieziLl'");
    target.gmTieziLl = finder.castView(view, R.id.gm_tiezi_ll, "field 'gmTieziLl'");
  }

  /**
   * unbind clears the same fields that bind assigns. A field added to one method needs the
   * matching line in the other.
   */
  @Override
  public void unbind(T target) {
    // Setting the fields to null drops the holder's references to the row's views.
    target.userFace = null;
    target.isVipIv = null;
    target.userLayout = null;
    target.userName = null;
    target.userLvTv = null;
    target.userTime = null;
    target.buyImg = null;
    target.userTitle = null;
    target.userImg1 = null;
    target.userImg2 = null;
    target.userImg3 = null;
    target.userImageCount = null;
    target.userImage = null;
    target.userVideoPlay = null;
    target.userVideo = null;
    target.circleOrAddressIv = null;
    target.circleName = null;
    target.viewNumb = null;
    target.circleCommentIv = null;
    target.circleCommentTv = null;
    target.circleComment = null;
    target.circleGoodIv = null;
    target.circleGoodTv = null;
    target.circleGood = null;
    target.circleLl = null;
    target.gmTieziLl = null;
  }
}
