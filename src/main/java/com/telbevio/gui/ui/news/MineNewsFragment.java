/*
 * Lists the current user's news through the base class's item list, with a first-page refresh and
 * page-by-page loading. Creating a RefreshTask resets paging; the task replaces the items and
 * keeps the response timestamp. LoadMoreTask, started from markLoading, appends the next page
 * using that timestamp. Both tasks pass the response list through DisplayUtils.mergeFeedAd before
 * it reaches the list.
 */
package com.telbevio.gui.ui.news;

import android.os.Bundle;

import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.MineNewsListRequest;
import com.telbevio.gui.entity.response.MineNewsListResponse;
import com.telbevio.gui.entity.response.NewsList;
import com.telbevio.gui.ui.base.ItemListFragment;

import java.util.List;

import unnamed.ApiTask;
import unnamed.DisplayUtils;
import unnamed.ItemAdapter;
import unnamed.NewsListAdapter;

/**
 * 我的新闻
 */
public class MineNewsFragment extends ItemListFragment<Object> {

    /**
     * True only between onActivityCreated and the next onResume.
     */
    private boolean refreshStarted;

    public static MineNewsFragment newInstance() {
        return new MineNewsFragment();
    }

    @Override
    protected ItemAdapter<Object> createAdapter(List<Object> items) {
        // The items argument is not used; the adapter starts empty and is filled through
        // replaceItems and appendItems.
        return new NewsListAdapter(activity, 1);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        new RefreshTask().execute();
        refreshStarted = true;
    }

    @Override
    public void onRefresh() {
        new RefreshTask().execute();
    }

    @Override
    public void onItemClick(int position, Object item) {
        // The list holds Object, so a click on a row of any other type does nothing.
        if (item instanceof NewsList) {
            startActivity(NewsDetailActivity.createIntent(activity, ((NewsList) item).getNewsId(), ((NewsList) item).getCategoryName()));
        }
    }

    @Override
    public void markLoading() {
        super.markLoading();
        // The base class's loading state is set before the request goes out, and LoadMoreTask
        // clears it when it finishes.
        new LoadMoreTask().execute();
    }

    /**
     * Refreshes on every resume, except the first resume after onActivityCreated has already
     * started a RefreshTask.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (refreshStarted) {
            refreshStarted = false;
        } else {
            onRefresh();
        }
    }

    class LoadMoreTask extends ApiTask<MineNewsListResponse> {

        private LoadMoreTask() {
        }

        @Override
        protected BaseRequest createRequest() {
            return new MineNewsListRequest(PAGE_SIZE, getPage(), -1L, -1, getTimestamp());
        }

        /**
         * Loading is cleared in both onComplete and onFinally, so the state set by markLoading is
         * undone whichever of the two the task reaches.
         */
        @Override
        public void onComplete() {
            clearLoading();
        }

        @Override
        public void onFinally() {
            super.onFinally();
            clearLoading();
        }

        @Override
        public void onSuccess(MineNewsListResponse response) {
            appendItems(DisplayUtils.mergeFeedAd(response.getMineNewsLists(), null));
            setHasNext(response.getHaveNext());
            // The page advances only after a successful append, so a failed load requests the same
            // page next time.
            incrementPage();
        }
    }

    /**
     * Creating it resets timestamp and page before the request is built, so a refresh starts again
     * from page 1.
     */
    class RefreshTask extends ApiTask<MineNewsListResponse> {


        private RefreshTask() {
            resetTimestamp();
            resetPage();
        }

        @Override
        protected BaseRequest createRequest() {
            return new MineNewsListRequest(PAGE_SIZE, getPage(), -1L, -1, getTimestamp());
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onComplete() {
            hideProgress();
            stopRefreshing();
        }

        /**
         * A failure also stops the refresh indicator, after the base class's failure handling.
         */
        @Override
        public void onFail() {
            super.onFail();
            stopRefreshing();
        }

        @Override
        public void onSuccess(MineNewsListResponse response) {
            replaceItems(DisplayUtils.mergeFeedAd(response.getMineNewsLists(), null));
            // The timestamp stored here is the one later LoadMoreTask requests send.
            setTimestamp(response.getFirstTimestamp());
            setHasNext(response.getHaveNext());
            incrementPage();
        }
    }
}
