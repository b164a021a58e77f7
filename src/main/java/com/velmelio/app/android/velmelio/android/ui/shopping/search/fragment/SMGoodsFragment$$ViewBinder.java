/*
 * Binds SMGoodsFragment's annotated view fields to the views in its inflated layout, and clears
 * them again on unbind. bind looks up each id with findRequiredView, then casts it to the field's
 * declared type. unbind nulls the same ten fields, so code in the fragment can tell that its view
 * has been torn down by checking a field for null.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.search.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

/**
 * Generic over T so that one binder serves SMGoodsFragment and any subclass; it writes the
 * package-private fields directly, which is why it sits in the same package.
 */
public class SMGoodsFragment$$ViewBinder<T extends SMGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error ButterKnife reports, and a required view
    // that is absent makes the bind fail rather than leave the field null.
    view = finder.findRequiredView(source, R.id.shop_search_tv1, "field 'shopSearchTv1'");
    target.shopSearchTv1 = finder.castView(view, R.id.shop_search_tv1, "field 'shopSearchTv1'");
    view = finder.findRequiredView(source, R.id.shop_search_iv1, "field 'shopSearchIv1'");
    target.shopSearchIv1 = finder.castView(view, R.id.shop_search_iv1, "field 'shopSearchIv1'");
    view = finder.findRequiredView(source, R.id.shop_search_view1, "field 'shopSearchView1'");
    // Plain View fields need no cast, so the found view is assigned as is.
    target.shopSearchView1 = view;
    view = finder.findRequiredView(source, R.id.shop_search_rl1, "field 'shopSearchRl1'");
    target.shopSearchRl1 = finder.castView(view, R.id.shop_search_rl1, "field 'shopSearchRl1'");
    view = finder.findRequiredView(source, R.id.shop_search_tv2, "field 'shopSearchTv2'");
    target.shopSearchTv2 = finder.castView(view, R.id.shop_search_tv2, "field 'shopSearchTv2'");
    view = finder.findRequiredView(source, R.id.shop_search_iv2, "field 'shopSearchIv2'");
    target.shopSearchIv2 = finder.castView(view, R.id.shop_search_iv2, "field 'shopSearchIv2'");
    view = finder.findRequiredView(source, R.id.shop_search_view2, "field 'shopSearchView2'");
    target.shopSearchView2 = view;
    view = finder.findRequiredView(source, R.id.shop_search_rl2, "field 'shopSearchRl2'");
    target.shopSearchRl2 = finder.castView(view, R.id.shop_search_rl2, "field 'shopSearchRl2'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references lets the old views go; the fragment's message handler tests
    // recyclerView for null to ignore results that arrive after this.
    target.shopSearchTv1 = null;
    target.shopSearchIv1 = null;
    target.shopSearchView1 = null;
    target.shopSearchRl1 = null;
    target.shopSearchTv2 = null;
    target.shopSearchIv2 = null;
    target.shopSearchView2 = null;
    target.shopSearchRl2 = null;
    target.recyclerView = null;
    target.noData = null;
  }
}
