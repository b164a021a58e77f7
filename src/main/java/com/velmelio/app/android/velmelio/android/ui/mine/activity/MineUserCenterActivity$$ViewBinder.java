/*
 * Copies the activity's views into its fields and later releases them. bind looks up each view in
 * the given source by resource id, casts it to the field's type and assigns it. unbind sets every
 * one of those fields back to null. The activity reaches this class through ButterKnife.bind(this)
 * in its initView, so the fields hold views only after that call. The description string passed
 * with each lookup names the target field, and ButterKnife puts it in the error it raises when a
 * lookup or cast fails.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

/**
 * T is bounded by the activity so a subclass can reuse this binder; the fields are assigned
 * directly, which works because the activity declares them without an access modifier.
 */
public class MineUserCenterActivity$$ViewBinder<T extends MineUserCenterActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each pair of statements finds one view and then casts it. findRequiredView throws instead of
     * returning null when the id is absent from source, so a layout missing any of these ids stops
     * binding at that id and leaves the later fields unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Holds each found view only until it is cast and stored; every later lookup overwrites
        // it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.user_cover, "field 'userCover'");
        // castView checks the found view against the field's declared type, so changing a widget's
        // class in the layout also needs the matching change here and on the field.
        target.userCover = (ImageView) finder.castView(view, R.id.user_cover, "field 'userCover'");
        view = (View) finder.findRequiredView(source, R.id.user_face, "field 'userFace'");
        // The face view must be the app's CircleImageView, not a plain ImageView, or the cast
        // fails.
        target.userFace = (CircleImageView) finder.castView(view, R.id.user_face, "field 'userFace'");
        view = (View) finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = (TextView) finder.castView(view, R.id.user_name, "field 'userName'");
        view = (View) finder.findRequiredView(source, R.id.user_signtrue, "field 'userSigntrue'");
        target.userSigntrue = (TextView) finder.castView(view, R.id.user_signtrue, "field 'userSigntrue'");
        view = (View) finder.findRequiredView(source, R.id.guanzhu_count, "field 'guanzhuCount'");
        target.guanzhuCount = (TextView) finder.castView(view, R.id.guanzhu_count, "field 'guanzhuCount'");
        view = (View) finder.findRequiredView(source, R.id.guanzhu_ll, "field 'guanzhuLl'");
        target.guanzhuLl = (LinearLayout) finder.castView(view, R.id.guanzhu_ll, "field 'guanzhuLl'");
        view = (View) finder.findRequiredView(source, R.id.fans_count, "field 'fansCount'");
        target.fansCount = (TextView) finder.castView(view, R.id.fans_count, "field 'fansCount'");
        view = (View) finder.findRequiredView(source, R.id.fans_ll, "field 'fansLl'");
        target.fansLl = (LinearLayout) finder.castView(view, R.id.fans_ll, "field 'fansLl'");
        view = (View) finder.findRequiredView(source, R.id.circle_count, "field 'circleCount'");
        target.circleCount = (TextView) finder.castView(view, R.id.circle_count, "field 'circleCount'");
        view = (View) finder.findRequiredView(source, R.id.circle_ll, "field 'circleLl'");
        target.circleLl = (LinearLayout) finder.castView(view, R.id.circle_ll, "field 'circleLl'");
        view = (View) finder.findRequiredView(source, R.id.all_message, "field 'allMessage'");
        target.allMessage = (TextView) finder.castView(view, R.id.all_message, "field 'allMessage'");
        view = (View) finder.findRequiredView(source, R.id.select_change, "field 'selectChange'");
        target.selectChange = (TextView) finder.castView(view, R.id.select_change, "field 'selectChange'");
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
        view = (View) finder.findRequiredView(source, R.id.nested_scrollview, "field 'nestedScrollview'");
        target.nestedScrollview = (NestedScrollView) finder.castView(view, R.id.nested_scrollview, "field 'nestedScrollview'");
        view = (View) finder.findRequiredView(source, R.id.user_center_iv1, "field 'userCenterIv1'");
        target.userCenterIv1 = (ImageView) finder.castView(view, R.id.user_center_iv1, "field 'userCenterIv1'");
        view = (View) finder.findRequiredView(source, R.id.user_center_tv1, "field 'userCenterTv1'");
        target.userCenterTv1 = (TextView) finder.castView(view, R.id.user_center_tv1, "field 'userCenterTv1'");
        view = (View) finder.findRequiredView(source, R.id.user_center_ll1, "field 'userCenterLl1'");
        target.userCenterLl1 = (LinearLayout) finder.castView(view, R.id.user_center_ll1, "field 'userCenterLl1'");
        view = (View) finder.findRequiredView(source, R.id.user_center_iv2, "field 'userCenterIv2'");
        target.userCenterIv2 = (ImageView) finder.castView(view, R.id.user_center_iv2, "field 'userCenterIv2'");
        view = (View) finder.findRequiredView(source, R.id.user_center_tv2, "field 'userCenterTv2'");
        target.userCenterTv2 = (TextView) finder.castView(view, R.id.user_center_tv2, "field 'userCenterTv2'");
        view = (View) finder.findRequiredView(source, R.id.user_center_ll2, "field 'userCenterLl2'");
        target.userCenterLl2 = (LinearLayout) finder.castView(view, R.id.user_center_ll2, "field 'userCenterLl2'");
        // The field named view is declared as a plain View, so the found view is stored without a
        // castView check.
        view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
        view = (View) finder.findRequiredView(source, R.id.user_center_bottom, "field 'userCenterBottom'");
        target.userCenterBottom = (LinearLayout) finder.castView(view, R.id.user_center_bottom, "field 'userCenterBottom'");
        view = (View) finder.findRequiredView(source, R.id.turtle_count, "field 'turtleCount'");
        target.turtleCount = (TextView) finder.castView(view, R.id.turtle_count, "field 'turtleCount'");
        view = (View) finder.findRequiredView(source, R.id.turtle_ll, "field 'turtleLl'");
        target.turtleLl = (LinearLayout) finder.castView(view, R.id.turtle_ll, "field 'turtleLl'");
        view = (View) finder.findRequiredView(source, R.id.user_lv_img, "field 'userLvImg'");
        target.userLvImg = (ImageView) finder.castView(view, R.id.user_lv_img, "field 'userLvImg'");
        // Last lookup; any field added to the activity with a binding annotation needs a pair here
        // and a matching line in unbind.
        view = (View) finder.findRequiredView(source, R.id.is_vip_iv, "field 'isVipIv'");
        target.isVipIv = (ImageView) finder.castView(view, R.id.is_vip_iv, "field 'isVipIv'");
    }

    /**
     * Clears exactly the fields bind set, in the same order, so the activity keeps no view
     * references after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.userCover = null;
        target.userFace = null;
        target.userName = null;
        target.userSigntrue = null;
        target.guanzhuCount = null;
        target.guanzhuLl = null;
        target.fansCount = null;
        target.fansLl = null;
        target.circleCount = null;
        target.circleLl = null;
        target.allMessage = null;
        target.selectChange = null;
        target.recyclerView = null;
        target.back = null;
        target.nestedScrollview = null;
        target.userCenterIv1 = null;
        target.userCenterTv1 = null;
        target.userCenterLl1 = null;
        target.userCenterIv2 = null;
        target.userCenterTv2 = null;
        target.userCenterLl2 = null;
        // Cleared like the rest even though bind stored it without a cast.
        target.view = null;
        target.userCenterBottom = null;
        target.turtleCount = null;
        target.turtleLl = null;
        target.userLvImg = null;
        target.isVipIv = null;
    }

}
