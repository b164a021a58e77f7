/*
 * Shows the supply/demand listings for the second search tab, which the activity creates with type
 * 2, using the same flow as SupplyDemandSearchFragment. The constructor of RefreshTask resets page
 * and timestamp, its success replaces the list and keeps the first timestamp, and LoadMoreTask,
 * run from markLoading, appends pages requested with that timestamp. search() swaps in a new
 * keyword and starts a fresh refresh.
 */
package com.telbevio.gui.ui.supply;

import android.os.Bundle;
import android.text.TextUtils;

import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.SupplyDemandListRequest;
import com.telbevio.gui.entity.response.SupplyDemandList;
import com.telbevio.gui.entity.response.SupplyDemandListResponse;
import com.telbevio.gui.ui.base.ItemListFragment;

import java.util.List;

import unnamed.ToastUtils;
import unnamed.ApiTask;
import unnamed.SearchListener;
import unnamed.ItemAdapter;
import unnamed.SupplyDemandListAdapter;

public class SupplyDemandSearchFragment2 extends ItemListFragment<SupplyDemandList> implements SearchListener {
    private String keyword;
    private int type;

    public static SupplyDemandSearchFragment2 newInstance(int type, String keyword) {
        SupplyDemandSearchFragment2 fragment = new SupplyDemandSearchFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // With no arguments, keyword is empty and type is -1, which stops onActivityCreated from
        // loading.
        if (bundle == null) {
            keyword = "";
            type = -1;
        } else {
            keyword = bundle.getString("keyword", "");
            type = bundle.getInt("type", -1);
        }
    }

    @Override
    protected ItemAdapter<SupplyDemandList> createAdapter(List<SupplyDemandList> items) {
        return new SupplyDemandListAdapter(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Nothing loads for an empty keyword until search() or onRefresh is called.
        if (!TextUtils.isEmpty(keyword)) {
            new RefreshTask().execute();
        }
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
        new LoadMoreTask().execute();
    }

    class LoadMoreTask extends ApiTask<SupplyDemandListResponse> {
        @Override
        protected BaseRequest createRequest() {
            // Uses the stored page and the timestamp from the last refresh, plus constant -1
            // values for the other request arguments.
            return new SupplyDemandListRequest(keyword, type, PAGE_SIZE, getPage(), -1L, -1L, -1, getTimestamp());
        }

        @Override
        public void onSuccess(SupplyDemandListResponse response) {
            appendItems(response.getSupplyDemandLists());
            setHasNext(response.getHaveNext());
            // Counting the page only after a successful response makes a failed load retry the
            // same page.
            incrementPage();
        }

        @Override
        public void onError() {
            clearLoading();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            clearLoading();
        }
    }

    class RefreshTask extends ApiTask<SupplyDemandListResponse> {
        /**
         * Both resets happen when the task is created, so the request built during execute always
         * targets the first page.
         */
        private RefreshTask() {
            resetTimestamp();
            resetPage();
        }

        @Override
        protected BaseRequest createRequest() {
            return new SupplyDemandListRequest(keyword, type, PAGE_SIZE, getPage(), -1L, -1L, -1, getTimestamp());
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onSuccess(SupplyDemandListResponse response) {
            if (response.getSupplyDemandLists().size() == 0) {
                // Even with no results the list is replaced, so old entries vanish while the toast
                // is shown.
                ToastUtils.show(getResources().getText(com.telbevio.gui.R.string.error_tip));
            }
            replaceItems(response.getSupplyDemandLists());
            // This timestamp is what LoadMoreTask sends for every further page until the next
            // refresh.
            setTimestamp(response.getFirstTimestamp());
            setHasNext(response.getHaveNext());
            incrementPage();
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
    }

    @Override
    public void search(String... keywords) {
        // A call passes only with exactly one keyword; null or multiple values do nothing. An
        // empty keyword is still searched, unlike the first load.
        if (null != keywords && keywords.length == 1) {
            keyword = keywords[0];
            new RefreshTask().execute();
        }
    }
}
