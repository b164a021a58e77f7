/*
 * Fills the view fields of SMSearchTypeDetailActivity from its inflated layout and clears them
 * again. ButterKnife calls bind with a finder and the source to search. Each id is looked up as a
 * required view and, unless the field is a plain View, cast to the field's declared type. unbind
 * sets the same 24 fields back to null, so the two methods must list the same fields.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

/**
 * The type parameter lets this binder serve the activity or any subclass of it. Fields are
 * assigned directly, so the matching fields in the activity cannot be private.
 */
public class SMSearchTypeDetailActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.shopping.search.SMSearchTypeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not found in source.
    // A layout lacking any of these ids therefore stops binding at that field, and the fields
    // after it stay unset.
    view = finder.findRequiredView(source, R.id.search_init, "field 'searchInit'");
    // castView converts the found view to the type of the assigned field, here TextView for
    // searchInit. A view of a different class raises an error that names the same field.
    target.searchInit = finder.castView(view, R.id.search_init, "field 'searchInit'");
    view = finder.findRequiredView(source, R.id.header_search, "field 'headerSearch'");
    target.headerSearch = finder.castView(view, R.id.header_search, "field 'headerSearch'");
    view = finder.findRequiredView(source, R.id.sm_header_shopping_cart, "field 'smHeaderShoppingCart'");
    target.smHeaderShoppingCart = finder.castView(view, R.id.sm_header_shopping_cart, "field 'smHeaderShoppingCart'");
    view = finder.findRequiredView(source, R.id.header_my, "field 'headerMy'");
    target.headerMy = finder.castView(view, R.id.header_my, "field 'headerMy'");
    view = finder.findRequiredView(source, R.id.shop_manage_tv1, "field 'shopManageTv1'");
    target.shopManageTv1 = finder.castView(view, R.id.shop_manage_tv1, "field 'shopManageTv1'");
    view = finder.findRequiredView(source, R.id.shop_manage_iv1, "field 'shopManageIv1'");
    target.shopManageIv1 = finder.castView(view, R.id.shop_manage_iv1, "field 'shopManageIv1'");
    // shopManageView1 is declared as a plain View, so the found view is stored without a cast. The
    // same holds for shopManageView2, shopManageView3, smShopManageLine and mainDarkview.
    view = finder.findRequiredView(source, R.id.shop_manage_view1, "field 'shopManageView1'");
    target.shopManageView1 = view;
    view = finder.findRequiredView(source, R.id.shop_manage_rl1, "field 'shopManageRl1'");
    target.shopManageRl1 = finder.castView(view, R.id.shop_manage_rl1, "field 'shopManageRl1'");
    view = finder.findRequiredView(source, R.id.shop_manage_tv2, "field 'shopManageTv2'");
    target.shopManageTv2 = finder.castView(view, R.id.shop_manage_tv2, "field 'shopManageTv2'");
    view = finder.findRequiredView(source, R.id.shop_manage_iv2, "field 'shopManageIv2'");
    target.shopManageIv2 = finder.castView(view, R.id.shop_manage_iv2, "field 'shopManageIv2'");
    view = finder.findRequiredView(source, R.id.shop_manage_xiaoliang, "field 'shopManageXiaoliang'");
    target.shopManageXiaoliang = finder.castView(view, R.id.shop_manage_xiaoliang, "field 'shopManageXiaoliang'");
    view = finder.findRequiredView(source, R.id.shop_manage_view2, "field 'shopManageView2'");
    target.shopManageView2 = view;
    view = finder.findRequiredView(source, R.id.shop_manage_rl2, "field 'shopManageRl2'");
    target.shopManageRl2 = finder.castView(view, R.id.shop_manage_rl2, "field 'shopManageRl2'");
    view = finder.findRequiredView(source, R.id.shop_manage_tv3, "field 'shopManageTv3'");
    target.shopManageTv3 = finder.castView(view, R.id.shop_manage_tv3, "field 'shopManageTv3'");
    view = finder.findRequiredView(source, R.id.shop_manage_iv3, "field 'shopManageIv3'");
    target.shopManageIv3 = finder.castView(view, R.id.shop_manage_iv3, "field 'shopManageIv3'");
    view = finder.findRequiredView(source, R.id.shop_manage_jiage, "field 'shopManageJiage'");
    target.shopManageJiage = finder.castView(view, R.id.shop_manage_jiage, "field 'shopManageJiage'");
    view = finder.findRequiredView(source, R.id.shop_manage_view3, "field 'shopManageView3'");
    target.shopManageView3 = view;
    view = finder.findRequiredView(source, R.id.shop_manage_rl3, "field 'shopManageRl3'");
    target.shopManageRl3 = finder.castView(view, R.id.shop_manage_rl3, "field 'shopManageRl3'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.sm_shop_manage_line, "field 'smShopManageLine'");
    target.smShopManageLine = view;
    view = finder.findRequiredView(source, R.id.main_darkview, "field 'mainDarkview'");
    target.mainDarkview = view;
    // The RecyclerView bound here is the grid that the activity later gives a layout manager,
    // scroll listener and adapter.
    view = finder.findRequiredView(source, R.id.shop_shop_goods_recycler_view, "field 'shopShopGoodsRecyclerView'");
    target.shopShopGoodsRecyclerView = finder.castView(view, R.id.shop_shop_goods_recycler_view, "field 'shopShopGoodsRecyclerView'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
  }

  /**
   * Drops every reference assigned in bind so the activity stops holding its views after
   * unbinding. The views themselves are left untouched, and a later bind can fill the fields
   * again.
   */
  @Override
  public void unbind(T target) {
    target.searchInit = null;
    target.headerSearch = null;
    target.smHeaderShoppingCart = null;
    target.headerMy = null;
    target.shopManageTv1 = null;
    target.shopManageIv1 = null;
    target.shopManageView1 = null;
    target.shopManageRl1 = null;
    target.shopManageTv2 = null;
    target.shopManageIv2 = null;
    target.shopManageXiaoliang = null;
    target.shopManageView2 = null;
    target.shopManageRl2 = null;
    target.shopManageTv3 = null;
    target.shopManageIv3 = null;
    target.shopManageJiage = null;
    target.shopManageView3 = null;
    target.shopManageRl3 = null;
    target.tablayout = null;
    target.smShopManageLine = null;
    target.mainDarkview = null;
    target.shopShopGoodsRecyclerView = null;
    target.back = null;
    target.noData = null;
  }
}
