/*
 * A ButterKnife binder for the shop card holder. bind finds five views by id in the source: the
 * logo image, the name text, the intro text, the go-to-shop image and the nested goods recycler
 * view. It casts each to the type of its holder field and assigns it, so that
 * SearchDetailShopAdapter's onBindViewHolder can use the fields directly. unbind clears all five
 * fields to null so the holder no longer refers to the views. A missing required id makes the
 * lookup fail, with the quoted field name in the message.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.search.adpter;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SearchDetailShopAdapter$ViewHolder$$ViewBinder<T extends SearchDetailShopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_viewpager_face, "field 'shopViewpagerFace'");
    target.shopViewpagerFace = finder.castView(view, R.id.shop_viewpager_face, "field 'shopViewpagerFace'");
    view = finder.findRequiredView(source, R.id.shop_viewpager_name, "field 'shopViewpagerName'");
    target.shopViewpagerName = finder.castView(view, R.id.shop_viewpager_name, "field 'shopViewpagerName'");
    view = finder.findRequiredView(source, R.id.shop_viewpager_intro, "field 'shopViewpagerIntro'");
    target.shopViewpagerIntro = finder.castView(view, R.id.shop_viewpager_intro, "field 'shopViewpagerIntro'");
    view = finder.findRequiredView(source, R.id.shop_viewpager_go_shop, "field 'shopViewpagerGoShop'");
    target.shopViewpagerGoShop = finder.castView(view, R.id.shop_viewpager_go_shop, "field 'shopViewpagerGoShop'");
    view = finder.findRequiredView(source, R.id.shop_search_viewpager_item_recycler_view, "field 'shopSearchViewpagerItemRecyclerView'");
    target.shopSearchViewpagerItemRecyclerView = finder.castView(view, R.id.shop_search_viewpager_item_recycler_view, "field 'shopSearchViewpagerItemRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.shopViewpagerFace = null;
    target.shopViewpagerName = null;
    target.shopViewpagerIntro = null;
    target.shopViewpagerGoShop = null;
    target.shopSearchViewpagerItemRecyclerView = null;
  }
}
