/*
 * Shows a paged list of network quotations, using the same refresh and load-more flow as the
 * official list. RefreshTask and LoadMoreTask share the base list fragment's page counter. Besides
 * the first load from onActivityCreated, a refresh starts on every resume. onRefresh also runs the
 * base class's refresh handling first.
 */
package com.telbevio.gui.ui.quotation;

import android.os.Bundle;

import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.QuotationNetworkListRequest;
import com.telbevio.gui.entity.response.QuotationNetworkList;
import com.telbevio.gui.entity.response.QuotationNetworkListResponse;
import com.telbevio.gui.ui.base.ItemListFragment;

import java.util.List;

import unnamed.ApiTask;
import unnamed.ItemAdapter;
import unnamed.NetworkListAdapter;

public class QuotationPager2Fragment extends ItemListFragment<QuotationNetworkList> {

    public static QuotationPager2Fragment newInstance() {
        return new QuotationPager2Fragment();
    }

    @Override
    protected ItemAdapter<QuotationNetworkList> createAdapter(List<QuotationNetworkList> items) {
        // The items argument is unused; the adapter is built from the activity alone.
        return new NetworkListAdapter(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        new RefreshTask().execute();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        new RefreshTask().execute();
    }

    @Override
    public void markLoading() {
        super.markLoading();
        new LoadMoreTask().execute();
    }

    class RefreshTask extends ApiTask<QuotationNetworkListResponse> {

        /**
         * Resetting in the constructor makes createRequest ask for the first page.
         */
        private RefreshTask() {
            resetPage();
        }

        @Override
        public void onFinish() {
            stopRefreshing();
        }

        @Override
        public void onError() {
            stopRefreshing();
        }

        @Override
        protected BaseRequest createRequest() {
            return new QuotationNetworkListRequest(PAGE_SIZE, getPage());
        }

        @Override
        public void onSuccess(QuotationNetworkListResponse response) {
            replaceItems(response.getQuotationNetworkLists());
            setHasNext(response.getHaveNext());
            // Resetting again undoes any page increments from load-more tasks that finished while
            // this refresh ran, so the counter ends exactly one past the first page.
            resetPage();
            incrementPage();
        }

    }

    class LoadMoreTask extends ApiTask<QuotationNetworkListResponse> {

        @Override
        protected BaseRequest createRequest() {
            return new QuotationNetworkListRequest(PAGE_SIZE, getPage());
        }

        @Override
        public void onFinish() {
            // Loading is cleared both on finish and on failure, so a failed page request does not
            // leave the list marked as loading.
            clearLoading();
        }

        @Override
        public void onFailure() {
            super.onFailure();
            clearLoading();
        }

        @Override
        public void onSuccess(QuotationNetworkListResponse response) {
            appendItems(response.getQuotationNetworkLists());
            setHasNext(response.getHaveNext());
            incrementPage();
        }
    }
}
