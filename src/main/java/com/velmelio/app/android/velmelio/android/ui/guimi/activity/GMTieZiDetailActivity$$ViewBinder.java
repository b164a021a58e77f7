/*
 * Connects each view field of a GMTieZiDetailActivity to the view with the matching resource id,
 * and later clears those fields. bind looks every id up in the source through ButterKnife's Finder
 * and casts the view to the field's declared type. unbind sets the same twenty-eight fields back
 * to null. bind must run before the activity uses any of these fields, and after unbind they are
 * null again.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.assembly.VpSwipeRefreshLayout;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.MySMScrollView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * @param <T> Activity
 */
public class GMTieZiDetailActivity$$ViewBinder<T extends GMTieZiDetailActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * For an activity bound with ButterKnife.bind(this), source and target are the same activity.
     * Each pair of lines below does one lookup and one assignment. The fields are assigned in this
     * order, and the first id that cannot be found stops the rest.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup, so it holds only the most recently found view.
        View view;
        // The required lookup fails when the layout has no view with this id. The third argument
        // is only the field description used in that failure's message.
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        // castView returns the view as the field's own type, here ImageView. If the layout
        // declares a different class for this id, the bind fails and names the field.
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.circle_title, "field 'circleTitle'");
        target.circleTitle = finder.castView(view, R.id.circle_title, "field 'circleTitle'");
        view = finder.findRequiredView(source, R.id.pushTextView, "field 'pushTextView'");
        target.pushTextView = finder.castView(view, R.id.pushTextView, "field 'pushTextView'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.user_face, "field 'userFace'");
        target.userFace = finder.castView(view, R.id.user_face, "field 'userFace'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
        view = finder.findRequiredView(source, R.id.user_time, "field 'userTime'");
        target.userTime = finder.castView(view, R.id.user_time, "field 'userTime'");
        view = finder.findRequiredView(source, R.id.gm_item_focus, "field 'gmItemFocus'");
        target.gmItemFocus = finder.castView(view, R.id.gm_item_focus, "field 'gmItemFocus'");
        view = finder.findRequiredView(source, R.id.user_title, "field 'userTitle'");
        target.userTitle = finder.castView(view, R.id.user_title, "field 'userTitle'");
        // The activity gives this RecyclerView a three-column grid layout manager after binding.
        view = finder.findRequiredView(source, R.id.image_recycler_view, "field 'imageRecyclerView'");
        target.imageRecyclerView = finder.castView(view, R.id.image_recycler_view, "field 'imageRecyclerView'");
        // The bound view must really be a JCVideoPlayerStandard, because the activity calls setUp
        // and reads thumbImageView on it.
        view = finder.findRequiredView(source, R.id.user_video_play, "field 'userVideoPlay'");
        target.userVideoPlay = finder.castView(view, R.id.user_video_play, "field 'userVideoPlay'");
        view = finder.findRequiredView(source, R.id.user_video, "field 'userVideo'");
        target.userVideo = finder.castView(view, R.id.user_video, "field 'userVideo'");
        view = finder.findRequiredView(source, R.id.circle_name, "field 'circleName'");
        target.circleName = finder.castView(view, R.id.circle_name, "field 'circleName'");
        view = finder.findRequiredView(source, R.id.view_numb, "field 'viewNumb'");
        target.viewNumb = finder.castView(view, R.id.view_numb, "field 'viewNumb'");
        view = finder.findRequiredView(source, R.id.comment_numb, "field 'commentNumb'");
        target.commentNumb = finder.castView(view, R.id.comment_numb, "field 'commentNumb'");
        view = finder.findRequiredView(source, R.id.good_numb, "field 'goodNumb'");
        target.goodNumb = finder.castView(view, R.id.good_numb, "field 'goodNumb'");
        // The id keeps its spelling, and the field copies it, so both must keep matching the
        // layout and the activity.
        view = finder.findRequiredView(source, R.id.comment_recyler_view, "field 'commentRecylerView'");
        target.commentRecylerView = finder.castView(view, R.id.comment_recyler_view, "field 'commentRecylerView'");
        view = finder.findRequiredView(source, R.id.myScrollView, "field 'myScrollView'");
        target.myScrollView = finder.castView(view, R.id.myScrollView, "field 'myScrollView'");
        view = finder.findRequiredView(source, R.id.comment_layout, "field 'commentLayout'");
        target.commentLayout = finder.castView(view, R.id.comment_layout, "field 'commentLayout'");
        view = finder.findRequiredView(source, R.id.goods_iv, "field 'goodsIv'");
        target.goodsIv = finder.castView(view, R.id.goods_iv, "field 'goodsIv'");
        view = finder.findRequiredView(source, R.id.goods_tv, "field 'goodsTv'");
        target.goodsTv = finder.castView(view, R.id.goods_tv, "field 'goodsTv'");
        view = finder.findRequiredView(source, R.id.goods_layout, "field 'goodsLayout'");
        target.goodsLayout = finder.castView(view, R.id.goods_layout, "field 'goodsLayout'");
        // The id is matched exactly, mixed case included, against the name in the layout.
        view = finder.findRequiredView(source, R.id.swipe_Refresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipe_Refresh, "field 'swipeRefresh'");
        view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
        target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
        view = finder.findRequiredView(source, R.id.comment_linearLayout, "field 'commentLinearLayout'");
        target.commentLinearLayout = finder.castView(view, R.id.comment_linearLayout, "field 'commentLinearLayout'");
        view = finder.findRequiredView(source, R.id.user_lv_img, "field 'userLvImg'");
        target.userLvImg = finder.castView(view, R.id.user_lv_img, "field 'userLvImg'");
        view = finder.findRequiredView(source, R.id.isVip, "field 'isVip'");
        target.isVip = finder.castView(view, R.id.isVip, "field 'isVip'");
        // The last required lookup. A layout that lacks any of the twenty-eight ids cannot be
        // bound at all.
        view = finder.findRequiredView(source, R.id.user_face_layout, "field 'userFaceLayout'");
        target.userFaceLayout = finder.castView(view, R.id.user_face_layout, "field 'userFaceLayout'");
    }

    /**
     * Clears the same fields that bind set, so views are no longer reachable through the activity.
     * Any code that reads a field after this point sees null.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order in which bind set them. Adding a binding means
        // adding a line here too.
        target.back = null;
        target.circleTitle = null;
        target.pushTextView = null;
        target.toolbar = null;
        target.userFace = null;
        target.userName = null;
        target.userTime = null;
        target.gmItemFocus = null;
        target.userTitle = null;
        target.imageRecyclerView = null;
        target.userVideoPlay = null;
        target.userVideo = null;
        target.circleName = null;
        target.viewNumb = null;
        target.commentNumb = null;
        target.goodNumb = null;
        target.commentRecylerView = null;
        target.myScrollView = null;
        target.commentLayout = null;
        target.goodsIv = null;
        target.goodsTv = null;
        target.goodsLayout = null;
        target.swipeRefresh = null;
        target.noData = null;
        target.commentLinearLayout = null;
        target.userLvImg = null;
        target.isVip = null;
        target.userFaceLayout = null;
    }
}
