/*
 * Fills the view fields of MyTieZiCollectAdapter.ViewHolder from a post row layout, and clears
 * them again. bind looks up each view by its resource id under source through the ButterKnife
 * Finder, casts it to the field's declared type and stores it on target. unbind sets the same 23
 * fields back to null. ButterKnife.bind(this, itemView) in the ViewHolder constructor finds this
 * class by its name, so its fields and ids must match the @Bind annotations there.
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
 * The type bound lets one binder serve ViewHolder and any subclass of it, because it only writes
 * fields that ViewHolder declares.
 */
public class MyTieZiCollectAdapter$ViewHolder$$ViewBinder<T extends MyTieZiCollectAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Each field takes two steps in a fixed order: find the view, then cast it. A view that fails
     * either step throws and stops binding at that field, so every field after it stays unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries the found view from
        // findRequiredView to castView.
        View view;
        // findRequiredView throws if source has no view with this id, and the quoted text names
        // the field in that error. Every id listed here must therefore exist in gm_item_tiezi, the
        // layout the adapter inflates.
        view = finder.findRequiredView(source, R.id.user_face, "field 'userFace'");
        // castView raises an error naming the field when the found view is not a CircleImageView,
        // so the layout element must be that class or a subclass of it.
        target.userFace = (CircleImageView) finder.castView(view, R.id.user_face, "field 'userFace'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = (TextView) finder.castView(view, R.id.user_name, "field 'userName'");
        view = finder.findRequiredView(source, R.id.user_time, "field 'userTime'");
        target.userTime = (TextView) finder.castView(view, R.id.user_time, "field 'userTime'");
        view = finder.findRequiredView(source, R.id.gm_item_focus, "field 'gmItemFocus'");
        target.gmItemFocus = (ImageView) finder.castView(view, R.id.gm_item_focus, "field 'gmItemFocus'");
        view = finder.findRequiredView(source, R.id.user_title, "field 'userTitle'");
        target.userTitle = (TextView) finder.castView(view, R.id.user_title, "field 'userTitle'");
        view = finder.findRequiredView(source, R.id.user_img1, "field 'userImg1'");
        target.userImg1 = (ImageView) finder.castView(view, R.id.user_img1, "field 'userImg1'");
        view = finder.findRequiredView(source, R.id.user_img2, "field 'userImg2'");
        target.userImg2 = (ImageView) finder.castView(view, R.id.user_img2, "field 'userImg2'");
        view = finder.findRequiredView(source, R.id.user_img3, "field 'userImg3'");
        target.userImg3 = (ImageView) finder.castView(view, R.id.user_img3, "field 'userImg3'");
        view = finder.findRequiredView(source, R.id.user_image_count, "field 'userImageCount'");
        target.userImageCount = (TextView) finder.castView(view, R.id.user_image_count, "field 'userImageCount'");
        view = finder.findRequiredView(source, R.id.user_image, "field 'userImage'");
        target.userImage = (RelativeLayout) finder.castView(view, R.id.user_image, "field 'userImage'");
        view = finder.findRequiredView(source, R.id.user_video_play, "field 'userVideoPlay'");
        // The video slot must be a JCVideoPlayerStandard, because the adapter calls setUp on it
        // and reads its thumbImageView.
        target.userVideoPlay = (JCVideoPlayerStandard) finder.castView(view, R.id.user_video_play, "field 'userVideoPlay'");
        view = finder.findRequiredView(source, R.id.user_video, "field 'userVideo'");
        target.userVideo = (LinearLayout) finder.castView(view, R.id.user_video, "field 'userVideo'");
        view = finder.findRequiredView(source, R.id.circle_or_address_iv, "field 'circleOrAddressIv'");
        target.circleOrAddressIv = (ImageView) finder.castView(view, R.id.circle_or_address_iv, "field 'circleOrAddressIv'");
        view = finder.findRequiredView(source, R.id.circle_name, "field 'circleName'");
        target.circleName = (TextView) finder.castView(view, R.id.circle_name, "field 'circleName'");
        view = finder.findRequiredView(source, R.id.circle_layout, "field 'circleLayout'");
        target.circleLayout = (LinearLayout) finder.castView(view, R.id.circle_layout, "field 'circleLayout'");
        view = finder.findRequiredView(source, R.id.view_numb, "field 'viewNumb'");
        target.viewNumb = (TextView) finder.castView(view, R.id.view_numb, "field 'viewNumb'");
        view = finder.findRequiredView(source, R.id.circle_comment_iv, "field 'circleCommentIv'");
        target.circleCommentIv = (ImageView) finder.castView(view, R.id.circle_comment_iv, "field 'circleCommentIv'");
        view = finder.findRequiredView(source, R.id.circle_comment_tv, "field 'circleCommentTv'");
        target.circleCommentTv = (TextView) finder.castView(view, R.id.circle_comment_tv, "field 'circleCommentTv'");
        view = finder.findRequiredView(source, R.id.circle_comment, "field 'circleComment'");
        target.circleComment = (LinearLayout) finder.castView(view, R.id.circle_comment, "field 'circleComment'");
        view = finder.findRequiredView(source, R.id.circle_good_iv, "field 'circleGoodIv'");
        target.circleGoodIv = (ImageView) finder.castView(view, R.id.circle_good_iv, "field 'circleGoodIv'");
        view = finder.findRequiredView(source, R.id.circle_good_tv, "field 'circleGoodTv'");
        target.circleGoodTv = (TextView) finder.castView(view, R.id.circle_good_tv, "field 'circleGoodTv'");
        view = finder.findRequiredView(source, R.id.circle_good, "field 'circleGood'");
        target.circleGood = (LinearLayout) finder.castView(view, R.id.circle_good, "field 'circleGood'");
        view = finder.findRequiredView(source, R.id.gm_tiezi_ll, "field 'gmTieziLl'");
        // gmTieziLl is the row's outer container; the adapter attaches the open-detail click to
        // it.
        target.gmTieziLl = (LinearLayout) finder.castView(view, R.id.gm_tiezi_ll, "field 'gmTieziLl'");
    }

    /**
     * Nulling every field drops the holder's references to the row views. After this, any adapter
     * code that reads a field gets null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.userFace = null;
        target.userName = null;
        target.userTime = null;
        target.gmItemFocus = null;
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
