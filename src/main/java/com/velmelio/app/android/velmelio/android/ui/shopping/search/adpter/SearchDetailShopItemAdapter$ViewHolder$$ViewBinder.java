/*
 * A ButterKnife binder for the cell holder of the goods grid. bind finds the cover image and the
 * price text by id in the source, casts each to the type of its field and assigns it to the
 * holder. unbind nulls both fields. The quoted field name appears in the error raised when a
 * required id is missing.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.search.adpter;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SearchDetailShopItemAdapter$ViewHolder$$ViewBinder<T extends SearchDetailShopItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_search_viewpager_item_item_img, "field 'shopSearchViewpagerItemItemImg'");
    target.shopSearchViewpagerItemItemImg = finder.castView(view, R.id.shop_search_viewpager_item_item_img, "field 'shopSearchViewpagerItemItemImg'");
    view = finder.findRequiredView(source, R.id.shop_search_viewpager_item_item_price, "field 'shopSearchViewpagerItemItemPrice'");
    target.shopSearchViewpagerItemItemPrice = finder.castView(view, R.id.shop_search_viewpager_item_item_price, "field 'shopSearchViewpagerItemItemPrice'");
  }

  @Override public void unbind(T target) {
    target.shopSearchViewpagerItemItemImg = null;
    target.shopSearchViewpagerItemItemPrice = null;
  }
}
