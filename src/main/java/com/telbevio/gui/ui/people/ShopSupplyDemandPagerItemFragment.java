/*
 * Shows one page of a user's supply or demand posts, filtered by the type and status passed to
 * newInstance, inside a pager whose scroll events it forwards along with its page position.
 * createAdapter derives an action code from type and status when the viewed user is the current
 * user, and that code chooses the adapter's buttons and the extra menu entry. Tapping an item
 * either opens its detail screen or, for the owner's in-progress posts, shows a menu whose choice
 * comes back through performAction into handleAction. search and onRefresh start a refresh task
 * that resets paging, while markLoading starts a load-more task for the next page; both send the
 * same userId, type, status, page size, page and timestamp.
 */
package com.telbevio.gui.ui.people;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.UserSupplyDemandListRequest;
import com.telbevio.gui.entity.response.UserSupplyDemandList;
import com.telbevio.gui.entity.response.UserSupplyDemandListResponse;
import com.telbevio.gui.ui.base.ItemListFragment;
import com.telbevio.gui.ui.supply.SupplyDemandDetailActivityV2;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiTask;
import unnamed.ActionDialogListener;
import unnamed.CommentDialogHelper;
import unnamed.ConfirmListener;
import unnamed.HeaderProvider;
import unnamed.ItemAdapter;
import unnamed.Logger;
import unnamed.ListScrollListener;
import unnamed.SearchListener;
import unnamed.ShopSupplyAdapter;
import unnamed.ShopSupplyHeaderProvider;
import unnamed.SupplyDemandApi;

/**
 * 店铺供求列表Fragment
 */
public class ShopSupplyDemandPagerItemFragment extends ItemListFragment<UserSupplyDemandList> implements AbsListView.OnScrollListener, SearchListener, ListScrollListener {

    /**
     * All five values go into the argument bundle so they survive the fragment being recreated;
     * onCreate reads them back under the same keys.
     */
    public static ShopSupplyDemandPagerItemFragment newInstance(Long userId, int type, int status, int topPadding, int position) {
        ShopSupplyDemandPagerItemFragment shopSupplyFragment = new ShopSupplyDemandPagerItemFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("status", status);
        args.putInt("topPadding", topPadding);
        args.putInt("position", position);
        args.putLong("userId", userId);
        shopSupplyFragment.setArguments(args);
        return shopSupplyFragment;
    }

    /**
     * -1 means no owner action; 1 marks in-progress supply, 2 in-progress demand, and 3 finished
     * posts of either type.
     */
    private int action = -1;
    private ListView listView2;
    private int status;//0:进行中,1:已交易
    private int type;//1:供应 2:需求
    private int topPadding;
    private int position;

    /**
     * Receives each scroll together with this page's position; it stays null until
     * setScrollListener is called.
     */
    protected ListScrollListener scrollListener2;
    private Long userId;

    private List<String> menuItems;

    {
        // One list reused across taps; updateMenuItems clears and rebuilds it before each menu is
        // shown.
        menuItems = new ArrayList<>();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.type = args.getInt("type");
            this.status = args.getInt("status");
            this.topPadding = args.getInt("topPadding");
            this.position = args.getInt("position");
            this.userId = args.getLong("userId");
        }
        setHeaderProvider(new ShopSupplyHeaderProvider(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept so onPageSelected can reposition the list directly.
        listView2 = (ListView) viewFinder.find(android.R.id.list);
    }

    @Override
    protected ItemAdapter<UserSupplyDemandList> createAdapter(List<UserSupplyDemandList> items) {
        // Reset first so a rebuilt adapter never keeps a code from earlier values; for example,
        // the owner viewing type 2, status 0 gets action 2, while anyone else viewing the same
        // page keeps -1.
        action = -1;
        if (userId == CommentDialogHelper.getUserId()) {
            //设置进行中的供求进行已售或者已购按钮
            if (type == 1 && status == 0) {
                action = 1;
            } else if (type == 1 && status == 1) {
                action = 3;
            } else if (type == 2 && status == 0) {
                action = 2;
            } else if (type == 2 && status == 1) {
                action = 3;
            }
        }
        Logger.debug("ShopSupplyDemandPagerItemFragment->createAdapter:status:%s,type:%s,position:%s,action:%s", status, type, position, action);

        return new ShopSupplyAdapter(activity, action);
    }

    /**
     * Entry order must match handleAction's indexes: 0 opens detail, 1 pins, 2 refreshes, 3 marks
     * sold or purchased. The pin entry reads as already pinned whenever grade is not 0, and the
     * fourth entry exists only for action 1 or 2.
     */
    private void updateMenuItems(UserSupplyDemandList item) {
        menuItems.clear();
        menuItems.add("查看详情");
        menuItems.add(item.getGrade() == 0 ? "帖子置顶" : "帖子已置顶");
        menuItems.add("帖子刷新");
        switch (action) {
            case 1:
                menuItems.add("设置为已售");
                break;
            case 2:
                menuItems.add("设置为已购");
                break;
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast makes this call resolve to the base class overload taking an
        // AbsListView.OnScrollListener, registering this fragment for list scrolls, rather than
        // the ListScrollListener setter below.
        setScrollListener((AbsListView.OnScrollListener) this);
    }

    private boolean isOwner() {
        return CommentDialogHelper.getUserId() == userId;
    }

    @Override
    public void onItemClick(int position, UserSupplyDemandList item) {
        updateMenuItems(item);

        // Only owners of in-progress posts (action 1 or 2) get the menu; finished posts and
        // visitors go straight to the detail screen.
        if (isOwner() && (action == 1 || action == 2)) {
            new AlertDialog.Builder(activity).setItems(menuItems.toArray(new String[menuItems.size()]), new ActionDialogListener(this, item)).create().show();
        } else {
            openDetail(item);
        }
    }

    private void handleAction(int itemId, UserSupplyDemandList item) {
        switch (itemId) {
            case 0://查看详情
                openDetail(item);
                break;
            case 1://帖子置顶
                // Pinning passes through a login check with ConfirmListener only when grade is not
                // 1; otherwise the choice does nothing.
                if (item.getGrade() != 1) {
                    CommentDialogHelper.requireLogin(activity, new ConfirmListener(this, item));
                }
                break;
            case 2://帖子刷新
                SupplyDemandApi.refreshPost(item.getId());
                break;
            case 3://设置为已售(或者已购)
                // After the call returns the item is dropped from the shown items, and
                // replaceItems redraws the list with what remains.
                SupplyDemandApi.markSoldOrPurchased(item.getId());
                if (getItems().contains(item)) {
                    getItems().remove(item);
                    replaceItems(getItems());
                }
                break;
        }
    }


    private void openDetail(UserSupplyDemandList item) {
        startActivity(SupplyDemandDetailActivityV2.newIntent(activity, item.getId(), item.getCategoryName(), item.getType()));
    }

    /**
     * Appends the next page using the timestamp saved by the last refresh; clearLoading runs on
     * both error and finish so the loading mark is not left set.
     */
    private class ShopSupplyLoadMoreTask extends ApiTask<UserSupplyDemandListResponse> {

        @Override
        protected BaseRequest createRequest() {
            return new UserSupplyDemandListRequest(userId, type, status, PAGE_SIZE, getPage(), getTimestamp());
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
        public void onSuccess(UserSupplyDemandListResponse result) {
            appendItems(result.getUserSupplyDemandLists());
            setHasNext(result.getHaveNext());
            // The page advances only after a successful load, so a failed load asks for the same
            // page next time.
            incrementPage();
        }
    }

    class ShopSupplyRefreshTask extends ApiTask<UserSupplyDemandListResponse> {

        /**
         * Resetting in the constructor clears page and timestamp before createRequest reads them,
         * so a refresh requests from the start.
         */
        private ShopSupplyRefreshTask() {
            resetTimestamp();
            resetPage();
        }

        @Override
        protected BaseRequest createRequest() {
            return new UserSupplyDemandListRequest(userId, type, status, PAGE_SIZE, getPage(), getTimestamp());
        }

        @Override
        public void onError() {
            stopRefreshing();
        }

        @Override
        public void onComplete() {
            stopRefreshing();
        }

        @Override
        public void onSuccess(UserSupplyDemandListResponse result) {
            replaceItems(result.getUserSupplyDemandLists());
            // The first timestamp saved here is sent again with every later load-more request.
            setTimestamp(result.getFirstTimestamp());
            setHasNext(result.getHaveNext());
            incrementPage();
        }
    }

    @Override
    public void markLoading() {
        super.markLoading();
        new ShopSupplyLoadMoreTask().execute();
    }

    @Override
    public void onPageSelected(int topOffset) {
        // Puts list position 1 at topOffset when the offset is non-zero or the list is above
        // position 1; a list already scrolled past position 1 with zero offset is left where it
        // is.
        if (topOffset != 0 || listView2.getFirstVisiblePosition() < 1) {
            listView2.setSelectionFromTop(1, topOffset);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Adds this page's position to the platform scroll callback so the listener can tell which
     * pager page moved.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener2 != null) {
            scrollListener2.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, position);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int position) {
    }

    @Override
    public void setHeaderProvider(HeaderProvider headerProvider) {
        super.setHeaderProvider(headerProvider);
    }

    /**
     * These static accessors give outside code access to private fields and to handleAction.
     */
    public static int getTopPadding(ShopSupplyDemandPagerItemFragment fragment) {
        return fragment.topPadding;
    }

    public static Activity hostActivity(ShopSupplyDemandPagerItemFragment fragment) {
        return fragment.activity;
    }

    public static Activity contextActivity(ShopSupplyDemandPagerItemFragment fragment) {
        return fragment.activity;
    }

    public static void performAction(ShopSupplyDemandPagerItemFragment fragment, int itemId, UserSupplyDemandList item) {
        fragment.handleAction(itemId, item);
    }

    public void setScrollListener(ListScrollListener scrollListener) {
        this.scrollListener2 = scrollListener;
    }

    /**
     * The params are ignored; a search simply reloads from the first page with this page's type
     * and status.
     */
    @Override
    public void search(String... params) {
        Logger.debug("ShopSupplyDemandPagerItemFragment->onShow:status:%s,type:%s,position:%s", status, type, position);
        new ShopSupplyRefreshTask().execute();
    }


    @Override
    public void onRefresh() {
        new ShopSupplyRefreshTask().execute();
    }

}
