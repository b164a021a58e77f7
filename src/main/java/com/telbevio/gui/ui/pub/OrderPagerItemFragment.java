/*
 * Shows a paged list of orders filtered by an int type given when the fragment is created. That
 * type is stored in the fragment arguments, read back in onCreate and sent with every request from
 * both tasks. PageLoadTask resets the page counter and replaces the items. RefreshTask, started
 * from markLoading, appends the page at the current counter. Each success stores the has-next flag
 * and advances the counter. A tap opens a detail screen chosen by each order's own type, and a
 * long press offers deletion through OrderDeleteListener.
 */
package com.telbevio.gui.ui.pub;

import android.app.AlertDialog;
import android.os.Bundle;

import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.OrderListRequest;
import com.telbevio.gui.entity.response.OrderList;
import com.telbevio.gui.entity.response.OrderListResponse;
import com.telbevio.gui.ui.base.ItemListFragment;
import com.telbevio.gui.ui.people.OrderDetailActivity;
import com.telbevio.gui.ui.people.OrderServiceDetailActivity;

import java.util.List;

import unnamed.ApiTask;
import unnamed.ItemAdapter;
import unnamed.OrderDeleteListener;
import unnamed.OrderListAdapter;

public class OrderPagerItemFragment extends ItemListFragment<OrderList> {
    /**
     * The list filter sent with every request; it stays 0 when the fragment has no arguments.
     */
    private int type;

    public static OrderPagerItemFragment newInstance(int type) {
        OrderPagerItemFragment fragment = new OrderPagerItemFragment();
        Bundle args = new Bundle();
        // The value is kept in the arguments Bundle because the framework restores arguments when
        // it recreates a fragment, while a plain field would be lost.
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 if the "type" key is absent.
            type = getArguments().getInt("type");
        }
    }

    @Override
    protected ItemAdapter<OrderList> createAdapter(List<OrderList> items) {
        // The items argument is not used; rows arrive later through replaceItems or appendItems.
        return new OrderListAdapter(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first page is loaded once the activity exists; onRefresh repeats this full reload.
        new PageLoadTask().execute();
    }

    @Override
    public void onRefresh() {
        new PageLoadTask().execute();
    }

    @Override
    public void onItemClick(int position, OrderList orderList) {

        // This switch reads the row's own order type, not the fragment's filter. An order of type
        // 2 opens OrderServiceDetailActivity, and every other value opens OrderDetailActivity,
        // both with the order id.
        switch (orderList.getType()) {
            case 2: // 服务订单
                startActivity(OrderServiceDetailActivity.newIntent(activity, orderList.getOrderId()));
                break;
            default:
                startActivity(OrderDetailActivity.newIntent(activity, orderList.getOrderId()));
                break;
        }
    }

    @Override
    public boolean onItemLongClick(int position, OrderList orderList) {
        // A one-entry dialog whose click goes to OrderDeleteListener along with this fragment and
        // the pressed order; the method returns true to report the press as handled.
        new AlertDialog.Builder(activity)
                .setItems(new CharSequence[]{
                        "删除",
                }, new OrderDeleteListener(this, orderList))
                .create()
                .show();
        return true;
    }

    @Override
    public void markLoading() {
        super.markLoading();
        // RefreshTask continues from the current page counter instead of resetting it.
        new RefreshTask().execute();
    }

    /**
     * A static accessor that returns refreshAdapter's result for the given fragment.
     */
    static public ItemListFragment getListFragment(OrderPagerItemFragment fragment){
        return fragment.refreshAdapter();
    }

    class PageLoadTask extends ApiTask<OrderListResponse> {

        private PageLoadTask() {
            // Resetting in the constructor means the request built after execute starts from the
            // reset page.
            resetTimestamp();
            resetPage();
        }

        @Override
        protected BaseRequest createRequest() {
            // Page size, page and the fragment's type filter go into each request, so both tasks
            // page through the same filtered list.
            return new OrderListRequest(PAGE_SIZE, getPage(), type);
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onError() {
            hideProgress();
            stopRefreshing();
        }

        @Override
        public void onComplete() {
            stopRefreshing();
        }

        @Override
        public void onSuccess(OrderListResponse body) {
            replaceItems(body.getOrderLists());
            setHasNext(body.getHaveNext());
            // The counter advances only on success, so a failed load leaves the same page to be
            // requested next.
            incrementPage();
        }
    }

    class RefreshTask extends ApiTask<OrderListResponse> {

        private RefreshTask() {}

        @Override
        protected BaseRequest createRequest() {
            return new OrderListRequest(PAGE_SIZE, getPage(), type);
        }

        @Override
        public void onError() {
            // Both onError and onFinish call clearLoading, so the mark from markLoading is cleared
            // after a failure as well.
            clearLoading();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            clearLoading();
        }

        @Override
        public void onSuccess(OrderListResponse body) {
            appendItems(body.getOrderLists());
            setHasNext(body.getHaveNext());
            incrementPage();
        }
    }

}
