/*
 * Shows the goods that match a search keyword in a two-column grid. Two header buttons pick and
 * flip a sort order, and further pages load as the list is scrolled. Every load goes through
 * oneData, which fetches a list from StaticJson inside a ThreadUtil task and posts it to handle.
 * handle appends the list to goodsData, then refreshes the adapter or shows the empty view. The
 * fields key, p, haveMore and requestId are shared across these steps: a new query resets p to 1
 * and bumps requestId, so replies to older queries are discarded.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.search.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.search.adpter.SearcheGrid;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.GoodsListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;

import java.util.ArrayList;
import java.util.List;

public class SMGoodsFragment extends Fragment {

    View view;
    @Bind(R.id.shop_search_tv1)
    TextView shopSearchTv1;
    @Bind(R.id.shop_search_iv1)
    ImageView shopSearchIv1;
    @Bind(R.id.shop_search_view1)
    View shopSearchView1;
    @Bind(R.id.shop_search_rl1)
    RelativeLayout shopSearchRl1;
    @Bind(R.id.shop_search_tv2)
    TextView shopSearchTv2;
    @Bind(R.id.shop_search_iv2)
    ImageView shopSearchIv2;
    @Bind(R.id.shop_search_view2)
    View shopSearchView2;
    @Bind(R.id.shop_search_rl2)
    RelativeLayout shopSearchRl2;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    private GridLayoutManager layout;
    private SearcheGrid homePagerBottomGridOne;
    @Bind(R.id.no_data)
    LinearLayout noData;
    /**
     * Current query string without a page number; loadMore appends "&p=" to it.
     */
    private String key = "";

    /**
     * After onCreateView or setKeyword this holds the encoded "?keyword=..." prefix, not the raw
     * text.
     */
    private String keyword;
    private final int GOODSXIAOLIANG = 1;
    /**
     * Cleared when a page comes back with fewer than 10 items; onLoadMore fetches only while this
     * is true.
     */
    boolean haveMore = true;
    /**
     * Page number of the latest request; 1 marks a fresh query.
     */
    private int p = 1;
    /**
     * Bumped for each fresh (p == 1) request; each reply carries the id it was sent with in arg1.
     */
    private int requestId;
    List<GoodsListBean.DataBean> goodsData = new ArrayList<>();
    @SuppressWarnings("HandlerLeak")
    Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GOODSXIAOLIANG:
                    List<GoodsListBean.DataBean> one = (List<GoodsListBean.DataBean>) msg.obj;
                    // A reply is dropped if the fetch gave null, if unbind has nulled
                    // recyclerView, or if a newer query has started. For example, the first search
                    // sends id 1 and a sort click then sends id 2; if the id-1 reply arrives late,
                    // 1 != 2 and it is ignored.
                    if (one != null && recyclerView != null && msg.arg1 == requestId) {
                        goodsData.addAll(one);
                        // a short page means there is nothing more to load
                        if (one.size() < 10) {
                            haveMore = false;
                        }
                        if (goodsData.size() > 0) {
                            noData.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // The first page builds a new adapter over goodsData; later pages were
                            // appended to the list that adapter was given, so a notify is enough.
                            if (p == 1) {
                                homePagerBottomGridOne = new SearcheGrid(getContext(), goodsData);
                                recyclerView.setAdapter(homePagerBottomGridOne);
                            } else {
                                homePagerBottomGridOne.notifyDataSetChanged();
                            }
                        } else {
                            // A query that returned nothing, with the list already cleared, shows
                            // the no-data view instead of the grid.
                            noData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.sm_goods_fragment, container, false);
        // Must run before any bound field below is used.
        ButterKnife.bind(this, view);
        layout = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layout);
        // The currentPage argument is not used; the page number is tracked in p instead.
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {
                if (haveMore) {
                    loadMore();
                }
            }
        });
        // Requires a "keyword" argument. Uri.encode turns "red tea" into "red%20tea", so the first
        // query becomes "?keyword=red%20tea&order=2d".
        keyword = getArguments().getString("keyword");
        keyword = "?keyword=" + Uri.encode(keyword);
        key = keyword + "&order=2d";
        oneData(keyword + "&order=2d");
        shopSearchRl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paging is reset and the grid cleared before the new sort is fetched, and p == 1
                // makes oneData bump requestId.
                p = 1;
                haveMore = true;
                goodsData.clear();
                if (homePagerBottomGridOne != null) {
                    homePagerBottomGridOne.notifyDataSetChanged();
                }
                // Clicking the header that is already selected flips its order between 2d and 2a.
                // Clicking it while the other header is selected switches to it, starting at 2d.
                if (select == 1) {
                    if (oneDown) {
                        key = keyword + "&order=2a";
                        shopSearchIv1.setImageResource(R.mipmap.icon_sort_up);
                        oneDown = false;
                    } else {
                        key = keyword + "&order=2d";
                        shopSearchIv1.setImageResource(R.mipmap.icon_sort_down);
                        oneDown = true;
                    }
                } else {
                    key = keyword + "&order=2d";
                    shopSearchTv1.setTextColor(getResources().getColor(R.color.main_color));
                    shopSearchTv2.setTextColor(getResources().getColor(R.color.shop_title_color));
                    shopSearchIv1.setImageResource(R.mipmap.icon_sort_down);
                    shopSearchIv2.setImageResource(R.mipmap.icon_sort_normal);
                    select = 1;
                    oneDown = true;
                }
                oneData(key);
            }
        });
        shopSearchRl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p = 1;
                haveMore = true;
                goodsData.clear();
                if (homePagerBottomGridOne != null) {
                    homePagerBottomGridOne.notifyDataSetChanged();
                }
                // Same pattern as the first header: on first selection it starts at 1a, then flips
                // between 1d and 1a.
                if (select == 2) {
                    if (!twoDown) {
                        key = keyword + "&order=1d";
                        shopSearchIv2.setImageResource(R.mipmap.icon_sort_down);
                        twoDown = true;
                    } else {
                        key = keyword + "&order=1a";
                        shopSearchIv2.setImageResource(R.mipmap.icon_sort_up);
                        twoDown = false;
                    }
                } else {
                    key = keyword + "&order=1a";
                    shopSearchTv1.setTextColor(getResources().getColor(R.color.shop_title_color));
                    shopSearchTv2.setTextColor(getResources().getColor(R.color.main_color));
                    shopSearchIv1.setImageResource(R.mipmap.icon_sort_normal);
                    shopSearchIv2.setImageResource(R.mipmap.icon_sort_up);
                    select = 2;
                    twoDown = false;
                }
                oneData(key);
            }
        });
        return view;
    }

    /**
     * Restarts the search for a new raw keyword with the first header's 2d order, resetting the
     * same state as switching to the first header. It writes to bound views, so the fragment's
     * view must already exist.
     */
    public void setKeyword(String key) {
        keyword = "?keyword=" + Uri.encode(key);
        this.key = keyword + "&order=2d";
        p = 1;
        haveMore = true;
        shopSearchTv1.setTextColor(getResources().getColor(R.color.main_color));
        shopSearchTv2.setTextColor(getResources().getColor(R.color.shop_title_color));
        shopSearchIv1.setImageResource(R.mipmap.icon_sort_down);
        shopSearchIv2.setImageResource(R.mipmap.icon_sort_normal);
        select = 1;
        oneDown = true;
        goodsData.clear();
        if (homePagerBottomGridOne != null) {
            homePagerBottomGridOne.notifyDataSetChanged();
        }
        oneData(keyword + "&order=2d");
    }

    /**
     * Page 1 is sent without a "&p" parameter; the next calls send key + "&p=2", then "&p=3".
     * Since p is above 1, requestId is not bumped, and the reply passes the id check as long as no
     * new query has started.
     */
    private void loadMore() {
        p++;
        String one = key + "&p=" + p;
        oneData(one);
    }

    private int select = 1;
    private boolean oneDown = true, twoDown = false;

    private void oneData(final String oneKey) {
        if (p == 1) {
            requestId++;
        }
        // requestId is captured at send time, so the reply can be compared with the value
        // requestId has when it arrives.
        final int id = requestId;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The fetch runs inside the Runnable handed to ThreadUtil, and its result goes
                // back through handle, whose handleMessage makes all view updates.
                List<GoodsListBean.DataBean> one = StaticJson.GoodsListJson(getContext(), oneKey);
                Message message = handle.obtainMessage();
                message.obj = one;
                message.what = GOODSXIAOLIANG;
                message.arg1 = id;
                handle.sendMessage(message);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which makes handleMessage drop any reply that arrives
        // afterwards.
        ButterKnife.unbind(this);
    }
}
