/*
 * Shows the shop notices in a vertical RecyclerView with pull-to-refresh. threadData runs
 * ShopCenterJson.mineShopNoticeJson on a worker thread through ThreadUtil and posts the bean to
 * handler with what MINEBEAN. handleMessage then builds a fresh adapter from the data or shows the
 * server message in a Toast. Loads start from onCreateView, from onResume and from each refresh.
 * Views are bound in onCreateView and unbound in onDestroyView, so callbacks arriving after that
 * find the fields null.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.adapter.SMMineShopNoticeAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.MineShopNoticeBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.ShopCenterJson;

import java.util.List;

public class SMMineShopNoticeFragment extends Fragment {
    View view;
    private SMMineShopNoticeAdapter smMineShopNoticeAdapter;
    @Bind(R.id.shop_msg_recyler_view)
    RecyclerView shopMsgRecylerView;

    /**
     * Message code that handleMessage switches on; no other codes are handled.
     */
    private final int MINEBEAN = 1;
    @Bind(R.id.swipe_Refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * The no-argument Handler uses the looper of the thread that builds the fragment.
     * handleMessage runs there, so it can update views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MINEBEAN:
                    // A null bean, for example, throws when getStatus is called; any exception is
                    // printed and dropped, so the list keeps its old content.
                    try {
                        MineShopNoticeBean mineShopNoticeBean = (MineShopNoticeBean) msg.obj;
                        if (mineShopNoticeBean.getStatus() == 1) {
                            List<MineShopNoticeBean.DataBean> list = mineShopNoticeBean.getData();
                            // Each response replaces the adapter rather than updating the existing
                            // one.
                            smMineShopNoticeAdapter = new SMMineShopNoticeAdapter(getContext(), list);
                            // The RecyclerView field is null once the view is unbound, which can
                            // happen before a late response arrives.
                            if (shopMsgRecylerView != null) {
                                shopMsgRecylerView.setAdapter(smMineShopNoticeAdapter);
                            }
                            smMineShopNoticeAdapter.notifyDataSetChanged();

                        } else {
                            Toast.makeText(getContext(), mineShopNoticeBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }


                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    break;


            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only on the first call; later calls reuse it and bind it again.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_mine_notice_shop_fragment, container, false);
        }
        ButterKnife.bind(this, view);
        // Must come after ButterKnife.bind, because the field is null until then.
        shopMsgRecylerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        threadData();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload starts 1500 ms after the pull. The spinner stops at that same moment,
                // without waiting for the data to arrive.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        threadData();
                        // The view may have been destroyed during the delay, leaving the field
                        // cleared by unbind.
                        if (swipeRefresh != null) {
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                }, 1500);

            }
        });
        return view;
    }

    /**
     * 获取数据
     */
    private void threadData() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread; the bean travels back through the message's obj field
                // for the handler to unpack.
                MineShopNoticeBean mineShopNoticeBean = ShopCenterJson.mineShopNoticeJson(getContext());
                Message message = handler.obtainMessage();
                message.what = MINEBEAN;
                message.obj = mineShopNoticeBean;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run before unbind, which sets swipeRefresh to null.
        swipeRefresh.setRefreshing(false);
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the fragment resumes, on top of the load started in onCreateView.
        threadData();
    }
}
