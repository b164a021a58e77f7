/*
 * Pages through the provider's goods with a counter: reload sets page to 1 and haveMore to true,
 * the scroll listener raises page and asks for the next page while haveMore holds, and onData
 * merges each answer into the one goods list that the adapter shows. A page-1 answer replaces the
 * list, later pages are appended, and a page under ten items ends the paging. A successful delete,
 * a pull-down and a saved add-goods result all call reload, so the list is rebuilt from the first
 * page.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.adapter.ProviderGoodsListMasterAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderGoodsBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.ServiceController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The goods of my provider page (IntentTools.startProviderGoodsChange, from the shop management):
 * a list of ten a page, continued by scrolling and reloaded by pulling down, where each good can
 * be edited or deleted, and a new one added.
 */
public class ProviderGoodsManageActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private View noData;
    /**
     * The one list the adapter holds; it is only cleared and appended to, never replaced, so
     * notifyDataSetChanged sees every change.
     */
    private final List<ProviderGoodsBean.DataBean> goods = new ArrayList<>();
    private ProviderGoodsListMasterAdapter adapter;
    /**
     * Page of the latest request; onData uses page == 1 to decide between replacing and appending.
     */
    private int page = 1;
    /**
     * Turned false by a short or missing page and back to true only by reload.
     */
    private boolean haveMore = true;

    @Override
    protected int getLayoutId() {
        return R.layout.service_activity_goods_manage;
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_Refresh);
        noData = findViewById(R.id.no_data);
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layout);
        adapter = new ProviderGoodsListMasterAdapter(this, goods);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {
                // currentPage from the listener is not used; the activity's own page counter is
                // raised instead, and with haveMore false nothing is requested.
                if (haveMore) {
                    page++;
                    ServiceController.getInstance().myProviderGoods(ProviderGoodsManageActivity.this, page);
                }
            }
        });
    }

    @Override
    protected void initData() {
        reload();
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.add_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startAddGoods(ProviderGoodsManageActivity.this);
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
    }

    private void reload() {
        // The old items stay on screen until the page-1 answer clears them.
        page = 1;
        haveMore = true;
        ServiceController.getInstance().myProviderGoods(this, page);
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        if (flag == HttpConfig.myProviderGoods.getType()) {
            // Ends the pull-down spinner for every goods answer, including failed ones.
            swipeRefresh.setRefreshing(false);
            ProviderGoodsBean goodsBean = (ProviderGoodsBean) result;
            if (goodsBean.getStatus() == 1) {
                List<ProviderGoodsBean.DataBean> data = goodsBean.getData();
                // Example: page 1 brings 10 goods, so haveMore stays true; scrolling asks for page
                // 2, which brings 4, so they are appended for 14 in all and haveMore turns false.
                if (page == 1) {
                    goods.clear();
                }
                // A missing list counts as the last page, like any page under ten.
                if (data == null || data.size() < 10) {
                    haveMore = false;
                }
                if (data != null) {
                    goods.addAll(data);
                }
                adapter.notifyDataSetChanged();
                // Checked after merging, so the empty view shows only when no goods are held at
                // all.
                noData.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                Toast.makeText(this, goodsBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.delGoods.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // The deleted good isn't removed locally; the list is rebuilt from page 1 instead.
                reload();
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Called by the list's delete button; the list is reloaded once the server has deleted it.
     */
    public void deleteGoods(String goodsId) {
        ServiceController.getInstance().delGoods(this, goodsId);
    }

    /**
     * Called by the list's edit button: the good opens in the add-goods screen in edit mode.
     */
    public void changeGoods(ProviderGoodsBean.DataBean goodsBean) {
        IntentTools.startAddGoods(this, goodsBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add-goods screen answers RESULT_OK on request code 1001 once a good is saved.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            reload();
        }
    }
}
