/*
 * Shows a list of shop notices in a RecyclerView, with pull-to-refresh and a close button. On
 * every resume, and after each pull to refresh, threadData reads a MineShopNoticeBean through
 * ShopCenterJson on a ThreadUtil worker and posts it to handler as a MINEBEAN message. When the
 * bean's status is 1, handler builds a fresh SMMineShopNoticeAdapter from the bean's data;
 * otherwise it toasts the bean's message. initView must bind the views before any of this reaches
 * them.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.assembly.VpSwipeRefreshLayout;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.adapter.SMMineShopNoticeAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.MineShopNoticeBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.ShopCenterJson;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MineMessageCenterActivity extends BaseActivity {

    /**
     * Message code that threadData puts in what and handleMessage switches on; a message with any
     * other what is ignored.
     */
    private final int MINEBEAN = 1;
    @Bind(R.id.cancelTextView)
    ImageView cancelTextView;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_Refresh)
    VpSwipeRefreshLayout swipeRefresh;

    private SMMineShopNoticeAdapter smMineShopNoticeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_messge_center;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // Vertical and not reversed, so notices stack from top to bottom in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));


        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is posted 1500 ms later. threadData only starts the worker, so the
                // spinner is hidden right after that start, not when the new data arrives.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        threadData();

                        swipeRefresh.setRefreshing(false);
                    }
                }, 1500);
            }
        });

        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData fetches the list again each time the user returns
        // to this screen, not only on first show.
        threadData();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onData(Serializable serializable, int i, boolean b, Object o, Map<String, Object> map) {

    }

    /**
     * 子线程加载消息数据
     */
    private void threadData() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                MineShopNoticeBean mineShopNoticeBean = ShopCenterJson.mineShopNoticeJson(MineMessageCenterActivity.this);
                Message message = handler.obtainMessage();
                message.what = MINEBEAN;
                message.obj = mineShopNoticeBean;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Built as a field while the activity is created on the main thread, so handleMessage runs
     * there and may touch views.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MINEBEAN:
                    try {
                        // A null obj or a failed cast throws inside the try; the exception is
                        // printed and the list on screen stays as it was.
                        MineShopNoticeBean mineShopNoticeBean = (MineShopNoticeBean) msg.obj;
                        if (mineShopNoticeBean.getStatus() == 1) {
                            List<MineShopNoticeBean.DataBean> data = mineShopNoticeBean.getData(); // 获取列表数据

                            // A new adapter is made on every load, so each result replaces the
                            // previous list rather than adding to it.
                            smMineShopNoticeAdapter = new SMMineShopNoticeAdapter(MineMessageCenterActivity.this, data);

                            // Guards the case where recyclerView was never bound or has been
                            // nulled by unbind.
                            if (recyclerView!=null) {
                                recyclerView.setAdapter(smMineShopNoticeAdapter);
                            }

                            smMineShopNoticeAdapter.notifyDataSetChanged();

                        } else {
                            Toast.makeText(MineMessageCenterActivity.this
                                    , mineShopNoticeBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

            }
        }
    };

}
