/*
 * Loads providers page by page into providerData. refresh resets to page 1 and empties the list,
 * and scrolling to the end raises page; both then call load, whose answer comes back through
 * onData under the providerList flag. onData appends each page, decides from its size whether
 * another page can exist, and after a failed answer steps page back so the same page is requested
 * again. The root view is inflated once and kept in a field, so returning to the fragment reuses
 * the filled list without a new request. addViewNumb changes one row's view count locally, without
 * a request.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseFragment;
import com.velmelio.app.android.velmelio.android.ui.serviceui.adapter.ProviderListAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.ServiceController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The services tab: the service providers near the user, nearest first (the list of
 * ProviderAllProviderActivity with its "nearby" choice), refreshed by pulling down and continued
 * by scrolling; "全部" opens the full list with its filters.
 */
public class ServiceFragment extends BaseFragment {
    /**
     * Used both as the request size and as the end test: a full page of 30 means more may follow,
     * and anything shorter ends paging.
     */
    private static final int PAGE_SIZE = 30;

    private View view;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private View noData;
    private ProviderListAdapter adapter;
    private final List<ProviderListBean.DataBean> providerData = new ArrayList<>();
    /**
     * 1-based number of the last page requested; it is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Becomes false once a page comes back short or empty; this stops onLoadMore from requesting
     * more until refresh sets it true again.
     */
    private boolean haveMore = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and wiring happen only once; later calls return the kept view, so listeners
        // are not added twice and the list is not reloaded.
        if (view == null) {
            view = inflater.inflate(R.layout.core_fragment_service, container, false);
            recyclerView = (RecyclerView) view.findViewById(R.id.core_service_list);
            swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.core_service_refresh);
            noData = view.findViewById(R.id.core_service_no_data);
            LinearLayoutManager layout = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layout);
            adapter = new ProviderListAdapter(getActivity(), providerData, this);
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
                @Override
                public void onLoadMore(int currentPage) {
                    if (haveMore) {
                        // Raised before load, which reads this field, so the request asks for the
                        // next page; after page 1, for example, it asks for page 2.
                        page++;
                        load();
                    }
                }
            });
            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refresh();
                }
            });
            view.findViewById(R.id.core_service_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentTools.startProviderAll(getActivity());
                }
            });
            refresh();
        }
        return view;
    }

    private void refresh() {
        // Resets paging and empties the rows before the request, so the answer for page 1 is
        // appended to an empty list rather than after stale rows.
        page = 1;
        haveMore = true;
        providerData.clear();
        adapter.notifyDataSetChanged();
        load();
    }

    /**
     * Mode 3: the providers around the location saved for the user.
     */
    private void load() {
        ServiceController.getInstance().providerList(this, page, PAGE_SIZE, 3, null, null,
                UserPreference.getLng(), UserPreference.getLat(), null);
    }

    /**
     * Counts one more view of the provider at position (the user has just opened it).
     */
    public void addViewNumb(int position) {
        // Ignores positions outside the list, such as -1 or one past the end, instead of throwing.
        if (position >= 0 && position < providerData.size()) {
            providerData.get(position).setViews(providerData.get(position).getViews() + 1);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        // Handles only providerList answers; any other answer that reaches this fragment is
        // ignored.
        if (flag == HttpConfig.providerList.getType()) {
            // Stops the pull-down spinner on success and on failure alike.
            swipeRefresh.setRefreshing(false);
            ProviderListBean providerList = (ProviderListBean) result;
            if (providerList.getStatus() == 1) {
                List<ProviderListBean.DataBean> data = providerList.getData();
                // With PAGE_SIZE 30, a page of 30 keeps haveMore true, while a page of 12 or a
                // null list sets it false; a null list also adds nothing.
                if (data == null || data.size() < PAGE_SIZE) {
                    haveMore = false;
                }
                if (data != null) {
                    providerData.addAll(data);
                }
                adapter.notifyDataSetChanged();
                // The empty view depends on the whole list, so a short last page after earlier
                // pages keeps it hidden.
                noData.setVisibility(providerData.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                // Steps back so the next scroll retries the failed page; page 1 is never lowered
                // to 0, and the server's message is shown.
                if (page > 1) {
                    page--;
                }
                Toast.makeText(getContext(), providerList.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
