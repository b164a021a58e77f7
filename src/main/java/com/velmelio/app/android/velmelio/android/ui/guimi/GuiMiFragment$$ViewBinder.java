/*
 * Connects the fragment's widget fields to views found in its inflated layout, and disconnects
 * them again. bind looks up each resource id in the source view, casts the view to the field's
 * declared type and stores it on the target. unbind sets each of those same fields back to null.
 * ButterKnife.bind in the fragment calls bind right after inflation, and ButterKnife.unbind in
 * onDestroyView calls unbind, so the fields hold views only between those two calls.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi;

import android.view.View;

import com.telbevio.gui.R;

/**
 * The type bound T lets this binder fill fields on the fragment or on any subclass of it. The
 * fields are package-visible on the fragment, so this class, in the same package, assigns them
 * directly.
 */
public class GuiMiFragment$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.guimi.GuiMiFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main3_toolbar, "field 'main3Toolbar'");
        target.main3Toolbar = finder.castView(view, R.id.main3_toolbar, "field 'main3Toolbar'");
        // The id for top comes from com.base.view.R rather than the app's own R, matching the
        // @Bind on that field. The inflated layout must still contain a view with that id.
        view = finder.findRequiredView(source, com.base.view.R.id.top, "field 'top'");
        target.top = finder.castView(view, com.base.view.R.id.top, "field 'top'");
        view = finder.findRequiredView(source, R.id.mBannerView, "field 'mBannerView'");
        target.mBannerView = finder.castView(view, R.id.mBannerView, "field 'mBannerView'");
        view = finder.findRequiredView(source, R.id.qiandao_layout, "field 'qiandaoLayout'");
        target.qiandaoLayout = finder.castView(view, R.id.qiandao_layout, "field 'qiandaoLayout'");
        view = finder.findRequiredView(source, R.id.guimiquan_layout, "field 'guimiquanLayout'");
        target.guimiquanLayout = finder.castView(view, R.id.guimiquan_layout, "field 'guimiquanLayout'");
        view = finder.findRequiredView(source, R.id.wike_layout, "field 'wikeLayout'");
        target.wikeLayout = finder.castView(view, R.id.wike_layout, "field 'wikeLayout'");
        view = finder.findRequiredView(source, R.id.xianxia_layout, "field 'xianxiaLayout'");
        target.xianxiaLayout = finder.castView(view, R.id.xianxia_layout, "field 'xianxiaLayout'");
        view = finder.findRequiredView(source, R.id.hot_more, "field 'hotMore'");
        target.hotMore = finder.castView(view, R.id.hot_more, "field 'hotMore'");
        view = finder.findRequiredView(source, R.id.gm_hot_quan_recyler_view, "field 'gmHotQuanRecylerView'");
        target.gmHotQuanRecylerView = finder.castView(view, R.id.gm_hot_quan_recyler_view, "field 'gmHotQuanRecylerView'");
        view = finder.findRequiredView(source, R.id.hot_rl, "field 'hotRl'");
        target.hotRl = finder.castView(view, R.id.hot_rl, "field 'hotRl'");
        view = finder.findRequiredView(source, R.id.huoyue_more, "field 'huoyueMore'");
        target.huoyueMore = finder.castView(view, R.id.huoyue_more, "field 'huoyueMore'");
        view = finder.findRequiredView(source, R.id.gm_huoyue_recyler_view, "field 'gmHuoyueRecylerView'");
        target.gmHuoyueRecylerView = finder.castView(view, R.id.gm_huoyue_recyler_view, "field 'gmHuoyueRecylerView'");
        view = finder.findRequiredView(source, R.id.huoyue_rl, "field 'huoyueRl'");
        target.huoyueRl = finder.castView(view, R.id.huoyue_rl, "field 'huoyueRl'");
        view = finder.findRequiredView(source, R.id.collapsing_tool_bar, "field 'collapsingToolBar'");
        target.collapsingToolBar = finder.castView(view, R.id.collapsing_tool_bar, "field 'collapsingToolBar'");
        view = finder.findRequiredView(source, R.id.gm_hp_t1, "field 'gmHpT1'");
        target.gmHpT1 = finder.castView(view, R.id.gm_hp_t1, "field 'gmHpT1'");
        view = finder.findRequiredView(source, R.id.gm_hp_v1, "field 'gmHpV1'");
        // gmHpV1, like gmHpV2 and gmHpV3, is declared as plain View, so the found view is assigned
        // without a cast.
        target.gmHpV1 = view;
        view = finder.findRequiredView(source, R.id.gm_hp_t2, "field 'gmHpT2'");
        target.gmHpT2 = finder.castView(view, R.id.gm_hp_t2, "field 'gmHpT2'");
        view = finder.findRequiredView(source, R.id.gm_hp_v2, "field 'gmHpV2'");
        target.gmHpV2 = view;
        view = finder.findRequiredView(source, R.id.gm_hp_t3, "field 'gmHpT3'");
        target.gmHpT3 = finder.castView(view, R.id.gm_hp_t3, "field 'gmHpT3'");
        view = finder.findRequiredView(source, R.id.gm_hp_v3, "field 'gmHpV3'");
        target.gmHpV3 = view;
        view = finder.findRequiredView(source, R.id.appbatlayout, "field 'appbatlayout'");
        target.appbatlayout = finder.castView(view, R.id.appbatlayout, "field 'appbatlayout'");
        view = finder.findRequiredView(source, R.id.gm_hp_view_pager, "field 'gmHpViewPager'");
        target.gmHpViewPager = finder.castView(view, R.id.gm_hp_view_pager, "field 'gmHpViewPager'");
        view = finder.findRequiredView(source, R.id.searche_img, "field 'searcheImg'");
        target.searcheImg = finder.castView(view, R.id.searche_img, "field 'searcheImg'");
        view = finder.findRequiredView(source, R.id.keyWord, "field 'keyWord'");
        target.keyWord = finder.castView(view, R.id.keyWord, "field 'keyWord'");
        view = finder.findRequiredView(source, R.id.header_search, "field 'headerSearch'");
        target.headerSearch = finder.castView(view, R.id.header_search, "field 'headerSearch'");
        view = finder.findRequiredView(source, R.id.header_new, "field 'headerNew'");
        target.headerNew = finder.castView(view, R.id.header_new, "field 'headerNew'");
        view = finder.findRequiredView(source, R.id.header_msg, "field 'headerMsg'");
        target.headerMsg = finder.castView(view, R.id.header_msg, "field 'headerMsg'");
        view = finder.findRequiredView(source, R.id.hp_homepage_header, "field 'hpHomepageHeader'");
        target.hpHomepageHeader = finder.castView(view, R.id.hp_homepage_header, "field 'hpHomepageHeader'");
        view = finder.findRequiredView(source, R.id.announce, "field 'announce'");
        target.announce = finder.castView(view, R.id.announce, "field 'announce'");
        view = finder.findRequiredView(source, R.id.swipe_Refresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipe_Refresh, "field 'swipeRefresh'");
        view = finder.findRequiredView(source, R.id.yanggui_layout, "field 'yangguiLayout'");
        target.yangguiLayout = finder.castView(view, R.id.yanggui_layout, "field 'yangguiLayout'");
    }

    @Override
    public void unbind(T target) {
        target.main3Toolbar = null;
        target.top = null;
        target.mBannerView = null;
        target.qiandaoLayout = null;
        target.guimiquanLayout = null;
        target.wikeLayout = null;
        target.xianxiaLayout = null;
        target.hotMore = null;
        target.gmHotQuanRecylerView = null;
        target.hotRl = null;
        target.huoyueMore = null;
        target.gmHuoyueRecylerView = null;
        target.huoyueRl = null;
        target.collapsingToolBar = null;
        target.gmHpT1 = null;
        target.gmHpV1 = null;
        target.gmHpT2 = null;
        target.gmHpV2 = null;
        target.gmHpT3 = null;
        target.gmHpV3 = null;
        target.appbatlayout = null;
        target.gmHpViewPager = null;
        target.searcheImg = null;
        target.keyWord = null;
        target.headerSearch = null;
        target.headerNew = null;
        target.headerMsg = null;
        target.hpHomepageHeader = null;
        target.announce = null;
        target.swipeRefresh = null;
        target.yangguiLayout = null;
    }
}
