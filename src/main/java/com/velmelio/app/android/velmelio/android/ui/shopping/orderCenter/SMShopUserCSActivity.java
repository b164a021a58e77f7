/*
 * Shows the user's after-sales list and loads it page by page. dataThread fetches a page off the
 * main thread through OrderJson.UserCSListJson, passing endTime. It hands the list to handler,
 * which appends it to data, creates or refreshes the adapter and moves endTime to the last item's
 * creation time. The scroll listener asks for the next page only while haveMore is true.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.adapter.SMShopUserCSAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderUserCSListBean;

import java.util.ArrayList;
import java.util.List;

//用户的售后列表
public class SMShopUserCSActivity extends SGUHBaseActivity {

    @Bind(R.id.imageView9)
    ImageView imageView9;
    @Bind(R.id.textView3)
    TextView textView3;
    @Bind(R.id.user_cs_recyler_view)
    RecyclerView userCsRecylerView;

    @Bind(R.id.no_order)
    LinearLayout noOrder;
    private LinearLayoutManager layoutManager;
    /**
     * Zero means no page has been shown yet; after each non-empty load it holds the createTime of
     * the last loaded item and is passed on the next fetch.
     */
    Integer endTime = 0;
    /**
     * Cleared once a batch comes back with fewer than 10 items; after that, scrolling to the end
     * no longer fetches.
     */
    boolean haveMore = true;
    List<OrderUserCSListBean.DataBean> data = new ArrayList<>();
    private SMShopUserCSAdapter smShopUserCSAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_shop_user_cs);
        ButterKnife.bind(this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        userCsRecylerView.setLayoutManager(layoutManager);
        userCsRecylerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                if (haveMore) {
                    dataThread();
                }
            }
        });
        imageView9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dataThread();
    }


    /**
     * The fetch runs on ThreadUtil's executor, and only its result crosses back to handler, as the
     * obj of a Message.
     */
    private void dataThread() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                List<OrderUserCSListBean.DataBean> dataBeen = OrderJson.UserCSListJson(SMShopUserCSActivity.this, endTime);
                Message message = handler.obtainMessage();
                message.obj = dataBeen;
                handler.sendMessage(message);

            }
        });
    }

    /**
     * Built on the thread that constructs the activity, so handleMessage runs on the main thread,
     * where views may be changed. A null result leaves the list, flags and views as they were.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            List<OrderUserCSListBean.DataBean> dataBeen = (List<OrderUserCSListBean.DataBean>) msg.obj;
            if (dataBeen != null) {
                data.addAll(dataBeen);

                if (data.size() != 0) {
                    noOrder.setVisibility(View.GONE);
                    // Example: a batch of 7 items sets haveMore to false. An empty batch after
                    // earlier pages does the same, since 0 is less than 10.
                    if (dataBeen.size() < 10) {
                        haveMore = false;
                    }
                    // endTime is still 0 only before the first non-empty batch, so the adapter is
                    // created here over the shared data list; later batches only notify it.
                    if (endTime == 0) {
                        smShopUserCSAdapter = new SMShopUserCSAdapter(SMShopUserCSActivity.this, data);
                        userCsRecylerView.setAdapter(smShopUserCSAdapter);
                    } else {
                        smShopUserCSAdapter.notifyDataSetChanged();
                    }
                    if (data.size() > 0)
                        endTime = data.get(data.size() - 1).getCreateTime();
                } else {
                    noOrder.setVisibility(View.VISIBLE);
                }
            }

        }
    };
}
