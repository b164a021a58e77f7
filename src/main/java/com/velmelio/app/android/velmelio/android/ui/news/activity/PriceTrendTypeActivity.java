/*
 * Loads the list of varieties once when the screen starts and shows them in a grid; onData appends
 * the list to the adapter's data on status 1 and shows the server's message otherwise.
 */
package com.velmelio.app.android.velmelio.android.ui.news.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.VarietyListBean;
import com.velmelio.app.android.velmelio.android.ui.news.adapter.PriceTrendTypeAdapter;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.OtherController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The varieties that have a price trend, four to a row; a tap on one opens its trend
 * (PriceTrendTypeAdapter, IntentTools.startTrendType).
 */
public class PriceTrendTypeActivity extends BaseActivity {

    private PriceTrendTypeAdapter priceTrendTypeAdapter;
    /**
     * Handed to the adapter when it is built, and filled only by onData.
     */
    List<VarietyListBean.DataBean> varieties = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.trend_activity_type;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        priceTrendTypeAdapter = new PriceTrendTypeAdapter(this, varieties);
        recyclerView.setAdapter(priceTrendTypeAdapter);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // A single request with no paging: the whole list comes back in one answer.
        OtherController.getInstance().trendVarietyList(this);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        if (flag == HttpConfig.trendVarietyList.getType()) {
            VarietyListBean varietyListBean = (VarietyListBean) result;
            if (varietyListBean.getStatus() == 1) {
                // Appends to the list the adapter was given; only initData asks for it, so it is
                // filled once per screen.
                varieties.addAll(varietyListBean.getData());
                priceTrendTypeAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(this, varietyListBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
