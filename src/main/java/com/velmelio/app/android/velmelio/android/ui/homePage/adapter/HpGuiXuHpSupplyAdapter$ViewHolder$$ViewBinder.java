/*
 * Wires the supply list row's view holder to its layout. bind looks up 22 views by resource id
 * inside the row view passed as source, casts each one to the type of the matching holder field
 * and stores it there. unbind clears those same fields. ButterKnife.bind in the holder's
 * constructor uses this binder, so the lookups happen once per holder and not on every data bind.
 * Any field added to the holder needs a matching pair of lines in both bind and unbind.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.adapter;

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
 * Typed on the holder so each assignment compiles against the field's declared widget class. The
 * quoted string passed with every lookup names that field in ButterKnife's error message when a
 * view is missing or has the wrong class.
 */
public class HpGuiXuHpSupplyAdapter$ViewHolder$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.homePage.adapter.HpGuiXuHpSupplyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup here is required: findRequiredView throws, naming the field, when the row view
     * has no child with that id. So removing or renaming an id in the row layout makes holder
     * creation fail instead of leaving a null field that would break later in onBindViewHolder.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each lookup; only the typed target field keeps the result.
        View view;
        view = finder.findRequiredView(source, R.id.user_face, "field 'userFace'");
        // castView checks the found view against the field type, so the layout must declare
        // user_face with CircleImageView or a subclass of it, or binding throws.
        target.userFace = (CircleImageView) finder.castView(view, R.id.user_face, "field 'userFace'");
        view = finder.findRequiredView(source, R.id.isVip, "field 'isVip'");
        target.isVip = (ImageView) finder.castView(view, R.id.isVip, "field 'isVip'");
        view = finder.findRequiredView(source, R.id.user_face_head, "field 'userFaceHead'");
        target.userFaceHead = (RelativeLayout) finder.castView(view, R.id.user_face_head, "field 'userFaceHead'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = (TextView) finder.castView(view, R.id.user_name, "field 'userName'");
        view = finder.findRequiredView(source, R.id.isRealName, "field 'isRealName'");
        target.isRealName = (ImageView) finder.castView(view, R.id.isRealName, "field 'isRealName'");
        view = finder.findRequiredView(source, R.id.isBond, "field 'isBond'");
        target.isBond = (ImageView) finder.castView(view, R.id.isBond, "field 'isBond'");
        view = finder.findRequiredView(source, R.id.user_time, "field 'userTime'");
        target.userTime = (TextView) finder.castView(view, R.id.user_time, "field 'userTime'");
        view = finder.findRequiredView(source, R.id.price_img, "field 'priceImg'");
        target.priceImg = (ImageView) finder.castView(view, R.id.price_img, "field 'priceImg'");
        view = finder.findRequiredView(source, R.id.price_text, "field 'priceText'");
        target.priceText = (TextView) finder.castView(view, R.id.price_text, "field 'priceText'");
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
        // The player is bound like the plain widgets; the adapter later uses its thumbImageView
        // both for supplied covers and for frames grabbed from the video.
        target.userVideoPlay = (JCVideoPlayerStandard) finder.castView(view, R.id.user_video_play, "field 'userVideoPlay'");
        view = finder.findRequiredView(source, R.id.user_video, "field 'userVideo'");
        target.userVideo = (LinearLayout) finder.castView(view, R.id.user_video, "field 'userVideo'");
        view = finder.findRequiredView(source, R.id.type_name, "field 'typeName'");
        target.typeName = (TextView) finder.castView(view, R.id.type_name, "field 'typeName'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
        view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
        target.distance = (TextView) finder.castView(view, R.id.distance, "field 'distance'");
        view = finder.findRequiredView(source, R.id.location, "field 'location'");
        // location is the container whose visibility the adapter toggles, while address and
        // distance are the text views inside it.
        target.location = (LinearLayout) finder.castView(view, R.id.location, "field 'location'");
        view = finder.findRequiredView(source, R.id.guixu_gongqiu, "field 'guixuGongqiu'");
        // The whole row's clickable area; the adapter attaches the detail-screen listener to this
        // view.
        target.guixuGongqiu = (LinearLayout) finder.castView(view, R.id.guixu_gongqiu, "field 'guixuGongqiu'");
    }

    /**
     * Sets the same 22 fields back to null so the holder stops holding the row's views; bind must
     * run again before the adapter may touch any of them.
     */
    @Override
    public void unbind(T target) {
        target.userFace = null;
        target.isVip = null;
        target.userFaceHead = null;
        target.userName = null;
        target.isRealName = null;
        target.isBond = null;
        target.userTime = null;
        target.priceImg = null;
        target.priceText = null;
        target.userTitle = null;
        target.userImg1 = null;
        target.userImg2 = null;
        target.userImg3 = null;
        target.userImageCount = null;
        target.userImage = null;
        target.userVideoPlay = null;
        target.userVideo = null;
        target.typeName = null;
        target.address = null;
        target.distance = null;
        target.location = null;
        target.guixuGongqiu = null;
    }
}
