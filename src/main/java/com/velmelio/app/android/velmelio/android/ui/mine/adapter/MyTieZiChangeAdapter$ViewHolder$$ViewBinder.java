/*
 * Binds each view of one post row onto the matching field of MyTieZiChangeAdapter.ViewHolder, and
 * clears those fields again. ButterKnife runs bind from the ViewHolder constructor, through
 * ButterKnife.bind, and runs unbind to drop the view references. Each field assigned in bind is
 * set to null in unbind, so a view added to the holder needs a line in both methods, and its id
 * and field type must agree with the @Bind annotation on the holder.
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
 * The generic bound T lets the binder write straight into the holder's package-private fields, and
 * lets castView return each field's own declared type without an explicit cast.
 */
public class MyTieZiChangeAdapter$ViewHolder$$ViewBinder<T extends MyTieZiChangeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated row root that the holder was built with, and each lookup searches under
   * it by resource id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup, because each found view is only needed until
    // it is cast and stored.
    View view;
    // findRequiredView fails with an exception if the id is not in the row layout, instead of
    // leaving the field null. The quoted text names the field, so that failure points at the right
    // member.
    view = finder.findRequiredView(source, R.id.user_face, "field 'userFace'");
    // castView converts the found view to the type of the field it is assigned to, such as
    // CircleImageView here.
    target.userFace = finder.castView(view, R.id.user_face, "field 'userFace'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_time, "field 'userTime'");
    target.userTime = finder.castView(view, R.id.user_time, "field 'userTime'");
    view = finder.findRequiredView(source, R.id.gm_item_focus, "field 'gmItemFocus'");
    target.gmItemFocus = finder.castView(view, R.id.gm_item_focus, "field 'gmItemFocus'");
    view = finder.findRequiredView(source, R.id.my_down, "field 'myDown'");
    target.myDown = finder.castView(view, R.id.my_down, "field 'myDown'");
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
    // The video player is cast to JCVideoPlayerStandard, so the layout must declare that widget
    // type under this id.
    view = finder.findRequiredView(source, R.id.user_video_play, "field 'userVideoPlay'");
    target.userVideoPlay = finder.castView(view, R.id.user_video_play, "field 'userVideoPlay'");
    view = finder.findRequiredView(source, R.id.user_video, "field 'userVideo'");
    target.userVideo = finder.castView(view, R.id.user_video, "field 'userVideo'");
    view = finder.findRequiredView(source, R.id.circle_or_address_iv, "field 'circleOrAddressIv'");
    target.circleOrAddressIv = finder.castView(view, R.id.circle_or_address_iv, "field 'circleOrAddressIv'");
    view = finder.findRequiredView(source, R.id.circle_name, "field 'circleName'");
    target.circleName = finder.castView(view, R.id.circle_name, "field 'circleName'");
    view = finder.findRequiredView(source, R.id.circle_layout, "field 'circleLayout'");
    target.circleLayout = finder.castView(view, R.id.circle_layout, "field 'circleLayout'");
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
    // gm_tiezi_ll is bound last but has no ordering need; each lookup and cast pair stands alone
    // and can be reordered freely.
    view = finder.findRequiredView(source, R.id.gm_tiezi_ll, "field 'gmTieziLl'");
    target.gmTieziLl = finder.castView(view, R.id.gm_tiezi_ll, "field 'gmTieziLl'");
  }

  /**
   * Releases every view reference so the holder no longer keeps the row's view tree alive; the
   * views themselves are left unchanged.
   */
  @Override
  public void unbind(T target) {
    target.userFace = null;
    target.userName = null;
    target.userTime = null;
    target.gmItemFocus = null;
    target.myDown = null;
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
    target.circleLayout = null;
    target.viewNumb = null;
    target.circleCommentIv = null;
    target.circleCommentTv = null;
    target.circleComment = null;
    target.circleGoodIv = null;
    target.circleGoodTv = null;
    target.circleGood = null;
    target.gmTieziLl = null;
  }
}
