/*
 * Lists pinned-post orders in a paged list. The first page loads when the activity is created and
 * again on pull to refresh, through a refresh task that resets page and timestamp and shows a
 * loading view. markLoading fetches later pages with a load-more task that appends. Both tasks
 * request PAGE_SIZE entries at the current page with -1 as the third argument.
 */
package com.telbevio.gui.ui.people;

import android.os.Bundle;
import android.text.TextUtils;

import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.SupplyDemandGradeOrderListRequest;
import com.telbevio.gui.entity.response.SupplyDemandGradeOrderList;
import com.telbevio.gui.entity.response.SupplyDemandGradeOrderListResponse;
import com.telbevio.gui.ui.base.ItemListFragment;

import java.util.List;

import unnamed.ApiTask;
import unnamed.ItemAdapter;
import unnamed.StickOrderAdapter;
import unnamed.ToastUtils;

/**
 * 置顶订单列表Fragment
 */
public class StickOrderItemFragment extends ItemListFragment<SupplyDemandGradeOrderList> {

    /**
     * The bundle stays empty, and onCreate reads nothing from it.
     */
    public static StickOrderItemFragment newInstance() {
        StickOrderItemFragment fragment = new StickOrderItemFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    protected ItemAdapter<SupplyDemandGradeOrderList> createAdapter(List<SupplyDemandGradeOrderList> items) {
        return new StickOrderAdapter(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loads the first page as soon as the host activity exists, without any user action.
        new StickOrderRefreshTask().execute();
    }

    @Override
    public void onRefresh() {
        new StickOrderRefreshTask().execute();
    }

    @Override
    public void markLoading() {
        super.markLoading();
        new StickOrderLoadMoreTask().execute();
    }

    class StickOrderLoadMoreTask extends ApiTask<SupplyDemandGradeOrderListResponse> {

        /**
         * Nothing is reset here, so page and timestamp carry on from the previous load.
         */
        private StickOrderLoadMoreTask() {
        }

        @Override
        protected BaseRequest createRequest() {
            return new SupplyDemandGradeOrderListRequest(PAGE_SIZE, getPage(), -1);
        }


        @Override
        public void onError() {
            clearLoading();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            clearLoading();
        }

        @Override
        public void onSuccess(SupplyDemandGradeOrderListResponse result) {
            appendItems(result.getSupplyDemandGradeOrderLists());
            setHasNext(result.getHaveNext());
            // Each appended page also overwrites the saved timestamp with the response's first
            // timestamp.
            setTimestamp(result.getFirstTimestamp());
            incrementPage();
        }
    }

    class StickOrderRefreshTask extends ApiTask<SupplyDemandGradeOrderListResponse> {

        /**
         * Clears page and timestamp before createRequest reads them, so a refresh starts from the
         * beginning.
         */
        private StickOrderRefreshTask() {
            resetTimestamp();
            resetPage();
        }

        @Override
        protected BaseRequest createRequest() {
            return new SupplyDemandGradeOrderListRequest(PAGE_SIZE, getPage(), -1);
        }

        @Override
        public void onStart() {
            showLoading();
        }

        /**
         * Hides the loading view shown in onStart as well as stopping the refresh indicator, while
         * onComplete only stops refreshing.
         */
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
        public void onSuccess(SupplyDemandGradeOrderListResponse result) {
            // A non-empty error text is shown as a toast, but the list is still replaced with
            // whatever items came back.
            if (!TextUtils.isEmpty(result.getErrorInfo())) {
                ToastUtils.show(result.getErrorInfo());
            }

            replaceItems(result.getSupplyDemandGradeOrderLists());
            setHasNext(result.getHaveNext());
            setTimestamp(result.getFirstTimestamp());
            incrementPage();
        }
    }
}
