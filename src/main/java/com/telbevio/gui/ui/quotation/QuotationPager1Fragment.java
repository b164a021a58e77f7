/*
 * Shows a paged list of official quotations and opens the detail screen for a tapped item.
 * onRefresh starts RefreshTask, which resets the page counter, loads that page and replaces the
 * items. markLoading starts LoadMoreTask, which requests the current page and appends the results.
 * Both tasks record whether more pages exist and advance the page counter on success. The first
 * load is triggered from onActivityCreated.
 */
package com.telbevio.gui.ui.quotation;

import android.os.Bundle;

import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.QuotationOfficialListRequest;
import com.telbevio.gui.entity.response.QuotationOfficialList;
import com.telbevio.gui.entity.response.QuotationOfficialListResponse;
import com.telbevio.gui.ui.base.ItemListFragment;

import java.util.List;

import unnamed.ApiTask;
import unnamed.ItemAdapter;
import unnamed.OfficialListAdapter;

public class QuotationPager1Fragment extends ItemListFragment<QuotationOfficialList> {

    public static QuotationPager1Fragment newInstance() {
        return new QuotationPager1Fragment();
    }

    @Override
    protected ItemAdapter<QuotationOfficialList> createAdapter(List<QuotationOfficialList> items) {
        // The items argument is not passed on; the adapter is built from the activity alone.
        return new OfficialListAdapter(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onRefresh();     // auto refresh
    }

    @Override
    public void onRefresh() {
        new RefreshTask().execute();
    }

    @Override
    public void markLoading() {
        super.markLoading();
        new LoadMoreTask().execute();
    }

    @Override
    public void onItemClick(int position, QuotationOfficialList item) {
        // Id, title and content go to the detail screen, which fetches the price history by that
        // id.
        startActivity(QuotationDetailActivity.createIntent(activity, item.getId(), item.getTitle(), item.getContent()));
    }

    class RefreshTask extends ApiTask<QuotationOfficialListResponse> {

        /**
         * Resetting in the constructor, before execute, makes createRequest ask for the first
         * page.
         */
        private RefreshTask() {
            resetPage();
        }

        @Override
        protected BaseRequest createRequest() {
            return new QuotationOfficialListRequest(PAGE_SIZE, getPage());
        }

        @Override
        public void onError() {
            stopRefreshing();
        }

        @Override
        public void onFinish() {
            stopRefreshing();
        }

        @Override
        public void onSuccess(QuotationOfficialListResponse response) {
            replaceItems(response.getQuotationOfficialLists());
            setHasNext(response.getHaveNext());
            // After a refresh the counter moves past the first page, so the next LoadMoreTask
            // fetches the second page.
            incrementPage();
        }

    }

    class LoadMoreTask extends ApiTask<QuotationOfficialListResponse> {

        @Override
        protected BaseRequest createRequest() {
            return new QuotationOfficialListRequest(PAGE_SIZE, getPage());
        }

        @Override
        public void onFinish() {
            // The loading state set by markLoading is cleared on finish and again on failure.
            clearLoading();
        }

        @Override
        public void onFailure() {
            super.onFailure();
            clearLoading();
        }

        @Override
        public void onSuccess(QuotationOfficialListResponse response) {
            appendItems(response.getQuotationOfficialLists());
            setHasNext(response.getHaveNext());
            incrementPage();
        }
    }
}
