/*
 * Shows the assessments for one goods item as a list that loads further pages as the user scrolls.
 * onCreate binds the views, reads the goods id from the starting intent, installs an
 * endless-scroll listener and requests page p. The request runs on a worker thread, and its result
 * is posted to handler, which appends it to dataBean on the main thread. p, haveMore and dataBean
 * are shared by the scroll listener, the worker task and handler.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.adapter.CommodityDetailAssessListAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.model.CommodityDetailJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.AssessListBean;

import java.util.ArrayList;
import java.util.List;

//商品评价列表
public class SMCommodityDetailAssessActivity extends SGUHBaseActivity {
/**
 * Null when the intent carries no goodsId extra; it is passed to the request unchanged.
 */
private String goodsId;
private final int GOODSASSESS = 1;
@Bind(R.id.back)
ImageView back;
@Bind(R.id.textView3)
TextView textView3;
@Bind(R.id.commodity_assess_recyler_view)
RecyclerView commodityAssessRecylerView;
    private CommodityDetailAssessListAdapter commodityDetailAssessListAdapter;
    /**
     * Set to false once a page returns fewer than ten items and never reset, so further scrolling
     * sends no more requests.
     */
    boolean haveMore = true;
    /**
     * One-based page number. loadMore raises it before each request, and handler compares it with
     * 1 to decide between creating the adapter and refreshing it.
     */
    int p = 1;
    /**
     * Holds every page received so far. The adapter is given this same list, which is why
     * notifyDataSetChanged is enough to show later pages.
     */
    List<AssessListBean.DataBeanX> dataBean = new ArrayList<>();
    Handler handler = new Handler(){
    @Override
    public void handleMessage(Message msg){
        switch (msg.what){
            case GOODSASSESS:
                AssessListBean assessListBean = (AssessListBean) msg.obj;
                // Only status 1 adds data; any other status shows the response message as a toast
                // and leaves haveMore and the list unchanged.
                if(assessListBean.getStatus() == 1){
                    List<AssessListBean.DataBeanX> data = assessListBean.getData();
                   dataBean.addAll(data);
                    // Ten acts as the page size: a page of 10 items keeps paging on, and a page of
                    // 7 marks the end.
                    if(data.size() < 10){
                        haveMore = false;
                    }
                    if(p == 1){
                        commodityDetailAssessListAdapter = new CommodityDetailAssessListAdapter(SMCommodityDetailAssessActivity.this,dataBean,1);
                        commodityAssessRecylerView.setAdapter(commodityDetailAssessListAdapter);
                    }else{
                        commodityDetailAssessListAdapter.notifyDataSetChanged();
                    }
                }
                else{
                    Toast.makeText(SMCommodityDetailAssessActivity.this,assessListBean.getMessage(),Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }
    };
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_commodity_assess);
        ButterKnife.bind(this);
        goodsId = getIntent().getStringExtra("goodsId");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        commodityAssessRecylerView.setLayoutManager(layout);
        commodityAssessRecylerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {

            @Override
            public void onLoadMore(int currentPage) {
                if (haveMore) {
                    loadMore();
                }
            }
        });
        goodsAssessData();
    }
    //商品评价列表
    private void goodsAssessData() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                AssessListBean assessListBean = CommodityDetailJson.goodsAssessList(SMCommodityDetailAssessActivity.this,goodsId,p,null);
                // The Message goes through handler so that the views are touched on the main
                // thread rather than on the worker that made the request.
                Message message = handler.obtainMessage();
                message.obj = assessListBean;
                message.what = GOODSASSESS;
                handler.sendMessage(message);
            }
        });
    }
        private void loadMore() {
    // After the first page p is 1, so the first loadMore asks for page 2.
    p+=1;
    goodsAssessData();
    }

}
