/*
 * Fetches each page on a background thread and posts it to handler, tagged with the searchId that
 * was current when it was sent. handler appends the page to shopData and updates the empty state.
 * A first-page reply installs a new adapter, and later pages only refresh it. A scroll listener
 * asks for the next page until a short page arrives.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.search.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.search.adpter.SearchDetailShopAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.BusinesslistBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;

import java.util.ArrayList;
import java.util.List;

/**
 * The shops tab of SMSearchDetailActivity: the shops whose name holds the keyword (argument
 * "keyword"), ten a page; setKeyword searches again. The shops twin of SMGoodsFragment.
 */
public class SMBussinessFragment extends Fragment {
    /**
     * The only Message.what code this handler accepts.
     */
    private static final int SHOPS = 1;
    View view;
    RecyclerView recyclerView;
    View noData;
    private String keyword;
    private int p = 1;
    private boolean haveMore = true;
    /**
     * Raised by every new keyword; replies tagged with an older value are dropped.
     */
    private int searchId;
    private SearchDetailShopAdapter adapter;
    List<BusinesslistBean.DataBeanX> shopData = new ArrayList<>();

    @SuppressWarnings("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ignores other codes, replies from an earlier keyword, and replies that arrive after
            // onDestroyView has cleared recyclerView.
            if (msg.what != SHOPS || msg.arg1 != searchId || recyclerView == null) {
                return;
            }
            List<BusinesslistBean.DataBeanX> shops = (List<BusinesslistBean.DataBeanX>) msg.obj;
            // A null reply changes nothing: the list stays as it was and paging remains enabled.
            if (shops == null) {
                return;
            }
            shopData.addAll(shops);
            // A page of fewer than ten shops is the last one; with 20 matches, a third request
            // returns 0 shops and then paging stops.
            if (shops.size() < 10) {
                haveMore = false;
            }
            noData.setVisibility(shopData.size() > 0 ? View.GONE : View.VISIBLE);
            recyclerView.setVisibility(shopData.size() > 0 ? View.VISIBLE : View.GONE);
            // The first page creates a new adapter over shopData, and later pages only refresh the
            // one already installed.
            if (p == 1) {
                adapter = new SearchDetailShopAdapter(getContext(), shopData);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.sm_business_fragment, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        noData = view.findViewById(R.id.no_data);
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layout);
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {
                if (haveMore) {
                    p++;
                    shopsData();
                }
            }
        });
        // Read on each view creation, so a rebuilt view searches the argument's keyword again from
        // its current page state.
        keyword = getArguments().getString("keyword");
        shopsData();
        return view;
    }

    /**
     * Order matters here: raising searchId before clearing makes replies still in flight for the
     * old keyword stale, so they cannot fill the new list.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        searchId++;
        p = 1;
        haveMore = true;
        shopData.clear();
        shopsData();
    }

    private void shopsData() {
        // Encodes the keyword for the query string, so "tea cup" on page 2 becomes
        // "?keyword=tea%20cup&p=2".
        final String query = "?keyword=" + Uri.encode(keyword) + "&p=" + p;
        final int id = searchId;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                List<BusinesslistBean.DataBeanX> shops = StaticJson.businessListJson(getContext(), query);
                Message message = handler.obtainMessage();
                message.what = SHOPS;
                message.arg1 = id;
                message.obj = shops;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that replies arriving while the view is gone are dropped by the handler's
        // guard.
        recyclerView = null;
    }
}
