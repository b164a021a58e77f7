/*
 * Shows one category's posts, ten per page, with pull-to-refresh and appended pages. RefreshTask
 * resets to page 1, replaces the list and records the response's first timestamp. LoadMoreTask
 * requests the current page with that timestamp and appends; the scroll listener, which receives
 * this fragment, can read the public loading and hasMore fields. Both tasks merge feed ads into
 * the posts before showing them. UpdateReceiver reruns the refresh when the post-update broadcast
 * arrives.
 */
package com.telbevio.gui.ui.post;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.PostListRequest;
import com.telbevio.gui.entity.response.PostListResponse;
import com.telbevio.gui.ui.base.BaseFragment;

import java.util.ArrayList;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

import unnamed.ApiTask;
import unnamed.DisplayUtils;
import unnamed.ItemAdapter;
import unnamed.PostItemClickListener;
import unnamed.PostListAdapter;
import unnamed.PostListScrollListener;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class PostPagerItemFragment extends BaseFragment implements OnRefreshListener {
    /**
     * Used by both the refresh and the load-more request.
     */
    private static final int PAGE_SIZE = 10;
    private long categoryId;
    public ListView listView;
    private ItemAdapter listAdapter;
    public ArrayList postList;
    private PullToRefreshLayout refreshLayout;
    private ApiTask refreshTask;
    /**
     * The next page to request. A refresh sets it to 1, and its success leaves 2. Each load-more
     * success then increments it again: 2, 3, and so on.
     */
    private int page;
    public ApiTask loadMoreTask;
    public boolean loading;
    /**
     * Taken from the refresh response and sent with every load-more request; the refresh itself
     * sends 0L.
     */
    private long firstTimestamp;
    private UpdateReceiver updateReceiver = new UpdateReceiver();
    public boolean hasMore;

    public static PostPagerItemFragment newInstance(long categoryId) {
        PostPagerItemFragment fragment = new PostPagerItemFragment();
        Bundle data = new Bundle();
        data.putLong("categoryId", categoryId);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void onRefreshStarted(View view) {
        // Reuses the single RefreshTask built in onCreate.
        refreshTask.execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getLong("categoryId");
        }
        postList = new ArrayList();
        // Both tasks are created before the view exists, so onViewCreated and the receiver can run
        // them.
        refreshTask = new RefreshTask();
        loadMoreTask = new LoadMoreTask();
        listAdapter = new PostListAdapter(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity.registerReceiver(updateReceiver,
                new IntentFilter(getResources().getString(R.string.recevice_post_update)));
        listView = viewFinder.find(android.R.id.list);
        listView.setAdapter(listAdapter);
        // 初始化布局
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.ptr_layout);
        // 启动下拉刷新
        ActionBarPullToRefresh.from(activity)
                .allChildrenArePullable()
                // 设置下拉刷新监听者
                .listener(this)
                .setup(refreshLayout);
        // First load for the page, started once the refresh layout is set up.
        refreshTask.execute();
    }

    @Override
    public void onDestroy() {
        activity.unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView.setOnScrollListener(new PostListScrollListener(this));
        listView.setOnItemClickListener(new PostItemClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_pager_item;
    }

    class RefreshTask extends ApiTask<PostListResponse> {
        @Override
        protected BaseRequest createRequest() {
            // The reset happens when the request is built, so a pull-to-refresh always starts
            // again from page 1.
            page = 1;
            return new PostListRequest(PAGE_SIZE, page, categoryId, -1, 0L);
        }

        @Override
        public void onFinish() {
            // Both onFinish and onError end the pull indicator.
            refreshLayout.setRefreshComplete();
        }

        @Override
        public void onError() {
            refreshLayout.setRefreshComplete();
        }

        @Override
        public void onSuccess(PostListResponse postListResponse) {
            // Clearing first makes a refresh replace the whole list instead of appending to it.
            postList.clear();
            postList.addAll(DisplayUtils.mergeFeedAd(postListResponse.getPostLists(),
                    postListResponse.getFeedAd()));
            listAdapter.setItems(postList);
            firstTimestamp = postListResponse.getFirstTimestamp();
            // A nonzero haveNext means more pages exist.
            hasMore = postListResponse.getHaveNext() != 0;
            page++;
        }
    }

    class LoadMoreTask extends ApiTask<PostListResponse> {
        @Override
        protected BaseRequest createRequest() {
            return new PostListRequest(PAGE_SIZE, page, categoryId, -1, firstTimestamp);
        }

        @Override
        public void onFinish() {
            loading = false;
        }

        @Override
        public void onStart() {
            // loading is true from onStart until onFinish or onError clears it.
            loading = true;
        }

        @Override
        public void onError() {
            super.onError();
            loading = false;
        }

        @Override
        public void onSuccess(PostListResponse postListResponse) {
            postList.addAll(DisplayUtils.mergeFeedAd(postListResponse.getPostLists(),
                    postListResponse.getFeedAd()));
            listAdapter.setItems(postList);
            hasMore = postListResponse.getHaveNext() != 0;
            page++;
        }
    }

    class UpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Skipped while the host activity is finishing.
            if (!activity.isFinishing() && refreshTask != null) {
                refreshTask.execute();
            }
        }
    }
}
