/*
 * Binds the seven views of the order center screen to SMBusinessOrderCenterActivity fields. bind
 * looks each view up by resource id in the source, requires it to exist and casts it to the
 * field's declared type, including the TabLayout, ViewPager and VpSwipeRefreshLayout. unbind sets
 * all seven fields back to null.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.assembly.VpSwipeRefreshLayout;

public class SMBusinessOrderCenterActivity$$ViewBinder<T extends SMBusinessOrderCenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The cast targets come from the field types, so changing a widget's type in the layout without
   * changing its field makes the cast fail here, at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.shop_manage_business_shop_header, "field 'shopManageBusinessShopHeader'");
    target.shopManageBusinessShopHeader = finder.castView(view, R.id.shop_manage_business_shop_header, "field 'shopManageBusinessShopHeader'");
    view = finder.findRequiredView(source, R.id.search_init, "field 'searchInit'");
    target.searchInit = finder.castView(view, R.id.search_init, "field 'searchInit'");
    view = finder.findRequiredView(source, R.id.business_search, "field 'businessSearch'");
    target.businessSearch = finder.castView(view, R.id.business_search, "field 'businessSearch'");
    view = finder.findRequiredView(source, R.id.business_order_tablayout, "field 'businessOrderTablayout'");
    target.businessOrderTablayout = finder.castView(view, R.id.business_order_tablayout, "field 'businessOrderTablayout'");
    view = finder.findRequiredView(source, R.id.business_order_viewpager, "field 'businessOrderViewpager'");
    target.businessOrderViewpager = finder.castView(view, R.id.business_order_viewpager, "field 'businessOrderViewpager'");
    // The id swipe_Refresh is spelled with a capital R, and the layout resource must use exactly
    // that spelling.
    view = finder.findRequiredView(source, R.id.swipe_Refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_Refresh, "field 'swipeRefresh'");
  }

  /**
   * Mirrors bind field for field, so any field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.shopManageBusinessShopHeader = null;
    target.searchInit = null;
    target.businessSearch = null;
    target.businessOrderTablayout = null;
    target.businessOrderViewpager = null;
    target.swipeRefresh = null;
  }
}
