/*
 * Connects the order-center screen's back button, header, tab bar, pager and pull-to-refresh
 * layout to the activity's fields, and releases them again. bind looks up each view by id as a
 * required view and casts it to the field's declared type, so a missing id fails during binding
 * with the quoted field name in the error message.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.assembly.VpSwipeRefreshLayout;

public class SMShopOrderCenterActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.SMShopOrderCenterActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.shop_manage_my_shop_header, "field 'shopManageMyShopHeader'");
        target.shopManageMyShopHeader = finder.castView(view, R.id.shop_manage_my_shop_header, "field 'shopManageMyShopHeader'");
        view = finder.findRequiredView(source, R.id.shop_order_tablayout, "field 'shopOrderTablayout'");
        target.shopOrderTablayout = finder.castView(view, R.id.shop_order_tablayout, "field 'shopOrderTablayout'");
        view = finder.findRequiredView(source, R.id.shop_order_viewpager, "field 'shopOrderViewpager'");
        target.shopOrderViewpager = finder.castView(view, R.id.shop_order_viewpager, "field 'shopOrderViewpager'");
        view = finder.findRequiredView(source, R.id.swipe_Refresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipe_Refresh, "field 'swipeRefresh'");
    }

    @Override
    public void unbind(T target) {
        // Clearing all five fields drops the activity's references to the views; they stay null
        // until bind runs again.
        target.back = null;
        target.shopManageMyShopHeader = null;
        target.shopOrderTablayout = null;
        target.shopOrderViewpager = null;
        target.swipeRefresh = null;
    }
}
