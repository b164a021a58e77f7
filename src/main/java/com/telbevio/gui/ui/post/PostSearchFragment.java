/*
 * Lists posts for one category and keyword, with feed ads merged in, and reloads whenever the host
 * passes a new keyword through SearchListener.search. RefreshTask resets paging and replaces the
 * list, then stores the first timestamp and next page number from the response. LoadMoreTask
 * reuses that page and timestamp to append the next batch. Both tasks build the same
 * PostListRequest from the shared keyword and categoryId fields, so the fields must be set before
 * a task runs.
 */
package com.telbevio.gui.ui.post;

import android.os.Bundle;
import android.text.TextUtils;

import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.PostListRequest;
import com.telbevio.gui.entity.response.FeedAd;
import com.telbevio.gui.entity.response.PostList;
import com.telbevio.gui.entity.response.PostListResponse;
import com.telbevio.gui.ui.base.ItemListFragment;

import java.util.List;

import unnamed.ApiTask;
import unnamed.DisplayUtils;
import unnamed.FeedAdViewFactory;
import unnamed.ItemAdapter;
import unnamed.PostListAdapter;
import unnamed.SearchListener;

public class PostSearchFragment extends ItemListFragment<Object> implements SearchListener {
    private String keyword;
    private long categoryId;

    /**
     * The keyword and category travel in the arguments bundle, and onCreate reads them back.
     */
    public static PostSearchFragment newInstance(long categoryId, String keyword) {
        PostSearchFragment fragment = new PostSearchFragment();

        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        args.putLong("categoryId", categoryId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        // Missing arguments fall back to an empty keyword and category -1. With an empty keyword,
        // onActivityCreated skips the first load.
        if (args == null) {
            keyword = "";
            categoryId = -1;
        } else {
            keyword = args.getString("keyword", "");
            categoryId = args.getLong("categoryId", -1);
        }
    }

    @Override
    protected ItemAdapter<Object> createAdapter(List<Object> items) {
        // The items argument is ignored; rows arrive later through replaceItems and appendItems.
        return new PostListAdapter(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A page created with no keyword stays empty until search() supplies one.
        if (!TextUtils.isEmpty(keyword)) {
            // 首次加载数据
            new RefreshTask().execute();
        }
    }

    @Override
    public void onRefresh() {
        new RefreshTask().execute();
    }

    @Override
    public void onItemClick(int position, Object item) {
        // The two checks are independent. A post opens its detail screen, an ad opens through
        // FeedAdViewFactory, and any other item type does nothing.
        if (item instanceof PostList) {
            startActivity(PostDetailActivity.newIntent(activity, ((PostList) item).getPostId(),
                    ((PostList) item).getCategoryName()));
        }

        if (item instanceof FeedAd) {
            FeedAdViewFactory.openFeedAd(activity, (FeedAd) item);
        }
    }

    @Override
    public void markLoading() {
        super.markLoading();

        // Each call starts a LoadMoreTask, which fetches the page left by the previous successful
        // task.
        new LoadMoreTask().execute();
    }

    @Override
    public void search(String... params) {
        // Anything other than exactly one value is ignored. For example, search("a", "b") and
        // search() change nothing.
        if (params != null && params.length == 1) {
            keyword = params[0];

            new RefreshTask().execute();
        }
    }

    class RefreshTask extends ApiTask<PostListResponse> {
        /**
         * Resetting page and timestamp here, before createRequest runs, makes every refresh start
         * again from the first page.
         */
        private RefreshTask() {
            resetTimestamp();
            resetPage();
        }

        @Override
        protected BaseRequest createRequest() {
            return new PostListRequest(keyword, PAGE_SIZE, getPage(), categoryId, -1, getTimestamp());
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
        public void onFinish() {
            stopRefreshing();
        }

        @Override
        public void onSuccess(PostListResponse response) {
            // Ads are merged into the post list before it replaces the current rows.
            replaceItems(DisplayUtils.mergeFeedAd(response.getPostLists(), response.getFeedAd()));

            // The first timestamp is kept so that LoadMoreTask requests the later pages against
            // the same list.
            setTimestamp(response.getFirstTimestamp());
            setHasNext(response.getHaveNext());

            // Moves the page forward so that the next load-more asks for the following page.
            incrementPage();
        }
    }

    class LoadMoreTask extends ApiTask<PostListResponse> {
        /**
         * Nothing is reset here, so this task continues from the page and timestamp that the last
         * refresh or load-more left behind.
         */
        private LoadMoreTask() {
        }

        @Override
        protected BaseRequest createRequest() {
            return new PostListRequest(keyword, PAGE_SIZE, getPage(), categoryId, -1, getTimestamp());
        }

        @Override
        public void onError() {
            // Both failure paths clear the loading state, so a failed load-more can be triggered
            // again.
            clearLoading();
        }

        @Override
        public void onFailure() {
            super.onFailure();

            clearLoading();
        }

        @Override
        public void onSuccess(PostListResponse response) {
            appendItems(DisplayUtils.mergeFeedAd(response.getPostLists(), response.getFeedAd()));

            // Unlike RefreshTask, this task keeps the stored timestamp and only updates hasNext
            // and the page.
            setHasNext(response.getHaveNext());

            incrementPage();
        }
    }
}
