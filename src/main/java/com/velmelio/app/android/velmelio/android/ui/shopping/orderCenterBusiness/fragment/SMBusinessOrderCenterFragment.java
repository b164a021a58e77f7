// SKELETON(mallseller): one tab of the seller order centre (SMBusinessOrderCenterActivity), argument "tab" (the tab title): /api/goodsorder/business.json (orders, SMBusinessOrderCenterAdapter) or businessAfterServiceList_V1.2.json (after-sale tab, SMBusinessOrderCenterCSAdapter); orderLisrtData(i)/reflashOrderList(i) reload, searchOrderList(text) searches, showPop(orderId) changes the price, confirmSend(order) ships, relationExpress(order) opens SMBusinessRelationExpress. The seller twin of SMShopOrderCenterFragment.
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.fragment;

import com.velmelio.app.android.velmelio.android.base.BaseFragment;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderListBean;

import java.io.Serializable;
import java.util.Map;

public class SMBusinessOrderCenterFragment extends BaseFragment {
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
    }

    public void orderLisrtData(int position) {
    }

    public void reflashOrderList(int position) {
    }

    public void searchOrderList(String keyword) {
    }

    public void showPop(String orderId) {
    }

    public void confirmSend(OrderListBean.DataBeanX order) {
    }

    public void relationExpress(OrderListBean.DataBeanX order) {
    }
}
