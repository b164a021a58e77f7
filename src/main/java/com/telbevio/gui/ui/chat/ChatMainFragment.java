/*
 * Shows the private-message conversation with one user, whose id comes from the fragment
 * arguments, and fills it from a paged list request. Creating a RefreshTask resets the page
 * counter and timestamp; the task then loads the first page and keeps the timestamp the response
 * returns. LoadMoreTask asks for later pages with that same timestamp and re-selects the row the
 * user was looking at. Every loaded message goes into messageMap, keyed by id, and the adapter is
 * rebuilt from the whole map in ascending id order. Two broadcast receivers are registered in
 * onAttach and unregistered in onDestroy.
 */
package com.telbevio.gui.ui.chat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.PrivateMessageListRequest;
import com.telbevio.gui.entity.response.PrivateMessageList;
import com.telbevio.gui.entity.response.PrivateMessageListResponse;
import com.telbevio.gui.ui.base.BaseFragment;

import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

import unnamed.ApiTask;
import unnamed.ChatItemClickListener;
import unnamed.ChatLayoutListener;
import unnamed.ChatMessageReceiver;
import unnamed.ChatPushReceiver;
import unnamed.ChatScrollListener;
import unnamed.Logger;
import unnamed.NotificationUtils;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;
import unnamed.PrivateMessageAdapter;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import unnamed.PushConstants;

/**
 * 主聊天界面
 */
public class ChatMainFragment extends BaseFragment implements OnRefreshListener {

    /**
     * Number of messages requested per call, used by both RefreshTask and LoadMoreTask.
     */
    public static final int PAGE_SIZE = 10;
    private ListView listView;
    private PrivateMessageAdapter adapter;
    private PullToRefreshLayout refreshLayout;
    /**
     * Next page number to request. RefreshTask sets it to 1 and each successful load adds one, so
     * after the first page it holds 2.
     */
    private int page;
    public static ListView getListView(ChatMainFragment that) {
        return that.listView;
    }

    public static PrivateMessageAdapter getAdapter(ChatMainFragment that) {
        return that.adapter;
    }

    public static Activity getHostActivity(ChatMainFragment that) {
        return that.activity;
    }

    // 分页请求使用的时间戳
    private long timestamp;
    private BroadcastReceiver pushReceiver;
    private BroadcastReceiver chatReceiver;
    private long toUserId;
    /**
     * Set only while a LoadMoreTask runs, from its onStart until its onComplete, and read through
     * isLoading.
     */
    private boolean loading;
    /**
     * Whether the last response reported more pages; see setHaveNext.
     */
    private boolean haveNext;
    // 存储已显示的聊天记录
    private TreeMap<Long, PrivateMessageList> messageMap;

    public static ChatMainFragment newInstance(long toUserId) {
        ChatMainFragment fragment = new ChatMainFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("toUserId", toUserId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the host activity is finished and toUserId stays 0. The map and
        // adapter below are still created, so later lifecycle calls find them non-null.
        if (getArguments() == null) {
            activity.finish();
        } else {
            toUserId = getArguments().getLong("toUserId");
        }
        messageMap = new TreeMap<Long, PrivateMessageList>();
        adapter = new PrivateMessageAdapter(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) viewFinder.find(android.R.id.list);
        listView.setDividerHeight(0);
        listView.setDivider(null);
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.ptr_layout);
        // Every child of the layout can start a pull, and a pull calls onRefreshStarted on this
        // fragment.
        ActionBarPullToRefresh.from(activity).allChildrenArePullable().listener(this).setup(refreshLayout);
    }

    @Override
    public void onRefreshStarted(View view) {
        new RefreshTask().execute();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter comes from onCreate, and the first RefreshTask starts only after the scroll,
        // layout and click listeners are attached.
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new ChatScrollListener(this));
        // View.addOnLayoutChangeListener exists only from API level 11, so older devices run
        // without the layout listener.
        if (Build.VERSION.SDK_INT >= 11) {
            listView.addOnLayoutChangeListener(new ChatLayoutListener(this));
        }
        listView.setOnItemClickListener(new ChatItemClickListener(this));
        new RefreshTask().execute();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_list;
    }

    @Override
    public void onAttach(Activity activity) {
        // Each receiver is registered on the activity passed in. A failure to register is only
        // logged and the fragment carries on; onDestroy unregisters whatever was created here.
        super.onAttach(activity);
        pushReceiver = new ChatPushReceiver(this);
        try {
            activity.registerReceiver(pushReceiver, new IntentFilter(PushConstants.ACTION_MSG));
        } catch (Exception e) {
            Logger.error(e, "");
        }
        chatReceiver = new ChatMessageReceiver(this);
        try {
            activity.registerReceiver(chatReceiver, new IntentFilter("PushMsgLogicEngine.MineChat"));
        } catch (Exception e) {
            Logger.error(e, "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover onDestroy without a prior onAttach. Exceptions from unregistering,
        // such as for a receiver whose registration failed, are only logged.
        if (pushReceiver != null) {
            try {
                activity.unregisterReceiver(pushReceiver);
            } catch (Exception e) {
                Logger.error(e, "");
            }
        }
        if (chatReceiver != null) {
            try {
                activity.unregisterReceiver(chatReceiver);
            } catch (Exception e) {
                Logger.error(e, "");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the notification whose id is this class's hash code, so whatever posts it must
        // use the same id for this to match.
        NotificationUtils.cancel(ChatMainFragment.class.hashCode());
    }

    public final void setHaveNext(int next) {
        // Any nonzero value from the server counts as true: 1 gives true and 0 gives false.
        this.haveNext = next != 0;
    }

    public final void resetPage() {
        this.page = 1;
    }

    public final void resetTimestamp() {
        this.timestamp = 0;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void nextPage() {
        this.page++;
    }

    public final int getPage() {
        return page;
    }

    public void reloadData() {
        new RefreshTask().execute();
    }

    /**
     * Adds one message straight to the end of the adapter, not to messageMap, and scrolls smoothly
     * to it.
     */
    public void addMessage(PrivateMessageList ml) {
        adapter.add(ml).notifyDataSetChanged();
        listView.smoothScrollToPosition(adapter.getCount() - 1);
    }

    /**
     * Merges the new items into messageMap and redraws the whole list from it. After this call the
     * adapter holds exactly the map's contents, in ascending id order.
     */
    private void storeAndShow(List<PrivateMessageList> items) {
        putMessages(items);
        showMessages(messageMap.values());
    }

    private void putMessages(List<PrivateMessageList> items) {
        for (PrivateMessageList item : items) {
            // An item whose id is already stored replaces the earlier entry, so reloading a page
            // does not duplicate rows.
            messageMap.put(item.getId(), item);
        }
    }

    private void showMessages(Collection<PrivateMessageList> items) {
        // The adapter is emptied first, so callers must pass the complete set to display, not only
        // new rows.
        adapter.clear();
        for (PrivateMessageList item : items) {
            adapter.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    public static boolean isHaveNext(ChatMainFragment that) {
        return that.haveNext;
    }

    public static boolean isLoading(ChatMainFragment that) {
        return that.loading;
    }

    /**
     * Does not append: it calls showMessages, which clears the adapter before adding the given
     * items.
     */
    public static void appendMessages(ChatMainFragment that, Collection<PrivateMessageList> items) {
        that.showMessages(items);
    }

    public static TreeMap getMessageMap(ChatMainFragment that) {
        return that.messageMap;
    }

    /**
     * Loads the first page. The constructor resets page and timestamp as soon as the task is
     * created, before the request is built, so a new task asks for page 1 with timestamp 0.
     */
    public class RefreshTask extends ApiTask<PrivateMessageListResponse> {

        private RefreshTask() {
            resetPage();
            resetTimestamp();
        }

        @Override
        protected BaseRequest createRequest() {
            // Page and timestamp are read from the fragment fields shared with LoadMoreTask, at
            // the moment the request is built.
            return new PrivateMessageListRequest(toUserId, PAGE_SIZE, getPage(), -1, getTimestamp());
        }

        @Override
        public void onSuccess(PrivateMessageListResponse response) {
            adapter.clear();
            List<PrivateMessageList> items = response.getPrivateMessageLists();
            storeAndShow(items);
            // After the first page the counter moves to 2 and the response's first timestamp is
            // stored, so the next LoadMoreTask asks for page 2 against that timestamp.
            nextPage();
            setHaveNext(response.getHaveNext());
            setTimestamp(response.getFirstTimestamp());
            try {
                // Jumps to the last row. With an empty list the index is -1, and anything thrown
                // while positioning is logged instead of leaving onSuccess.
                listView.setSelection(adapter.getCount() - 1);
            } catch (Exception e) {
                Logger.error(e, "");
            }
        }

        /**
         * Success and failure both end the pull-to-refresh indicator.
         */
        @Override
        public void onComplete() {
            refreshLayout.setRefreshComplete();
        }


        @Override
        public void onFail() {
            refreshLayout.setRefreshComplete();
        }
    }
    
    /**
     * Loads the next page into the same map. It does not reset paging, so it uses the page and
     * timestamp the previous successful load left behind.
     */
    public class LoadMoreTask extends ApiTask<PrivateMessageListResponse> {


        @Override
        protected BaseRequest createRequest() {
            return new PrivateMessageListRequest(toUserId, PAGE_SIZE, getPage(), -1, getTimestamp());
        }

        @Override
        public void onSuccess(PrivateMessageListResponse response) {
            List<PrivateMessageList> items = response.getPrivateMessageLists();
            // Worked example: if the first visible row is 0 with its top at -12 px and 10 items
            // arrive, the list is re-selected at row 10 with top -12. That keeps the same message
            // in place when the new items sort above it.
            View v = listView.getChildAt(0);
            int index = listView.getFirstVisiblePosition() + items.size();
            // An empty list has no child view, so the offset falls back to 0.
            int top = (v == null) ? 0 : v.getTop();
            storeAndShow(items);
            // 定位
            listView.setSelectionFromTop(index, top);
            nextPage();
            setHaveNext(response.getHaveNext());
        }

        @Override
        public void onStart() {
            // Marks a load in progress for readers of isLoading; onComplete clears the flag.
            loading = true;
        }

        @Override
        public void onComplete() {
            loading = false;
        }
    }
    
}
