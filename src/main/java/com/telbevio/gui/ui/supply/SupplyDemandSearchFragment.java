/*
 * Shows a paged list of supply/demand listings matching a keyword and a type taken from the
 * fragment arguments. RefreshTask reloads from the first page, replaces the list and stores the
 * response's first timestamp; LoadMoreTask, started from markLoading, appends the next page using
 * that stored timestamp. Both tasks read the keyword field, and search() lets the host activity
 * replace it and reload.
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

public class SupplyDemandSearchFragment extends ItemListFragment<SupplyDemandList> implements SearchListener {
    private String keyword;
    private int type;

    public static SupplyDemandSearchFragment newInstance(int type, String keyword) {
        SupplyDemandSearchFragment fragment = new SupplyDemandSearchFragment();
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
        // Without arguments the keyword is empty and type is -1, so onActivityCreated loads
        // nothing.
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
        // An empty keyword skips the first load; the list stays empty until search() or onRefresh
        // runs.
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
            // Sends the page reached so far and the timestamp the last refresh stored, with fixed
            // -1 values for the remaining arguments.
            return new SupplyDemandListRequest(keyword, type, PAGE_SIZE, getPage(), -1L, -1L, -1, getTimestamp());
        }

        @Override
        public void onSuccess(SupplyDemandListResponse response) {
            appendItems(response.getSupplyDemandLists());
            setHasNext(response.getHaveNext());
            // The page advances only on success, so after an error the next markLoading asks for
            // the same page again.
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
         * Resetting in the constructor, before execute builds the request, means createRequest
         * always asks for the first page with a reset timestamp.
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
                // An empty result shows the toast and still replaces the list, so earlier results
                // are cleared too.
                ToastUtils.show(getResources().getText(com.telbevio.gui.R.string.error_tip));
            }
            replaceItems(response.getSupplyDemandLists());
            // Later LoadMoreTask requests reuse this timestamp until the next refresh replaces it.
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
        // Only a call with exactly one keyword is accepted; null or several keywords are ignored.
        // Unlike onActivityCreated, an empty keyword still triggers a reload here.
        if (null != keywords && keywords.length == 1) {
            keyword = keywords[0];
            new RefreshTask().execute();
        }
    }
}
