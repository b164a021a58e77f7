/*
 * Shows news search results for one keyword within one category, read from the API a page at a
 * time, with feed ads merged into the news items. A refresh task resets the paging state and
 * replaces the list. A load-more task continues from the page and timestamp that the last refresh
 * or load left behind. Both tasks build the same request from the shared `keyword` and
 * `categoryId`, so a new keyword from `search()` takes effect on the next request.
 */
package com.telbevio.gui.ui.news;

import android.os.Bundle;
import android.text.TextUtils;

import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.NewsListRequest;
import com.telbevio.gui.entity.response.FeedAd;
import com.telbevio.gui.entity.response.NewsList;
import com.telbevio.gui.entity.response.NewsListResponse;
import com.telbevio.gui.ui.base.ItemListFragment;

import java.util.List;

import unnamed.ApiTask;
import unnamed.DisplayUtils;
import unnamed.FeedAdViewFactory;
import unnamed.ItemAdapter;
import unnamed.NewsListAdapter;
import unnamed.SearchListener;

public class NewsSearchFragment extends ItemListFragment<Object> implements SearchListener {

    private final static String TAG_KEYWORD = "keyword";
    private final static String TAG_CATEGORY_ID = "categoryId";

    /**
     * The keyword and category travel in the arguments bundle, and `onCreate` reads them back.
     */
    public static NewsSearchFragment newInstance(long categoryId, String keyword) {
        NewsSearchFragment fragment = new NewsSearchFragment();
        Bundle args = new Bundle();
        args.putString(TAG_KEYWORD, keyword);
        args.putLong(TAG_CATEGORY_ID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    public NewsSearchFragment() {
    }

    private String keyword;
    private long categoryId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments the keyword is empty, which stops the automatic search, and the
        // category is -1.
        if (null == args) {
            keyword = "";
            categoryId = -1;
        } else {
            keyword = args.getString(TAG_KEYWORD, "");
            categoryId = args.getLong(TAG_CATEGORY_ID, -1);
        }

    }

    @Override
    protected ItemAdapter<Object> createAdapter(List<Object> items) {
        return new NewsListAdapter(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A search runs on start only when a keyword was passed, so an empty box leaves the list
        // blank until `search()` is called.
        if (!TextUtils.isEmpty(keyword)) {
            new NewsSearchRefreshTask().execute();
        }
    }

    @Override
    public void onRefresh() {
        new NewsSearchRefreshTask().execute();
    }

    @Override
    public void onItemClick(int position, Object item) {
        // After `mergeFeedAd` an item is either news, which opens its detail screen, or a feed ad,
        // which opens the ad; anything else is ignored.
        if (item instanceof NewsList) {
            startActivity(NewsDetailActivity.createIntent(activity, ((NewsList) item).getNewsId(), ((NewsList) item).getCategoryName()));
        }
        if (item instanceof FeedAd) {
            FeedAdViewFactory.openFeedAd(activity, (FeedAd) item);
        }
    }

    @Override
    public void markLoading() {
        super.markLoading();
        // Fetches the page after the last one loaded, once the base class has marked the list as
        // loading.
        new NewsSearchLoadMoreTask().execute();
    }

    @Override
    public void search(String... keyword) {
        // Exactly one keyword is accepted; `search()` and `search("a", "b")` both return without a
        // request.
        if (null != keyword && keyword.length == 1) {
            this.keyword = keyword[0];
            new NewsSearchRefreshTask().execute();
        }
    }


    class NewsSearchRefreshTask extends ApiTask<NewsListResponse> {
        /**
         * The reset runs when the task is constructed, so `createRequest` always asks for the
         * first page with a fresh timestamp.
         */
        private NewsSearchRefreshTask() {
            resetTimestamp();
            resetPage();
        }

        @Override
        protected BaseRequest createRequest() {
            // Load-more builds the same request and differs only in the page and timestamp it
            // reads.
            return new NewsListRequest(keyword, PAGE_SIZE, getPage(), categoryId, -1, getTimestamp());
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            hideProgress();
            stopRefreshing();
        }

        @Override
        public void onError() {
            // Only the pull-to-refresh indicator is stopped on error; the progress view is hidden
            // in `onFinish`.
            stopRefreshing();
        }

        @Override
        public void onSuccess(NewsListResponse response) {
            replaceItems(DisplayUtils.mergeFeedAd(
                    response.getNewsLists(),
                    response.getFeedAd()

            ));
            // Later load-more requests reuse this first timestamp, and the page moves past the
            // first so the next load asks for the following page.
            setTimestamp(response.getFirstTimestamp());
            setHasNext(response.getHaveNext());
            incrementPage();
        }
    }

    class NewsSearchLoadMoreTask extends ApiTask<NewsListResponse> {

        /**
         * Nothing is reset here, so this task depends on the page and timestamp that a refresh
         * stored.
         */
        private NewsSearchLoadMoreTask() {
        }

        @Override
        protected BaseRequest createRequest() {
            return new NewsListRequest(keyword, PAGE_SIZE, getPage(), categoryId, -1, getTimestamp());
        }

        @Override
        public void onFinish() {
            clearLoading();
        }

        @Override
        public void onFailure() {
            super.onFailure();
            clearLoading();
        }

        @Override
        public void onSuccess(NewsListResponse response) {
            appendItems(DisplayUtils.mergeFeedAd(
                    response.getNewsLists(),
                    response.getFeedAd()
            ));
            // The timestamp stays at the value the refresh stored; only the page advances.
            setHasNext(response.getHaveNext());
            incrementPage();
        }
    }

}
