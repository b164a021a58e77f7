/*
 * Shows a paged list of supply/demand entries for the keyword, type, category, city and sort order
 * given in the fragment's arguments. search can replace the keyword. Two ApiTask subclasses share
 * the base list's page counter and timestamp. RefreshTask resets both, loads from the start,
 * replaces the items and stores the response's first timestamp. LoadMoreTask keeps both as they
 * are and appends the items it gets. The first load, pull-to-refresh and search all start
 * RefreshTask, the base list's markLoading starts LoadMoreTask, and tapping an item opens the
 * detail screen.
 */
package com.telbevio.gui.ui.supply;

import android.os.Bundle;

import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.SupplyDemandListRequest;
import com.telbevio.gui.entity.response.SupplyDemandList;
import com.telbevio.gui.entity.response.SupplyDemandListResponse;
import com.telbevio.gui.ui.base.ItemListFragment;

import java.util.List;

import unnamed.ApiTask;
import unnamed.ItemAdapter;
import unnamed.SearchListener;
import unnamed.SupplyDemandListAdapter;
import unnamed.ToastUtils;

/**
 * 供求信息分类
 */
public class Category2SupplyDemandFragment extends ItemListFragment<SupplyDemandList> implements SearchListener {
    private String keyword;
    private int type;
    private long categoryId, cityId;
    private int orderedBy;

    /**
     * The values are kept in the arguments bundle, which the framework restores when it recreates
     * the fragment. onCreate reads them back into fields.
     */
    public static Category2SupplyDemandFragment newInstance(String keyword, int type, long categoryId, long cityId, int orderedBy) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        args.putInt("type", type);
        args.putLong("categoryId", categoryId);
        args.putLong("cityId", cityId);
        args.putInt("orderedBy", orderedBy);

        Category2SupplyDemandFragment fragment = new Category2SupplyDemandFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shorthand that passes orderedBy as -1.
     */
    public static Category2SupplyDemandFragment newInstance(String keyword, int type, long categoryId, long cityId) {
        return newInstance(keyword, type, categoryId, cityId, -1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, every field gets the same default used for a missing key, so
        // createRequest always has values to send.
        if (args == null) {
            keyword = "";
            type = -1;
            categoryId = -1;
            cityId = -1;
            orderedBy = -1;
        } else {
            // Bundle.getString with a default also returns the default when the stored value is
            // null. So newInstance(null, ...) gives a keyword of "".
            keyword = args.getString("keyword", "");
            type = args.getInt("type", -1);
            categoryId = args.getLong("categoryId", -1);
            cityId = args.getLong("cityId", -1);
            orderedBy = args.getInt("orderedBy", -1);
        }
    }

    @Override
    protected ItemAdapter<SupplyDemandList> createAdapter(List<SupplyDemandList> items) {
        return new SupplyDemandListAdapter(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first fetch starts once the host activity exists, which the item adapter and toast
        // also rely on.
        new RefreshTask().execute();
    }

    @Override
    public void onRefresh() {
        new RefreshTask().execute();
    }

    @Override
    public void onItemClick(int position, SupplyDemandList item) {
        startActivity(SupplyDemandDetailActivityV2.newIntentWithGrade(activity, item.getId(), item.getCategoryName(), item.getType(), item.getGrade()));
    }

    @Override
    public void markLoading() {
        super.markLoading();
        // The base class marks the list as loading before the next page is requested.
        new LoadMoreTask().execute();
    }

    @Override
    public void search(String... keywords) {
        // Exactly one keyword is accepted. For example, search("a", "b") and search() are both
        // ignored. A new keyword restarts from the first page through RefreshTask.
        if (keywords != null && keywords.length == 1) {
            keyword = keywords[0];
            new RefreshTask().execute();
        }
    }

    /**
     * 刷新数据
     */
    class RefreshTask extends ApiTask<SupplyDemandListResponse> {
        /**
         * The reset happens in the constructor, before execute, so createRequest already sees the
         * fresh page and timestamp.
         */
        private RefreshTask() {
            super();
            resetTimestamp();
            resetPage();
        }

        @Override
        protected BaseRequest createRequest() {
            // The arguments follow the request's constructor order. The page and timestamp come
            // from the shared base state.
            return new SupplyDemandListRequest(keyword, type, PAGE_SIZE, getPage(), categoryId, cityId, orderedBy, getTimestamp());
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFailure() {
            // On failure the progress indicator and the refresh spinner are both cleared.
            hideProgress();
            stopRefreshing();
        }

        @Override
        public void onFinish() {
            stopRefreshing();
        }

        @Override
        public void onSuccess(SupplyDemandListResponse response) {
            // An empty first page shows the error tip but still replaces the items, so the list
            // ends up empty.
            if (response.getSupplyDemandLists().size() == 0) {
                ToastUtils.show(Category2SupplyDemandFragment.this.getResources().getString(com.telbevio.gui.R.string.error_tip));
            }
            replaceItems(response.getSupplyDemandLists());
            // This timestamp is kept and sent with every LoadMoreTask request until the next
            // refresh resets it.
            setTimestamp(response.getFirstTimestamp());
            setHasNext(response.getHaveNext());
            // Advancing the page after a successful load makes the next load-more request the page
            // after this one.
            incrementPage();
        }
    }

    /**
     * 加载更多数据
     */
    class LoadMoreTask extends ApiTask<SupplyDemandListResponse> {
        /**
         * No reset happens here, so the request continues from the page and timestamp left by the
         * last successful load.
         */
        private LoadMoreTask() {}

        @Override
        protected BaseRequest createRequest() {
            // Load-more sends the same orderedBy as the refresh.
            return new SupplyDemandListRequest(keyword, type, PAGE_SIZE, getPage(), categoryId, cityId, orderedBy, getTimestamp());
        }

        @Override
        public void onFailure() {
            // Clearing the loading mark lets a later markLoading start another attempt.
            clearLoading();
        }

        @Override
        public void onError() {
            // Base error handling runs first, then the loading mark is cleared as it is on
            // failure.
            super.onError();
            clearLoading();
        }

        @Override
        public void onSuccess(SupplyDemandListResponse response) {
            // The timestamp is not updated here, so every load-more page stays tied to the last
            // refresh.
            appendItems(response.getSupplyDemandLists());
            setHasNext(response.getHaveNext());
            incrementPage();
        }
    }
}
