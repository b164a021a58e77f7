/*
 * Copies the activity's layout views into its annotated fields, and later clears those fields.
 * bind looks up each id in the source through the finder, which requires the view to exist. It
 * then casts the view to the field's declared type and stores it on the target. unbind sets every
 * one of the same fields back to null so the activity no longer holds the views. The activity's
 * content view must already be set before bind runs, because each lookup is a required one.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velmelio.app.android.velmelio.android.ui.assembly.VpSwipeRefreshLayout;

/**
 * T is bounded to the activity class so the binder can write its package-private fields directly,
 * without reflection.
 */
public class GMCircleDetailActivity$$ViewBinder<T extends GMCircleDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each looked-up view until its cast. The description string passed with
        // each id names the field, for the error raised when the id is missing or the view has a
        // different type.
        View view;
        // Each lookup stands alone, so the order does not matter for correctness. However, the
        // first required id that is absent stops bind before the later fields are assigned.
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.circle_title, "field 'circleTitle'");
        target.circleTitle = finder.castView(view, R.id.circle_title, "field 'circleTitle'");
        view = finder.findRequiredView(source, R.id.shareView, "field 'shareView'");
        target.shareView = finder.castView(view, R.id.shareView, "field 'shareView'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.circle_image, "field 'circleImage'");
        target.circleImage = finder.castView(view, R.id.circle_image, "field 'circleImage'");
        view = finder.findRequiredView(source, R.id.circle_name, "field 'circleName'");
        target.circleName = finder.castView(view, R.id.circle_name, "field 'circleName'");
        view = finder.findRequiredView(source, R.id.circle_tiezi_numb, "field 'circleTieziNumb'");
        target.circleTieziNumb = finder.castView(view, R.id.circle_tiezi_numb, "field 'circleTieziNumb'");
        view = finder.findRequiredView(source, R.id.circle_man_numb, "field 'circleManNumb'");
        target.circleManNumb = finder.castView(view, R.id.circle_man_numb, "field 'circleManNumb'");
        view = finder.findRequiredView(source, R.id.gm_item_focus, "field 'gmItemFocus'");
        target.gmItemFocus = finder.castView(view, R.id.gm_item_focus, "field 'gmItemFocus'");
        view = finder.findRequiredView(source, R.id.more, "field 'more'");
        target.more = finder.castView(view, R.id.more, "field 'more'");
        view = finder.findRequiredView(source, R.id.gm_circle_msg, "field 'gmCircleMsg'");
        target.gmCircleMsg = finder.castView(view, R.id.gm_circle_msg, "field 'gmCircleMsg'");
        view = finder.findRequiredView(source, R.id.huoyue_recyler_view, "field 'huoyueRecylerView'");
        target.huoyueRecylerView = finder.castView(view, R.id.huoyue_recyler_view, "field 'huoyueRecylerView'");
        view = finder.findRequiredView(source, R.id.more_man, "field 'moreMan'");
        target.moreMan = finder.castView(view, R.id.more_man, "field 'moreMan'");
        view = finder.findRequiredView(source, R.id.top_tie_recyler_view, "field 'topTieRecylerView'");
        target.topTieRecylerView = finder.castView(view, R.id.top_tie_recyler_view, "field 'topTieRecylerView'");
        view = finder.findRequiredView(source, R.id.collapsing_tool_bar, "field 'collapsingToolBar'");
        target.collapsingToolBar = finder.castView(view, R.id.collapsing_tool_bar, "field 'collapsingToolBar'");
        view = finder.findRequiredView(source, R.id.gm_circle_detail_t1, "field 'gmCircleDetailT1'");
        target.gmCircleDetailT1 = finder.castView(view, R.id.gm_circle_detail_t1, "field 'gmCircleDetailT1'");
        view = finder.findRequiredView(source, R.id.gm_circle_detail_v1, "field 'gmCircleDetailV1'");
        // The three underline views are declared as plain View, so they are stored without a cast.
        // Every other field goes through castView to its declared widget type, for example the
        // circle image to RoundedImageView.
        target.gmCircleDetailV1 = view;
        view = finder.findRequiredView(source, R.id.gm_circle_detail_t2, "field 'gmCircleDetailT2'");
        target.gmCircleDetailT2 = finder.castView(view, R.id.gm_circle_detail_t2, "field 'gmCircleDetailT2'");
        view = finder.findRequiredView(source, R.id.gm_circle_detail_v2, "field 'gmCircleDetailV2'");
        target.gmCircleDetailV2 = view;
        view = finder.findRequiredView(source, R.id.gm_circle_detail_t3, "field 'gmCircleDetailT3'");
        target.gmCircleDetailT3 = finder.castView(view, R.id.gm_circle_detail_t3, "field 'gmCircleDetailT3'");
        view = finder.findRequiredView(source, R.id.gm_circle_detail_v3, "field 'gmCircleDetailV3'");
        target.gmCircleDetailV3 = view;
        view = finder.findRequiredView(source, R.id.appbatlayout, "field 'appbatlayout'");
        target.appbatlayout = finder.castView(view, R.id.appbatlayout, "field 'appbatlayout'");
        view = finder.findRequiredView(source, R.id.gm_circle_view_pager, "field 'gmCircleViewPager'");
        target.gmCircleViewPager = finder.castView(view, R.id.gm_circle_view_pager, "field 'gmCircleViewPager'");
        // The resource name keeps its mixed case, swipe_Refresh, and must match the layout
        // exactly. The target field is the custom VpSwipeRefreshLayout, so the view in the layout
        // must be of that class for the cast to pass.
        view = finder.findRequiredView(source, R.id.swipe_Refresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipe_Refresh, "field 'swipeRefresh'");
        view = finder.findRequiredView(source, R.id.announce, "field 'announce'");
        target.announce = finder.castView(view, R.id.announce, "field 'announce'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same twenty-five fields that bind sets, in the same order. A field added to or
        // removed from one method must be changed in the other as well, or a view reference is
        // kept or never filled.
        target.back = null;
        target.circleTitle = null;
        target.shareView = null;
        target.toolbar = null;
        target.circleImage = null;
        target.circleName = null;
        target.circleTieziNumb = null;
        target.circleManNumb = null;
        target.gmItemFocus = null;
        target.more = null;
        target.gmCircleMsg = null;
        target.huoyueRecylerView = null;
        target.moreMan = null;
        target.topTieRecylerView = null;
        target.collapsingToolBar = null;
        target.gmCircleDetailT1 = null;
        target.gmCircleDetailV1 = null;
        target.gmCircleDetailT2 = null;
        target.gmCircleDetailV2 = null;
        target.gmCircleDetailT3 = null;
        target.gmCircleDetailV3 = null;
        target.appbatlayout = null;
        target.gmCircleViewPager = null;
        target.swipeRefresh = null;
        target.announce = null;
    }
}
