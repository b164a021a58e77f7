/*
 * Shows one of several paged lists for a user, chosen by matching the tab argument against the
 * gq_center string array. Types one to four load through isSoldOrPurMyList when the signed-in user
 * is viewing their own userId, or through isSoldOrPurList otherwise; higher types load through
 * lineSupplyComment. Each kind keeps its own data list and adapter: onData appends a page to the
 * matching list, creates the adapter on page one, notifies it on later pages and switches the
 * no-data view. The fragment itself receives HomePagerController's callbacks. gqReflash sends a
 * separate refresh request whose response either opens another screen or shows a toast.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.framwork.net.lisener.ViewNetCallBack;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.homePage.adapter.HpCenterSupplyAdapter;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.IsSoldOrPurListBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.adapter.MySupplyChangeAdapter;
import com.velmelio.app.android.velmelio.android.ui.mine.model.MySupplyBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.adapter.CommodityDetailAssessListAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.AssessListBean;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.HomePagerController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HpGQCenterFragment extends Fragment implements ViewNetCallBack {
    @Bind(R.id.hp_gq_center_recyler_view)
    RecyclerView hpGqCenterRecylerView;
    private LinearLayoutManager layoutManager;
    @Bind(R.id.no_data)
    LinearLayout noData;
    /**
     * The root view survives across onCreateView calls on the same fragment object.
     */
    View view;
    private String tab;
    private int type = 0;
    private int p = 1;
    private boolean haveMore = true;
    List<IsSoldOrPurListBean.DataBean> dataBeanList = new ArrayList<>();
    List<MySupplyBean.DataBean> dataBeanMyList = new ArrayList<>();
    List<AssessListBean.DataBeanX> dataBeanAssiess = new ArrayList<>();
    private HpCenterSupplyAdapter hpCenterSupplyAdapter;
    private MySupplyChangeAdapter mySupplyChangeAdapter;
    private CommodityDetailAssessListAdapter commodityDetailAssessListAdapter;
    private String userId;
    boolean isUserself = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation happens once, but binding repeats on every call because onDestroyView unbinds
        // the views.
        if (view == null) {
            view = inflater.inflate(R.layout.hp_fragment_gongqiu_center, container, false);
        }
        ButterKnife.bind(this, view);
        tab = getArguments().getString("tab");
        userId = getArguments().getString("userId");
        // The page number, paging state and the three data lists are reset when the view is
        // created.
        p = 1;
        haveMore = true;
        dataBeanList.clear();
        dataBeanMyList.clear();
        dataBeanAssiess.clear();
        // Removing the old adapter keeps rows from an earlier list off screen while page one
        // loads.
        hpGqCenterRecylerView.setAdapter(null);
        Log.e("test", "onCreateView: " + UserPreference.getID() + "  " + userId);
        // True only for a logged-in user whose stored id equals userId; it must be set before
        // initData, which uses it to choose the request.
        isUserself = StaticControll.isLogin() && UserPreference.getID().equals(userId);
        initData();
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        hpGqCenterRecylerView.setLayoutManager(layoutManager);
        hpGqCenterRecylerView.clearOnScrollListeners();
        hpGqCenterRecylerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                if (haveMore) {
                    p++;
                    // The same split as initData, so later pages come from the same source as page
                    // one.
                    if (type < 5) {
                        if (isUserself) {
                            HomePagerController.getInstance().isSoldOrPurMyList(HpGQCenterFragment.this, type, p);
                        } else {
                            HomePagerController.getInstance().isSoldOrPurList(HpGQCenterFragment.this, userId, type, p);
                        }
                    } else {
                        HomePagerController.getInstance().lineSupplyComment(HpGQCenterFragment.this, userId, p);
                    }
                }
            }

        });
        return view;
    }

    private void initData() {
        // type becomes the index plus one of the last array entry equal to tab; for example, a
        // match at index 2 gives type 3. With no match type keeps its previous value, 0 on first
        // use, which falls in the below-5 branch.
        String[] stringArray = getResources().getStringArray(R.array.gq_center);
        for (int i = 0; i < stringArray.length; i++) {
            if (tab.equals(stringArray[i])) {
                type = i + 1;
            }
        }
        Log.e("test", "initData: " + type);
        if (type < 5) {
            if (isUserself) {
                HomePagerController.getInstance().isSoldOrPurMyList(this, type, p);
            } else {
                HomePagerController.getInstance().isSoldOrPurList(this, userId, type, p);
            }
        } else {
            HomePagerController.getInstance().lineSupplyComment(this, userId, p);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls noData and the recycler view, which onData checks before using them.
        ButterKnife.unbind(this);
    }

    /**
     * Connection start, end and failure are not acted on; a failed request shows nothing and
     * changes no state here.
     */
    @Override
    public void onConnectStart() {

    }

    @Override
    public void onConnectEnd() {

    }

    @Override
    public void onFail(Exception e) {

    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        // Once the views are unbound, list responses are dropped; a supplyRefresh response is
        // still handled because it only shows toasts or opens a screen.
        if (noData == null && flag != HttpConfig.supplyRefresh.getType()) {
            return;
        }
        if (flag == HttpConfig.hpIsSoldOrPurList.getType()) {
            IsSoldOrPurListBean isSoldOrPurList = (IsSoldOrPurListBean) result;
            if (isSoldOrPurList.getStatus() == 1) {
                List<IsSoldOrPurListBean.DataBean> data = isSoldOrPurList.getData();
                dataBeanList.addAll(data);
                // Fewer than 10 items marks the last page, so the scroll listener stops
                // requesting.
                if (data.size() < 10) {
                    haveMore = false;
                }
                // On page one a new adapter is set and, depending on whether the list is empty,
                // either the recycler view or the no-data view is shown; later pages only notify
                // the adapter.
                if (p == 1) {
                    hpCenterSupplyAdapter = new HpCenterSupplyAdapter(getContext(), dataBeanList);
                    hpGqCenterRecylerView.setAdapter(hpCenterSupplyAdapter);
                    if (dataBeanList.size() == 0) {
                        hpGqCenterRecylerView.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    } else {
                        hpGqCenterRecylerView.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);
                    }
                } else {
                    hpCenterSupplyAdapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(getContext(), isSoldOrPurList.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else if (flag == HttpConfig.isSoldOrPurMyList.getType()) {

            MySupplyBean isSoldOrPurList = (MySupplyBean) result;
            if (isSoldOrPurList.getStatus() == 1) {
                List<MySupplyBean.DataBean> dataBeanListGet = isSoldOrPurList.getData();
                dataBeanMyList.addAll(dataBeanListGet);
                if (dataBeanListGet.size() < 10) {
                    haveMore = false;
                }
                // For this list only the no-data view is toggled, based on the total gathered so
                // far; the recycler view's visibility is left as it is.
                if (dataBeanMyList.size() > 0) {
                    noData.setVisibility(View.GONE);
                    if (p == 1) {
                        mySupplyChangeAdapter = new MySupplyChangeAdapter(getContext(), dataBeanMyList, this);
                        hpGqCenterRecylerView.setAdapter(mySupplyChangeAdapter);
                    } else {
                        mySupplyChangeAdapter.notifyDataSetChanged();
                    }
                } else {
                    noData.setVisibility(View.VISIBLE);
                }


            } else {
                Toast.makeText(getContext(), isSoldOrPurList.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else if (flag == HttpConfig.lineSupplyComment.getType()) {

            AssessListBean isSoldOrPurList = (AssessListBean) result;
            if (isSoldOrPurList.getStatus() == 1) {
                // This local list holds only the page just received, while dataBeanAssiess holds
                // all pages.
                List<AssessListBean.DataBeanX> dataBeanList = isSoldOrPurList.getData();
                dataBeanAssiess.addAll(dataBeanList);
                if (dataBeanList.size() < 10) {
                    haveMore = false;
                }
                if (dataBeanAssiess.size() > 0) {
                    noData.setVisibility(View.GONE);
                    if (p == 1) {
                        commodityDetailAssessListAdapter = new CommodityDetailAssessListAdapter(getContext(), dataBeanAssiess, 1);
                        hpGqCenterRecylerView.setAdapter(commodityDetailAssessListAdapter);
                    } else {
                        commodityDetailAssessListAdapter.notifyDataSetChanged();
                    }
                } else {
                    noData.setVisibility(View.VISIBLE);
                }

            } else {
                Toast.makeText(getContext(), isSoldOrPurList.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }/*supplyRefresh*/ else if (flag == HttpConfig.supplyRefresh.getType()) {
            SuccessResultBean dataBean = (SuccessResultBean) result;
            if (dataBean.getStatus() == 1) {
                // When data is "0" the screen opened by startGQSupplyBuy is shown; any other value
                // gives a short success toast.
                if (dataBean.getData().equals("0")) {
                    IntentTools.startGQSupplyBuy(getActivity());
                } else {
                    Toast.makeText(getActivity(), "刷新成功！", Toast.LENGTH_SHORT).show();

                }
            } else {
                Toast.makeText(getActivity(), dataBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Clears all three lists and notifies every existing adapter so it redraws empty, then
     * requests page one through the same type split as initData. Unlike onCreateView, the current
     * adapter stays attached and is reused for the new page only after onData creates a new one.
     */
    public void reflash() {
        dataBeanList.clear();
        dataBeanMyList.clear();
        dataBeanAssiess.clear();
        p = 1;
        haveMore = true;
        if (commodityDetailAssessListAdapter != null) {
            commodityDetailAssessListAdapter.notifyDataSetChanged();
        }
        if (hpCenterSupplyAdapter != null) {
            hpCenterSupplyAdapter.notifyDataSetChanged();
        }
        if (mySupplyChangeAdapter != null) {
            mySupplyChangeAdapter.notifyDataSetChanged();
        }
        if (type < 5) {
            if (isUserself) {
                HomePagerController.getInstance().isSoldOrPurMyList(this, type, p);
            } else {
                HomePagerController.getInstance().isSoldOrPurList(this, userId, type, p);
            }
        } else {
            HomePagerController.getInstance().lineSupplyComment(this, userId, p);
        }
    }

    /**
     * The response is handled by the supplyRefresh branch of onData.
     */
    public void gqReflash(String id) {
        HomePagerController.getInstance().supplyRefresh(HpGQCenterFragment.this, id);
    }
}
