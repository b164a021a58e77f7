/*
 * Lists the user's own supply and demand posts for one tab, 10 per page. initData maps the "tab"
 * argument to a type index and requests page 1. The scroll listener asks for the page after p.
 * onData appends each page to dataBeanList, builds the adapter on page 1, notifies it afterwards
 * and takes p from the page the reply was for. reflash restarts from page 1, and gqReflash sends a
 * refresh request for one post whose reply onData also handles.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.framwork.net.lisener.ViewNetCallBack;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.adapter.MySupplyChangeAdapter;
import com.velmelio.app.android.velmelio.android.ui.mine.model.MySupplyBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.HomePagerController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的供求
 */

public class MySupplyChangeFragment extends Fragment implements ViewNetCallBack {
    /**
     * Kept across view recreation; onCreateView inflates only while it is still null.
     */
    View view;
    private Handler handler = new Handler();
    private MySupplyChangeAdapter mySupplyChangeAdapter;
    private LinearLayoutManager layoutManager;
    @Bind(R.id.hp_gq_center_recyler_view)
    RecyclerView hpGqCenterRecylerView;
    @Bind(R.id.no_data)
    LinearLayout noData;
    @Bind(R.id.no_data_img)
    ImageView noDataImg;
    /**
     * Compared against the entries of R.array.gq_center; the matching entry's index plus one
     * becomes type.
     */
    private String tab;
    /**
     * Keeps its earlier value, 0 at first, when tab matches no entry, and that value is still sent
     * with every request.
     */
    private int type = 0;
    /**
     * Last page that arrived; onData sets it from the request's "p" parameter, not by counting.
     */
    private int p = 1;
    private boolean haveMore = true;
    List<MySupplyBean.DataBean> dataBeanList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.hp_fragment_gongqiu_center, container, false);
        }
        // onDestroyView unbinds the views, so a reused view has to be bound again
        ButterKnife.bind(this, view);
        initData();
        noDataImg.setImageResource(R.mipmap.no_my_gq);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        hpGqCenterRecylerView.setLayoutManager(layoutManager);
        // Because the view may be reused, old scroll listeners are removed first. Otherwise each
        // recreation would add one more and fire duplicate page requests.
        hpGqCenterRecylerView.clearOnScrollListeners();
        hpGqCenterRecylerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // Paging asks for the page after this fragment's own p and ignores currentPage; p
                // moves on only when that page has come. Requests stop once haveMore is false.
                if (haveMore) {
                    HomePagerController.getInstance().isSoldOrPurMyList(MySupplyChangeFragment.this, type, p + 1);
                }
            }
        });
        return view;
    }

    /**
     * Runs on every onCreateView, so each new view starts from page 1 with an empty list. An
     * existing adapter is notified so it stops showing the cleared rows.
     */
    private void initData() {
        tab = getArguments().getString("tab");
        p = 1;
        haveMore = true;
        dataBeanList.clear();
        if (mySupplyChangeAdapter != null) {
            mySupplyChangeAdapter.notifyDataSetChanged();
        }
        // Example: if tab equals the second array entry, i = 1 and type = 2.
        String[] gq_centers = getResources().getStringArray(R.array.gq_center);
        for (int i = 0; i < gq_centers.length; i++) {
            if (tab.equals(gq_centers[i])) {
                type = i + 1;
                break;
            }
        }
        HomePagerController.getInstance().isSoldOrPurMyList(this, type, p);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void onConnectStart() {

    }

    @Override
    public void onConnectEnd() {

    }

    /**
     * Shows nothing on failure. A failed page leaves p and haveMore unchanged, so the next scroll
     * asks for the same page again.
     */
    @Override
    public void onFail(Exception e) {

    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object other, Map<String, Object> queryParams) {
        //查询个人的供求
        if (flag == HttpConfig.isSoldOrPurMyList.getType()) {
            MySupplyBean mySupplyBean = (MySupplyBean) result;
            if (mySupplyBean.getStatus() == 1) {
                // With p taken from the reply's own query, the next scroll asks for p + 1 after
                // this page.
                p = (Integer) queryParams.get("p");
                List<MySupplyBean.DataBean> isSoldOrPurListData = mySupplyBean.getData();
                dataBeanList.addAll(isSoldOrPurListData);
                // Fewer than 10 items marks the last page, so scrolling stops requesting.
                if (isSoldOrPurListData.size() < 10) {
                    haveMore = false;
                }
                // After onDestroyView unbinds, the views are null. The page stays in dataBeanList,
                // but nothing is drawn.
                if (noData == null) {
                    return;
                }
                if (dataBeanList.size() > 0) {
                    noData.setVisibility(View.GONE);
                    // Page 1 builds the adapter around dataBeanList and this fragment; later pages
                    // extend that list and only notify.
                    if (p == 1) {
                        mySupplyChangeAdapter = new MySupplyChangeAdapter(getContext(), dataBeanList, this);
                        hpGqCenterRecylerView.setAdapter(mySupplyChangeAdapter);
                    } else {
                        mySupplyChangeAdapter.notifyDataSetChanged();
                    }
                } else {
                    noData.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(getContext(), mySupplyBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }else if(flag == HttpConfig.supplyRefresh.getType()){
            //刷新供求
            SuccessResultBean resultBean= (SuccessResultBean) result;
            if(resultBean.getStatus() == 1){
                // A data value of "0" opens the screen started by IntentTools.startGQSupplyBuy
                // instead of showing the success toast.
                if(resultBean.getData().equals("0")){
                    IntentTools.startGQSupplyBuy(getActivity());
                    return;
                }
                Toast.makeText(getActivity(),"刷新成功！",Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(getActivity(),resultBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same reset as initData without re-reading tab, so it reloads the current type from page 1.
     */
    public void reflash() {
        p = 1;
        haveMore = true;
        dataBeanList.clear();
        if (mySupplyChangeAdapter != null) {
            mySupplyChangeAdapter.notifyDataSetChanged();
        }

        HomePagerController.getInstance().isSoldOrPurMyList(this, type, p);
    }

    /**
     * Only sends the request; the supplyRefresh branch of onData shows the outcome.
     */
    public void gqReflash(String id) {
        HomePagerController.getInstance().supplyRefresh(this,id);
    }

}
