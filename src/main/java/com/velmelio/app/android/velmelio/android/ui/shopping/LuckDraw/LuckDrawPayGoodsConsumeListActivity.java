/*
 * Shows a paged list of records fetched through ShopController and opens a detail screen when a
 * row is tapped. initView reads the "type" extra, picks the title and requests page 1. initEvent
 * adds an endless-scroll listener that requests the next page while haveMore is set. onData
 * appends each page to dataBeen and, on page 1, creates the adapter over that list. When a detail
 * screen returns RESULT_OK for CODE, paging state is reset and the list reloads from page 1.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.adapter.LuckDrawGoodsConsumeAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.model.LuckConsumeListBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.ShopController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LuckDrawPayGoodsConsumeListActivity extends BaseActivity {
    @Bind(com.base.view.R.id.title)
    TextView title;
    @Bind(R.id.cancelTextView)
    ImageView cancelTextView;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Starts at 1 but is replaced in initView by the extra. It is sent unchanged with every list
     * request, and 0 selects the first title.
     */
    private int type = 1;
    /**
     * Number of the last requested page, counting from 1. onLoadMore raises it before each
     * request, and onData reads it to choose between a new adapter and a refresh.
     */
    private int p = 1;
    /**
     * Cleared once a page holds fewer than 10 rows; while false, scrolling sends no requests until
     * onActivityResult sets it again.
     */
    private boolean haveMore = true;
    private LuckDrawGoodsConsumeAdapter luckDrawGoodsConsumeAdapter;
    /**
     * Request code shared by both detail screens; only a result with this code reloads the list.
     */
    private final int CODE = 1009;
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // A missing extra gives 0, so the first title is shown.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            title.setText("消费记录");
        } else {
            title.setText("中奖记录");
        }
        // p is still 1 here, so the reply that reaches onData builds the adapter.
        ShopController.getInstance().getIntegralGoodsConsumeList(this, type, p);
    }

    @Override
    protected void initEvent() {
        final LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layout);
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {
                // The listener's currentPage is not used; the page sent is p, incremented here.
                if (haveMore) {
                    p++;
                    ShopController.getInstance().getIntegralGoodsConsumeList(LuckDrawPayGoodsConsumeListActivity.this, type, p);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.sm_activity_luck_draw_goods_consume;
    }

    @Override
    public void onData(Serializable result, int flag, boolean rspSucc, Object msg, Map<String, Object> params) {
        // Replies whose flag does not match this request type are ignored.
        if (flag == HttpConfig.getIntegralGoodsConsumeList.getType()) {
            LuckConsumeListBean resultBean = (LuckConsumeListBean) result;
            if (resultBean.getStatus() == 1) {
                List<LuckConsumeListBean.DataBean> data = resultBean.getData();
                // a page with fewer than 10 items is the last one
                if (data.size() < 10) {
                    haveMore = false;
                }
                // dataBeen is the same list the adapter holds, so appending here is what the
                // refresh shows. Example: pages of 10 and then 4 rows leave 14 rows with haveMore
                // false.
                dataBeen.addAll(data);
                // p is 1 again after onActivityResult, so a reload also builds a fresh adapter
                // over the refilled list.
                if (p == 1) {
                    luckDrawGoodsConsumeAdapter = new LuckDrawGoodsConsumeAdapter(this, dataBeen);
                    recyclerView.setAdapter(luckDrawGoodsConsumeAdapter);
                } else {
                    luckDrawGoodsConsumeAdapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Every loaded row in request order, shared by reference with the adapter.
     */
    List<LuckConsumeListBean.DataBean> dataBeen = new ArrayList<>();

    /**
     * Called by the adapter for a tapped row; type 1 opens the exchange screen and any other type
     * opens the draw screen, both with CODE.
     */
    public void onClick(LuckConsumeListBean.DataBean dataBean) {
        if (dataBean.getType() == 1){
            IntentTools.startLuckDrawExchange(this,dataBean,CODE);
        }else{
            IntentTools.startLuckDrawDraw(this,dataBean,CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == CODE) {
            p = 1;
            haveMore = true;
            // Clearing and then refreshing removes the old rows before the reload arrives; the
            // adapter is null if no page has loaded yet.
            dataBeen.clear();
            if (luckDrawGoodsConsumeAdapter != null) {
                luckDrawGoodsConsumeAdapter.notifyDataSetChanged();
            }
            ShopController.getInstance().getIntegralGoodsConsumeList(this, type, p);
        }
    }
}
