/*
 * Shows one category's news as a paged list under a half-screen ad header, using the media adapter
 * and opening the media detail screen with the whole tapped item. A refresh resets the page
 * counter to 1, sends timestamp 0, replaces the list and records the first timestamp returned.
 * Each load-more requests the current page with that timestamp and appends. Both merge feed ads
 * into the items, update hasNext and advance the page; hasNext and the loading flag gate loads
 * started by scrolling.
 */
package com.telbevio.gui.ui.news;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.NewsListRequest;
import com.telbevio.gui.entity.response.NewsList;
import com.telbevio.gui.entity.response.NewsListResponse;
import com.telbevio.gui.ui.base.AdFragment;
import com.telbevio.gui.ui.base.BaseFragment;

import java.util.ArrayList;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

import unnamed.ApiTask;
import unnamed.DisplayUtils;
import unnamed.ItemAdapter;
import unnamed.MediaNewsAdapter;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;

/**
 * 新闻列表浏览
 */
public class NewsPagerItemFragment_media extends BaseFragment implements OnRefreshListener {

    private static final int PAGE_SIZE = 10;
    private long categoryId;
    /**
     * Mixes news items with feed ads from mergeFeedAd, so clicks check each item's type before
     * opening it.
     */
    private ArrayList newsList;
    private boolean hasNext;
    private long firstTimestamp;
    /**
     * Next page to request; raised by one after each successful load.
     */
    private int page;
    private ApiTask refreshCallback;
    private ApiTask loadMoreCallback;
    private PullToRefreshLayout refreshLayout;

    private ListView listView;
    private boolean loading;
    private ItemAdapter newsAdapter;

    class MediaRefreshCallback extends ApiTask<NewsListResponse> {

        private MediaRefreshCallback() {}

        @Override
        public void onFinish() {
            refreshLayout.setRefreshComplete();
        }

        @Override
        public void onError() {
            refreshLayout.setRefreshComplete();
        }

        @Override
        protected BaseRequest createRequest() {
            // Resetting here makes every refresh start over: after four pages page is 5, a refresh
            // sends 1, and its success leaves 2.
            page = 1;
            return new NewsListRequest("", PAGE_SIZE, page, categoryId, -1, 0L);
        }

        @Override
        public void onSuccess(NewsListResponse response) {
            newsList.clear();
            newsList.addAll(DisplayUtils.mergeFeedAd(response.getNewsLists(), response.getFeedAd()));
            newsAdapter.setItems(newsList);
            // Only a refresh sets this; load-more requests send it with each later page.
            firstTimestamp = response.getFirstTimestamp();
            hasNext = response.getHaveNext() != 0;
            page++;
        }
    }

    class MediaLoadMoreCallback extends ApiTask<NewsListResponse> {

        private MediaLoadMoreCallback() {}

        @Override
        protected BaseRequest createRequest() {
            return new NewsListRequest("", PAGE_SIZE, page, categoryId, -1, firstTimestamp);
        }

        @Override
        public void onFinish() {
            loading = false;
        }

        @Override
        public void onStart() {
            // Set on start and cleared on finish or error, so onScroll does not start a second
            // load while one is running.
            loading = true;
        }

        @Override
        public void onError() {
            super.onError();
            loading = false;
        }

        @Override
        public void onSuccess(NewsListResponse response) {
            newsList.addAll(DisplayUtils.mergeFeedAd(response.getNewsLists(), response.getFeedAd()));
            newsAdapter.setItems(newsList);
            hasNext = response.getHaveNext() != 0;
            page++;
        }
    }

    public static NewsPagerItemFragment_media newInstance(long categoryId) {
        NewsPagerItemFragment_media fragment = new NewsPagerItemFragment_media();
        Bundle arguments = new Bundle();
        arguments.putLong("categoryId", categoryId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments categoryId stays 0.
            categoryId = getArguments().getLong("categoryId");
        }
        newsList = new ArrayList();
        refreshCallback = new MediaRefreshCallback();
        loadMoreCallback = new MediaLoadMoreCallback();
        newsAdapter = new MediaNewsAdapter(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_pager_item;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int width = DisplayUtils.getScreenWidth();
        // The ad header is half the screen width tall, e.g. 360 px on a 720 px wide screen.
        int height = width / 2;
        FrameLayout adContainer = new FrameLayout(activity);
        // A fixed id lets the transaction below put the ad fragment into this container.
        adContainer.setId(AdFragment.class.hashCode());
        adContainer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
        listView = (ListView) viewFinder.find(android.R.id.list);
        // The header goes in before setAdapter, which older ListView versions require.
        listView.addHeaderView(adContainer);
        listView.setAdapter(newsAdapter);
        presenter.beginTransaction().replace(adContainer.getId(), AdFragment.newInstance(1, width, height), AdFragment.class.getSimpleName()).commit();
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.ptr_layout);
        ActionBarPullToRefresh.from(activity).allChildrenArePullable().listener(this).setup(refreshLayout);
        // Runs whenever the view is created, so a recreated page loads from page 1 again.
        refreshCallback.execute();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (!hasNext || loading) {
                    return;
                }
                int last = firstVisibleItem + visibleItemCount;
                // Example: 31 rows, 10 visible from row 17, give last 27, which reaches 31 - 4, so
                // the next page loads; lists that fit on screen never trigger.
                if (totalItemCount > visibleItemCount && last >= (totalItemCount - 4)) {
                    loadMoreCallback.execute();
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // 列表顶部有广告头部，需扣除头部数量
                int index = i - listView.getHeaderViewsCount();
                // Position 0 is the ad header, giving index -1, which is ignored like positions
                // past the list; ad items open nothing.
                if (index < 0 || index >= newsList.size()) {
                    return;
                }
                Object item = newsList.get(index);
                if (item instanceof NewsList) {
                    // The detail screen receives the whole news item rather than its id.
                    startActivity(NewsDetailActivity_media.newIntent(activity, (NewsList) item));
                }
            }
        });
    }

    @Override
    public void onRefreshStarted(View view) {
        refreshCallback.execute();
    }
}
