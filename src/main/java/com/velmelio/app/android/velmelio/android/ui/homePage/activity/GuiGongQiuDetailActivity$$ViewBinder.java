/*
 * Binds the views of the listing detail screen to the activity's @Bind fields, and later clears
 * them. bind looks up each id in the source through the ButterKnife Finder, casts the view to the
 * field's declared type and stores it on the target. unbind then sets each of those fields back to
 * null. The two methods and the activity's @Bind fields must stay in step: a new field needs a
 * find/cast pair in bind and a null assignment in unbind, or it stays unset or keeps its old view.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

/**
 * The bound on T lets this binder write the package-visible view fields directly on the activity
 * or on any subclass of it, so the field names and types here must match the declarations there.
 */
public class GuiGongQiuDetailActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiGongQiuDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Fills every annotated field of target. The views are searched for in source through finder.
     * The lookups are independent of each other, so their order has no effect. A missing id or a
     * wrong view type stops binding at that field, and the fields after it stay null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each view is assigned to its field before the next
        // lookup overwrites it.
        View view;
        // findRequiredView fails when the id is absent from the source hierarchy. It does not
        // return null. The quoted text names the field so the resulting error message points at
        // it.
        view = finder.findRequiredView(source, R.id.gongqiu_detail_banner_view, "field 'gongqiuDetailBannerView'");
        // castView converts the found View to the type of the target field, which here is the
        // banner view class. A layout element of another type makes binding fail with a message
        // naming this field and id.
        target.gongqiuDetailBannerView = finder.castView(view, R.id.gongqiu_detail_banner_view, "field 'gongqiuDetailBannerView'");
        view = finder.findRequiredView(source, R.id.gongqiu_detail_video_play, "field 'gongqiuDetailVideoPlay'");
        target.gongqiuDetailVideoPlay = finder.castView(view, R.id.gongqiu_detail_video_play, "field 'gongqiuDetailVideoPlay'");
        view = finder.findRequiredView(source, R.id.gongqiu_title, "field 'gongqiuTitle'");
        target.gongqiuTitle = finder.castView(view, R.id.gongqiu_title, "field 'gongqiuTitle'");
        view = finder.findRequiredView(source, R.id.ex_time, "field 'exTime'");
        target.exTime = finder.castView(view, R.id.ex_time, "field 'exTime'");
        view = finder.findRequiredView(source, R.id.top_time, "field 'topTime'");
        target.topTime = finder.castView(view, R.id.top_time, "field 'topTime'");
        view = finder.findRequiredView(source, R.id.gongqiu_detail_time, "field 'gongqiuDetailTime'");
        target.gongqiuDetailTime = finder.castView(view, R.id.gongqiu_detail_time, "field 'gongqiuDetailTime'");
        view = finder.findRequiredView(source, R.id.gongqiu_view, "field 'gongqiuView'");
        target.gongqiuView = finder.castView(view, R.id.gongqiu_view, "field 'gongqiuView'");
        view = finder.findRequiredView(source, R.id.gongqiu_address_tab, "field 'gongqiuAddressTab'");
        target.gongqiuAddressTab = finder.castView(view, R.id.gongqiu_address_tab, "field 'gongqiuAddressTab'");
        view = finder.findRequiredView(source, R.id.gongqiu_address, "field 'gongqiuAddress'");
        target.gongqiuAddress = finder.castView(view, R.id.gongqiu_address, "field 'gongqiuAddress'");
        view = finder.findRequiredView(source, R.id.gongqiu_type, "field 'gongqiuType'");
        target.gongqiuType = finder.castView(view, R.id.gongqiu_type, "field 'gongqiuType'");
        view = finder.findRequiredView(source, R.id.user_face, "field 'userFace'");
        target.userFace = finder.castView(view, R.id.user_face, "field 'userFace'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
        view = finder.findRequiredView(source, R.id.user_phone, "field 'userPhone'");
        target.userPhone = finder.castView(view, R.id.user_phone, "field 'userPhone'");
        view = finder.findRequiredView(source, R.id.gongqiu_detail_go_center, "field 'gongqiuDetailGoCenter'");
        target.gongqiuDetailGoCenter = finder.castView(view, R.id.gongqiu_detail_go_center, "field 'gongqiuDetailGoCenter'");
        // The id and the field name share the same spelling here. The description string always
        // repeats the Java field name, not the id.
        view = finder.findRequiredView(source, R.id.gongqie_center_iv2, "field 'gongqieCenterIv2'");
        target.gongqieCenterIv2 = finder.castView(view, R.id.gongqie_center_iv2, "field 'gongqieCenterIv2'");
        view = finder.findRequiredView(source, R.id.gongqie_center_tv2, "field 'gongqieCenterTv2'");
        target.gongqieCenterTv2 = finder.castView(view, R.id.gongqie_center_tv2, "field 'gongqieCenterTv2'");
        view = finder.findRequiredView(source, R.id.gongqie_center_ll2, "field 'gongqieCenterLl2'");
        target.gongqieCenterLl2 = finder.castView(view, R.id.gongqie_center_ll2, "field 'gongqieCenterLl2'");
        view = finder.findRequiredView(source, R.id.gongqie_center_iv3, "field 'gongqieCenterIv3'");
        target.gongqieCenterIv3 = finder.castView(view, R.id.gongqie_center_iv3, "field 'gongqieCenterIv3'");
        view = finder.findRequiredView(source, R.id.gongqie_center_tv3, "field 'gongqieCenterTv3'");
        target.gongqieCenterTv3 = finder.castView(view, R.id.gongqie_center_tv3, "field 'gongqieCenterTv3'");
        view = finder.findRequiredView(source, R.id.gongqie_center_ll3, "field 'gongqieCenterLl3'");
        target.gongqieCenterLl3 = finder.castView(view, R.id.gongqie_center_ll3, "field 'gongqieCenterLl3'");
        view = finder.findRequiredView(source, R.id.gongqie_center_bottom, "field 'gongqieCenterBottom'");
        target.gongqieCenterBottom = finder.castView(view, R.id.gongqie_center_bottom, "field 'gongqieCenterBottom'");
        view = finder.findRequiredView(source, R.id.gq_header_shopping_more, "field 'gqHeaderShoppingMore'");
        target.gqHeaderShoppingMore = finder.castView(view, R.id.gq_header_shopping_more, "field 'gqHeaderShoppingMore'");
        view = finder.findRequiredView(source, R.id.header_more, "field 'headerMore'");
        target.headerMore = finder.castView(view, R.id.header_more, "field 'headerMore'");
        view = finder.findRequiredView(source, R.id.gq_manage_other_shop_header, "field 'gqManageOtherShopHeader'");
        target.gqManageOtherShopHeader = finder.castView(view, R.id.gq_manage_other_shop_header, "field 'gqManageOtherShopHeader'");
        view = finder.findRequiredView(source, R.id.header_back, "field 'headerBack'");
        target.headerBack = finder.castView(view, R.id.header_back, "field 'headerBack'");
        // This is one of the few places where the id and the field differ: id varietyMemo fills
        // varietyMemoTv. The description string uses the field name, so binding errors mention
        // varietyMemoTv.
        view = finder.findRequiredView(source, R.id.varietyMemo, "field 'varietyMemoTv'");
        target.varietyMemoTv = finder.castView(view, R.id.varietyMemo, "field 'varietyMemoTv'");
        view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
        target.priceTv = finder.castView(view, R.id.price_tv, "field 'priceTv'");
        // Binds the RecyclerView. The activity sets its layout manager and adapter only later,
        // when the browsing-user reply arrives.
        view = finder.findRequiredView(source, R.id.queryBrowerUserRecylerView, "field 'queryBrowerUserRecylerView'");
        target.queryBrowerUserRecylerView = finder.castView(view, R.id.queryBrowerUserRecylerView, "field 'queryBrowerUserRecylerView'");
        view = finder.findRequiredView(source, R.id.query_brower_user_layout, "field 'queryBrowerUserLayout'");
        target.queryBrowerUserLayout = finder.castView(view, R.id.query_brower_user_layout, "field 'queryBrowerUserLayout'");
        view = finder.findRequiredView(source, R.id.gongqie_center_bottom_msg, "field 'gongqieCenterBottomMsg'");
        target.gongqieCenterBottomMsg = finder.castView(view, R.id.gongqie_center_bottom_msg, "field 'gongqieCenterBottomMsg'");
        view = finder.findRequiredView(source, R.id.gongqie_center_bottom_phone, "field 'gongqieCenterBottomPhone'");
        target.gongqieCenterBottomPhone = finder.castView(view, R.id.gongqie_center_bottom_phone, "field 'gongqieCenterBottomPhone'");
        view = finder.findRequiredView(source, R.id.gongqie_center_bottom_buy, "field 'gongqieCenterBottomBuy'");
        target.gongqieCenterBottomBuy = finder.castView(view, R.id.gongqie_center_bottom_buy, "field 'gongqieCenterBottomBuy'");
        view = finder.findRequiredView(source, R.id.gongqie_center_bottom_isbuy, "field 'gongqieCenterBottomIsbuy'");
        target.gongqieCenterBottomIsbuy = finder.castView(view, R.id.gongqie_center_bottom_isbuy, "field 'gongqieCenterBottomIsbuy'");
        view = finder.findRequiredView(source, R.id.user_numb, "field 'userNumb'");
        target.userNumb = finder.castView(view, R.id.user_numb, "field 'userNumb'");
        view = finder.findRequiredView(source, R.id.query_user_more, "field 'queryUserMore'");
        target.queryUserMore = finder.castView(view, R.id.query_user_more, "field 'queryUserMore'");
        // The id and field keep the spelling layout_bootom / layoutBootom. Renaming one without
        // the other breaks the build or the binding.
        view = finder.findRequiredView(source, R.id.layout_bootom, "field 'layoutBootom'");
        target.layoutBootom = finder.castView(view, R.id.layout_bootom, "field 'layoutBootom'");
        view = finder.findRequiredView(source, R.id.isRealName, "field 'isRealName'");
        target.isRealName = finder.castView(view, R.id.isRealName, "field 'isRealName'");
        view = finder.findRequiredView(source, R.id.isBond, "field 'isBond'");
        target.isBond = finder.castView(view, R.id.isBond, "field 'isBond'");
        view = finder.findRequiredView(source, R.id.is_vip_iv, "field 'isVipIv'");
        target.isVipIv = finder.castView(view, R.id.is_vip_iv, "field 'isVipIv'");
    }

    /**
     * Drops the target's references to the bound views, so a finished activity stops pointing at
     * its old view tree. Code that reads any of these fields after unbind gets null.
     */
    @Override
    public void unbind(T target) {
        // The order matches bind but is not required. Every field set in bind must be cleared
        // here, including the ones whose id and name differ, such as varietyMemoTv.
        target.gongqiuDetailBannerView = null;
        target.gongqiuDetailVideoPlay = null;
        target.gongqiuTitle = null;
        target.exTime = null;
        target.topTime = null;
        target.gongqiuDetailTime = null;
        target.gongqiuView = null;
        target.gongqiuAddressTab = null;
        target.gongqiuAddress = null;
        target.gongqiuType = null;
        target.userFace = null;
        target.userName = null;
        target.userPhone = null;
        target.gongqiuDetailGoCenter = null;
        target.gongqieCenterIv2 = null;
        target.gongqieCenterTv2 = null;
        target.gongqieCenterLl2 = null;
        target.gongqieCenterIv3 = null;
        target.gongqieCenterTv3 = null;
        target.gongqieCenterLl3 = null;
        target.gongqieCenterBottom = null;
        target.gqHeaderShoppingMore = null;
        target.headerMore = null;
        target.gqManageOtherShopHeader = null;
        target.headerBack = null;
        target.varietyMemoTv = null;
        target.priceTv = null;
        target.queryBrowerUserRecylerView = null;
        target.queryBrowerUserLayout = null;
        target.gongqieCenterBottomMsg = null;
        target.gongqieCenterBottomPhone = null;
        target.gongqieCenterBottomBuy = null;
        target.gongqieCenterBottomIsbuy = null;
        target.userNumb = null;
        target.queryUserMore = null;
        target.layoutBootom = null;
        target.isRealName = null;
        target.isBond = null;
        target.isVipIv = null;
    }
}
