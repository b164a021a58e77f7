/*
 * Shows a paged comment list for one product. A refresh task resets paging and replaces the list,
 * while a load task fetches the next page and appends it. Both send the product id, PAGE_SIZE and
 * the current page, and both advance the page after a successful reply, so the counter names the
 * next page to fetch.
 */
package com.telbevio.gui.ui.service;

import android.os.Bundle;

import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.ProductCommentListRequest;
import com.telbevio.gui.entity.response.ProductCommentList;
import com.telbevio.gui.entity.response.ProductCommentListResponse;
import com.telbevio.gui.ui.base.ItemListFragment;

import java.util.List;

import unnamed.ApiTask;
import unnamed.ItemAdapter;
import unnamed.ProductCommentAdapter;

public class ProductCommentFragment extends ItemListFragment<ProductCommentList> {
    /**
     * Set only from the arguments bundle in onCreate.
     */
    private Long productId;

    /**
     * Passes the id through the arguments bundle, which the framework restores when it re-creates
     * the fragment.
     */
    public static ProductCommentFragment newInstance(long productId) {
        ProductCommentFragment fragment = new ProductCommentFragment();
        Bundle args = new Bundle();
        args.putLong("productId", productId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            productId = getArguments().getLong("productId");
        }
    }

    @Override
    protected ItemAdapter<ProductCommentList> createAdapter(List<ProductCommentList> items) {
        // Builds the adapter without the given items list.
        return new ProductCommentAdapter(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // First page load once the host activity exists.
        new CommentListRefreshTask().execute();
    }

    @Override
    public void onRefresh() {
        new CommentListRefreshTask().execute();
    }

    /**
     * After the base class marks loading, starts fetching the next page.
     */
    @Override
    public void markLoading() {
        super.markLoading();

        new CommentListLoadTask().execute();
    }

    class CommentListLoadTask extends ApiTask<ProductCommentListResponse> {
        @Override
        protected BaseRequest createRequest() {
            return new ProductCommentListRequest(productId, PAGE_SIZE, getPage());
        }

        @Override
        public void onRequestFinish() {
            clearLoading();
        }

        /**
         * Errors clear the loading mark too, after the base error handling.
         */
        @Override
        public void onRequestError() {
            super.onRequestError();
            clearLoading();
        }

        @Override
        public void onSuccess(ProductCommentListResponse result) {
            // Appends the page, records whether another exists, then moves to the next page.
            appendItems(result.getProductCommentLists());
            setHasNext(result.getHaveNext());
            incrementPage();
        }
    }

    class CommentListRefreshTask extends ApiTask<ProductCommentListResponse> {
        /**
         * Timestamp and page are reset in the constructor, so createRequest already reads the
         * first page.
         */
        private CommentListRefreshTask() {
            resetTimestamp();
            resetPage();
        }

        @Override
        protected BaseRequest createRequest() {
            return new ProductCommentListRequest(productId, PAGE_SIZE, getPage());
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onRequestFinish() {
            // Stops both the progress and the refresh indicator; a cancelled request stops only
            // the refresh indicator.
            hideProgress();
            stopRefreshing();
        }

        @Override
        public void onRequestCancelled() {
            stopRefreshing();
        }

        @Override
        public void onSuccess(ProductCommentListResponse result) {
            // Replaces the whole list with the first page.
            replaceItems(result.getProductCommentLists());
            setHasNext(result.getHaveNext());
            incrementPage();
        }
    }
}
