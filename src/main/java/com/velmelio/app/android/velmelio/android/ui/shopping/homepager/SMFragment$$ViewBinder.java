/*
 * Connects the views of an inflated layout to the matching fields of an SMFragment, and later
 * clears them. bind looks up seventeen ids in source through the ButterKnife Finder, casts each
 * view to its field's type and stores it on the target. unbind sets the same seventeen fields to
 * null. The fragment may touch these fields only after bind has run, and after unbind they stay
 * null until bind runs again.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.homepager;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

/**
 * Generic over SMFragment and its subclasses. It writes the fields directly, so they must be
 * non-private and visible from this package.
 */
public class SMFragment$$ViewBinder<T extends SMFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup goes through findRequiredView, so a layout that lacks any of these ids makes
    // bind throw rather than leave a field null. The quoted text names the field in that error.
    View view;
    view = finder.findRequiredView(source, R.id.smBannerView, "field 'smBannerView'");
    // castView hands the found view back as the field's declared type, BannerView in this case.
    target.smBannerView = finder.castView(view, R.id.smBannerView, "field 'smBannerView'");
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    // view1 is declared as a plain View, so it is assigned without a cast.
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.type_recyler_view, "field 'typeRecylerView'");
    target.typeRecylerView = finder.castView(view, R.id.type_recyler_view, "field 'typeRecylerView'");
    view = finder.findRequiredView(source, R.id.sm_layout, "field 'smLayout'");
    target.smLayout = finder.castView(view, R.id.sm_layout, "field 'smLayout'");
    view = finder.findRequiredView(source, R.id.sm_homepage_scroll_view, "field 'smHomepageScrollView'");
    target.smHomepageScrollView = finder.castView(view, R.id.sm_homepage_scroll_view, "field 'smHomepageScrollView'");
    view = finder.findRequiredView(source, R.id.sm_header_shopping_new, "field 'smHeaderShoppingNew'");
    target.smHeaderShoppingNew = finder.castView(view, R.id.sm_header_shopping_new, "field 'smHeaderShoppingNew'");
    view = finder.findRequiredView(source, R.id.header_msg, "field 'headerMsg'");
    target.headerMsg = finder.castView(view, R.id.header_msg, "field 'headerMsg'");
    view = finder.findRequiredView(source, R.id.searche_img, "field 'searcheImg'");
    target.searcheImg = finder.castView(view, R.id.searche_img, "field 'searcheImg'");
    view = finder.findRequiredView(source, R.id.keyWord, "field 'keyWord'");
    target.keyWord = finder.castView(view, R.id.keyWord, "field 'keyWord'");
    view = finder.findRequiredView(source, R.id.header_search, "field 'headerSearch'");
    target.headerSearch = finder.castView(view, R.id.header_search, "field 'headerSearch'");
    view = finder.findRequiredView(source, R.id.mart_count, "field 'martCount'");
    target.martCount = finder.castView(view, R.id.mart_count, "field 'martCount'");
    view = finder.findRequiredView(source, R.id.sm_header_shopping_cart, "field 'smHeaderShoppingCart'");
    target.smHeaderShoppingCart = finder.castView(view, R.id.sm_header_shopping_cart, "field 'smHeaderShoppingCart'");
    view = finder.findRequiredView(source, R.id.header_my, "field 'headerMy'");
    target.headerMy = finder.castView(view, R.id.header_my, "field 'headerMy'");
    view = finder.findRequiredView(source, R.id.sm_homepage_header, "field 'smHomepageHeader'");
    target.smHomepageHeader = finder.castView(view, R.id.sm_homepage_header, "field 'smHomepageHeader'");
    view = finder.findRequiredView(source, R.id.swipe_Refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_Refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.home_pager_bottom_recyler_view, "field 'homePagerBottomRecylerView'");
    target.homePagerBottomRecylerView = finder.castView(view, R.id.home_pager_bottom_recyler_view, "field 'homePagerBottomRecylerView'");
    view = finder.findRequiredView(source, R.id.go_top, "field 'goTop'");
    target.goTop = finder.castView(view, R.id.go_top, "field 'goTop'");
  }

  @Override
  public void unbind(T target) {
    // This only drops the references; the views themselves and any listeners set on them are left
    // as they were.
    target.smBannerView = null;
    target.view1 = null;
    target.typeRecylerView = null;
    target.smLayout = null;
    target.smHomepageScrollView = null;
    target.smHeaderShoppingNew = null;
    target.headerMsg = null;
    target.searcheImg = null;
    target.keyWord = null;
    target.headerSearch = null;
    target.martCount = null;
    target.smHeaderShoppingCart = null;
    target.headerMy = null;
    target.smHomepageHeader = null;
    target.swipeRefresh = null;
    target.homePagerBottomRecylerView = null;
    target.goTop = null;
  }
}
