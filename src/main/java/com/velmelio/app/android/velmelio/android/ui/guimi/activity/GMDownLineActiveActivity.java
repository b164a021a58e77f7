/*
 * Shows a paged, vertical list of offline events fetched through OtherController, and links to the
 * user's own orders screen. onResume resets to page 1, empties the shared list and requests the
 * first page. Each further page is requested from the scroll listener while haveMore is true.
 * Results come back through onData, which appends each page to dataBeanList, creates the adapter
 * for page 1 and only refreshes it for later pages. A page with fewer than 10 entries ends paging.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.adapter.GMDownLineAdapter;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMDownLineActiveBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.OtherController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 线下活动报名activity
 */
public class GMDownLineActiveActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.active_order)
    TextView activeOrder;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    private GMDownLineAdapter gmDownLineAdapter;

    /**
     * Page number of the most recent request; it starts at 1 and is reset to 1 on every onResume.
     */
    private int p = 1;
    /**
     * Cleared once a page returns fewer than 10 items; while it is false, scrolling requests no
     * more pages.
     */
    private boolean haveMore = true;
    /**
     * Holds every loaded page. The adapter is built with this same list, and later pages are
     * appended to it before notifyDataSetChanged is called.
     */
    List<GMDownLineActiveBean.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        activeOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GMDownLineActiveActivity.this, GMDownLineActiveMyActivity.class);
                startActivity(intent);
            }
        });

        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layout);
        // The page requested comes from p, not from the listener's currentPage. p is raised before
        // the request, so the first call after page 1 asks for page 2.
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {
                if (haveMore) {
                    p++;
                    OtherController.getInstance().offLineList(GMDownLineActiveActivity.this,
                            p);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen, including coming back from the orders screen, reloads from
        // page 1. The old rows are cleared and the adapter is notified first, so it does not keep
        // showing items that are no longer in the list.
        p = 1;
        haveMore = true;
        dataBeanList.clear();
        if (gmDownLineAdapter != null) {
            gmDownLineAdapter.notifyDataSetChanged();
        }
        OtherController.getInstance().offLineList(GMDownLineActiveActivity.this,
                p);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.gm_activity_down_line_active;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet,
                       Object obj, Map<String, Object> paramsMap) {
        // Results for any other request type are ignored here.
        if (flag == HttpConfig.offLineList.getType()) {
            GMDownLineActiveBean activeBean = (GMDownLineActiveBean) result;
            if (activeBean.getStatus() == 1) {
                List<GMDownLineActiveBean.DataBean> data = activeBean.getData();
                // Example: 10 items leave haveMore true, so the next scroll asks for another page;
                // 7 items set it false and end paging. An empty page ends paging too.
                if (data.size() < 10) {
                    haveMore = false;
                }
                dataBeanList.addAll(data);
                // Page 1 builds the adapter and attaches it to the list. Later pages only refresh
                // that adapter, so they depend on page 1 having created it.
                if (p == 1) {
                    gmDownLineAdapter = new GMDownLineAdapter(this, dataBeanList);
                    recyclerView.setAdapter(gmDownLineAdapter);
                } else {
                    gmDownLineAdapter.notifyDataSetChanged();
                }

            } else {
                // When the status is not 1, the server message is shown and nothing is appended; p
                // keeps the page number that was already requested.
                Toast.makeText(GMDownLineActiveActivity.this, activeBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }
}
