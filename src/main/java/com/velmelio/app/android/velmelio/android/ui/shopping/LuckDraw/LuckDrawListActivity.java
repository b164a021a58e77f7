/*
 * Lists points-shop goods in a two-column grid with paged loading, and shows the user's points
 * balance. initView requests page 1 and the balance. Each reply comes back through onData, which
 * appends goods pages to one shared list and writes the balance text. Scrolling to the bottom asks
 * for the next page while more pages are expected, and the two bottom buttons open the same
 * consume screen with different arguments.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.adapter.SMLuckDrawListAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.model.LuckDrawGoodsListBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.OtherController;
import com.velmelio.app.android.velmelio.controller.ShopController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 幸运抽奖的列表
 */
public class LuckDrawListActivity extends BaseActivity {
    @Bind(com.base.view.R.id.title)
    TextView title;
    @Bind(R.id.cancelTextView)
    ImageView cancelTextView;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.integral_tv)
    TextView integralTv;
    @Bind(R.id.pay_tv)
    TextView payTv;
    @Bind(R.id.luck_tv)
    TextView luckTv;

    private SMLuckDrawListAdapter smLuckDrawListAdapter;
    /**
     * Number of the last page requested, starting at 1; onData uses it to decide whether to create
     * the adapter or only refresh it.
     */
    private int p = 1;
    /**
     * Turns false once a page comes back with fewer than 10 items, which stops further page
     * requests.
     */
    private boolean haveMore = true;
    /**
     * All loaded goods across pages; the adapter is built on this same list, so appending to it
     * and notifying is enough to show new items.
     */
    List<LuckDrawGoodsListBean.DataBean> dataBeen = new ArrayList<>();

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        final GridLayoutManager layout = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layout);
        //设置底部添加时候触发函数
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {
                // Page requests go out only while more pages are expected; p is raised before the
                // request so the reply is seen as a later page.
                if (haveMore) {
                    p = p + 1;
                    ShopController.getInstance().getIntegralGoodslist(LuckDrawListActivity.this, p);
                }
            }
        });
        ShopController.getInstance().getIntegralGoodslist(this, p);
        OtherController.getInstance().myIntegral(this);

    }

    @Override
    protected void initEvent() {
        payTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startLuckDrawGoodsConsume(LuckDrawListActivity.this, 0);
            }
        });
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        luckTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startLuckDrawGoodsConsume(LuckDrawListActivity.this, 2);
            }
        });


    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.sm_activity_luck_draw_list;
    }

    @Override
    public void onData(Serializable serializable, int i, boolean b, Object o, Map<String, Object> params) {
        if (i == HttpConfig.getIntegralGoodslist.getType()) {
            LuckDrawGoodsListBean luckDrawGoodsListBean = (LuckDrawGoodsListBean) serializable;
            if (luckDrawGoodsListBean.getStatus() == 1) {
                List<LuckDrawGoodsListBean.DataBean> data = luckDrawGoodsListBean.getData();
                // A page of 10 keeps paging on; a page of 7 marks the end, so later scrolling
                // sends no request.
                if (data.size() < 10) {
                    haveMore = false;
                }
                dataBeen.addAll(data);
                // The first page creates the adapter and attaches it; later pages only refresh it,
                // since the adapter already holds dataBeen.
                if (p == 1) {
                    smLuckDrawListAdapter = new SMLuckDrawListAdapter(this, dataBeen);
                    recyclerView.setAdapter(smLuckDrawListAdapter);
                } else {
                    smLuckDrawListAdapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(this, luckDrawGoodsListBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (i == HttpConfig.myIntegral.getType()) {
            SuccessResultBean integralBean = (SuccessResultBean) serializable;
            if (integralBean.getStatus() == 1) {
                // The balance data is turned into text by string concatenation before it is shown.
                integralTv.setText(integralBean.getData() + "");
            } else {
                Toast.makeText(this, integralBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
