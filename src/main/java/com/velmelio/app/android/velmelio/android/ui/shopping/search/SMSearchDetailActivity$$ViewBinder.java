/*
 * Binds the ten views of SMSearchDetailActivity to its fields by resource id: the header controls,
 * the two tab labels with their containers, and the pager. It sets all ten back to null on unbind.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.NoScrollViewPager;

public class SMSearchDetailActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.shopping.search.SMSearchDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: a missing id makes findRequiredView throw, and the string passed in
   * names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // search_init is cast to the target's field type, which is EditText in this activity, so the
    // layout must put an editable view under that id.
    view = finder.findRequiredView(source, R.id.search_init, "field 'searchInit'");
    target.searchInit = finder.castView(view, R.id.search_init, "field 'searchInit'");
    view = finder.findRequiredView(source, R.id.header_search, "field 'headerSearch'");
    target.headerSearch = finder.castView(view, R.id.header_search, "field 'headerSearch'");
    view = finder.findRequiredView(source, R.id.sm_header_shopping_cart, "field 'smHeaderShoppingCart'");
    target.smHeaderShoppingCart = finder.castView(view, R.id.sm_header_shopping_cart, "field 'smHeaderShoppingCart'");
    view = finder.findRequiredView(source, R.id.header_my, "field 'headerMy'");
    target.headerMy = finder.castView(view, R.id.header_my, "field 'headerMy'");
    view = finder.findRequiredView(source, R.id.shop_search_tv1, "field 'shopSearchTv1'");
    target.shopSearchTv1 = finder.castView(view, R.id.shop_search_tv1, "field 'shopSearchTv1'");
    view = finder.findRequiredView(source, R.id.shop_search_rl1, "field 'shopSearchRl1'");
    target.shopSearchRl1 = finder.castView(view, R.id.shop_search_rl1, "field 'shopSearchRl1'");
    view = finder.findRequiredView(source, R.id.shop_search_tv2, "field 'shopSearchTv2'");
    target.shopSearchTv2 = finder.castView(view, R.id.shop_search_tv2, "field 'shopSearchTv2'");
    view = finder.findRequiredView(source, R.id.shop_search_rl2, "field 'shopSearchRl2'");
    target.shopSearchRl2 = finder.castView(view, R.id.shop_search_rl2, "field 'shopSearchRl2'");
    // The cast target is NoScrollViewPager, the type of the field, so a view of any other type
    // under this id fails during binding.
    view = finder.findRequiredView(source, R.id.shop_search_viewpager, "field 'shopSearchViewpager'");
    target.shopSearchViewpager = finder.castView(view, R.id.shop_search_viewpager, "field 'shopSearchViewpager'");
  }

  /**
   * Releases the ten view references set in bind; reading these fields afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.searchInit = null;
    target.headerSearch = null;
    target.smHeaderShoppingCart = null;
    target.headerMy = null;
    target.shopSearchTv1 = null;
    target.shopSearchRl1 = null;
    target.shopSearchTv2 = null;
    target.shopSearchRl2 = null;
    target.shopSearchViewpager = null;
  }
}
