/*
 * Shows a paged list of service providers that the user can filter by region, by provider type, or
 * by nearby location. Every filter change goes through changeData, which resets paging and the
 * shared list and then requests page 1 from ServiceController. Further pages come from the
 * endless-scroll listener, and a swipe refresh repeats the reset after a one-second delay. Both
 * the list response and the "my provider" response arrive in onData, which tells them apart by
 * flag. The second response decides whether the open-shop button is shown.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgCitySelectPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgProvoderTypePop;
import com.velmelio.app.android.velmelio.android.ui.serviceui.adapter.ProviderListAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderMyBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.ServiceController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.GPSUtil;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProviderAllProviderActivity extends BaseActivity implements SgCitySelectPop.SgCitySelectListener, View.OnClickListener, SgProvoderTypePop.SgProvoderTypeListener{


    /**
     * These views are filled by the ViewBinder in this package, which is why they have package
     * access, and they stay null until ButterKnife.bind runs.
     */
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.search_init)
    TextView searchInit;
    @Bind(R.id.header_search)
    LinearLayout headerSearch;
    @Bind(R.id.all_location)
    ImageView allLocation;
    @Bind(R.id.type_tv1)
    TextView typeTv1;
    @Bind(R.id.type_iv1)
    ImageView typeIv1;
    @Bind(R.id.type_ll)
    LinearLayout typeLl;
    @Bind(R.id.type_tv2)
    TextView typeTv2;
    @Bind(R.id.type_iv2)
    ImageView typeIv2;
    @Bind(R.id.type_l2)
    LinearLayout typeL2;
    @Bind(R.id.type_tv3)
    TextView typeTv3;
    @Bind(R.id.type_l3)
    LinearLayout typeL3;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.no_data)
    LinearLayout noData;
    @Bind(R.id.openshop)
    ImageView openshop;
    @Bind(R.id.swipe_Refresh)
    SwipeRefreshLayout swipeRefresh;

    private SgCitySelectPop sgCitySelectPop;
    /**
     * 1-based page number of the last list request. Load-more increments it, and a failed response
     * steps it back.
     */
    int page = 1;
    private ProviderListAdapter providerListAdapter;

    /**
     * These filter values are sent with every list request. mode is set to 1 after a region pick,
     * 2 when the type tab opens and 3 for nearby, and nearby also fills lng and lat.
     */
    private String cityId = null;
    private String provinceId = null;
    private String lng = null;
    private String lat = null;
    private String type = null;
    private int mode = 3;

    List<ProviderListBean.DataBean> providerData = new ArrayList<>();
    private SgProvoderTypePop sgProvoderTypePop;
    /**
     * Becomes false once a page returns fewer than 10 items, which stops load-more requests until
     * a reset sets it back to true.
     */
    private boolean haveMore = true;
    private Handler handler = new Handler();

    @Override
    protected void initView() {
        // Binding has to come first, because every line below touches the bound views.
        ButterKnife.bind(this);
        // Nearby (mode 3) is the starting filter, so its tab is highlighted from the start.
        typeTv3.setTextColor(getResources().getColor(R.color.main_color));
        //初始化条件
        mode = 3;
        cityId = null;
        lng = UserPreference.getLng();
        lat = UserPreference.getLat();
        //数据查询和刷新
        changeData();

        sgCitySelectPop = new SgCitySelectPop(this);
        sgCitySelectPop.setsgCitySelectListener(this);
        sgCitySelectPop.initPopup();


        sgProvoderTypePop = new SgProvoderTypePop(this);
        sgProvoderTypePop.setSgProvoderTypeListener(this);
        sgProvoderTypePop.initPopup();

        typeLl.setOnClickListener(this);
        typeL2.setOnClickListener(this);
        typeL3.setOnClickListener(this);
        back.setOnClickListener(this);

        final LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layout);
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {
                // Example: page is 1 and haveMore is true, so page becomes 2 and page 2 is
                // requested. If that response has a non-1 status, onData sets page back to 1.
                if (haveMore) {
                    page++;
                    ServiceController.getInstance().providerList(ProviderAllProviderActivity.this, page, 30, mode, cityId, type, lng, lat, provinceId);
                }
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // After 1000 ms this does the same reset as changeData, then hides the spinner at
                // once, without waiting for the response.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        haveMore = true;
                        providerData.clear();
                        if (providerListAdapter!=null){
                            providerListAdapter.notifyDataSetChanged();
                        }
                        ServiceController.getInstance().providerList(ProviderAllProviderActivity.this,page,30,mode,cityId,type,lng,lat,provinceId);
                        swipeRefresh.setRefreshing(false);
                    }
                }, 1*1000);

            }
        });

        headerSearch.setOnClickListener(this);
        allLocation.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The "my provider" request is only made when a stored token is non-null and longer than
        // one character. Otherwise openshop keeps whatever visibility it already has.
        if (UserPreference.getTOKEN() != null && UserPreference.getTOKEN().length() > 1) {
            //获取服务商  用来判断是否展示开店申请按钮图标
            ServiceController.getInstance().providerMyItem(this);
        }
    }

    /**
     * 数据查询和刷新
     */
    private void changeData() {
        // Clearing providerData and setting haveMore back to true means the page-1 response starts
        // a fresh list. The notify empties the rows already on screen while the request is
        // pending.
        page = 1;
        providerData.clear();
        haveMore = true;
        if (providerListAdapter != null) {
            providerListAdapter.notifyDataSetChanged();
        }

        ServiceController.getInstance().providerList(this, page, 30, mode, cityId, type, lng, lat, provinceId);
    }

    @Override
    protected void initEvent() {
        // A logged-in user goes to GPSUtil.isOpenLocation with request value 1, and anyone else is
        // sent to login.
        openshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StaticControll.isLogin()) {
                    GPSUtil.isOpenLocation(ProviderAllProviderActivity.this,1);
                }else {
                    IntentTools.startLogin(ProviderAllProviderActivity.this);
                }
            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.servcie_all_provider_list;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        // The flag picks the request type, and result is cast to the matching bean.
        if (flag == HttpConfig.providerList.getType()) {
            ProviderListBean providerList = (ProviderListBean) result;
            if (providerList.getStatus() == 1) {
                List<ProviderListBean.DataBean> data = providerList.getData();
                // Each page is appended to providerData. Example: a page holding 8 items is added,
                // and because 8 < 10, haveMore turns false.
                providerData.addAll(data);
                if (data.size() < 10) {
                    haveMore = false;
                }

                if (providerData.size() > 0) {
                    noData.setVisibility(View.GONE);
                    // Page 1 gets a new adapter so that a reset list replaces the old one. Later
                    // pages only notify the existing adapter.
                    if (page == 1) {
                        providerListAdapter = new ProviderListAdapter(this, providerData);
                        recyclerView.setAdapter(providerListAdapter);
                    } else {
                        providerListAdapter.notifyDataSetChanged();
                    }
                } else {
                    noData.setVisibility(View.VISIBLE);
                }
            } else {
                // Stepping back keeps the page number pointing at the last page that loaded, so
                // the next scroll asks for the failed page again. Page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                Toast.makeText(this, providerList.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.providerMyItem.getType()) {
            ProviderMyBean providerMy = (ProviderMyBean) result;
            // The open-shop button shows only for a successful response with null data. Both a
            // non-null provider and a failed status hide it.
            if (providerMy.getStatus() == 1) {
                if (providerMy.getData() == null) {
                    openshop.setVisibility(View.VISIBLE);
                } else {
                    openshop.setVisibility(View.GONE);
                }
            } else {
                openshop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A region pick drops the location filters and any earlier region id but keeps the type
     * filter. The label "全部" means the id is stored as provinceId, and any other label means it is
     * stored as cityId.
     */
    @Override
    public void commodityOnClick(String id, String name) {
        cityId = null;
        provinceId = null;
        lng = null;
        lat = null;
        mode = 1;

        typeTv1.setText(name);
        if (name.equals("全部")) {
            provinceId = id;
        }else {
            cityId = id;
        }
        changeData();

    }

    /**
     * Puts the region tab's arrow and text colour back to normal when its popup closes.
     */
    @Override
    public void popIsCityDismiss() {
        typeIv1.setImageResource(R.mipmap.icon_pull_normal);
        typeTv1.setTextColor(getResources().getColor(R.color.shop_title_color));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.header_search:
                IntentTools.startSearch(this, 7);
                break;
            case R.id.all_location:
                IntentTools.startAllNav(this);
                break;
            // Highlights the region tab, un-highlights nearby and opens the city popup anchored at
            // view1. No request is made until a region is picked.
            case R.id.type_ll:
                typeIv1.setImageResource(R.mipmap.icon_pull);
                typeTv1.setTextColor(getResources().getColor(R.color.main_color));
                typeTv3.setTextColor(getResources().getColor(R.color.shop_title_color));
                sgCitySelectPop.tab1OnClick(view1);
                break;
            case R.id.type_l2:
                typeIv2.setImageResource(R.mipmap.icon_pull);
                typeTv2.setTextColor(getResources().getColor(R.color.main_color));
                sgProvoderTypePop.tab1OnClick(view1);
                // mode becomes 2 as soon as the popup opens, before any type is chosen. The list
                // is only reloaded from commodityProviderOnClick.
                mode = 2;
                break;
            case R.id.type_l3:
                // Nearby clears the region ids and reloads the stored coordinates, but the type
                // filter stays.
                typeTv3.setTextColor(getResources().getColor(R.color.main_color));
                mode = 3;
                cityId = null;
                provinceId = null;
                lng = UserPreference.getLng();
                lat = UserPreference.getLat();
                changeData();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the type filter and reloads, keeping the current mode and region or location values.
     */
    @Override
    public void commodityProviderOnClick(String id, String value) {
        typeTv2.setText(value);
        type = id;
        changeData();
    }

    @Override
    public void popIsProviderDismiss() {
        typeIv2.setImageResource(R.mipmap.icon_pull_normal);
        typeTv2.setTextColor(getResources().getColor(R.color.shop_title_color));
    }

    /**
     * position must be a valid index into providerData, or get throws. Only the local count and
     * that one row change, and nothing is sent to the server here.
     */
    public void addViewNumb(int position) {
        providerData.get(position).setViews(providerData.get(position).getViews() + 1);
        if (providerListAdapter!=null){
            providerListAdapter.notifyItemChanged(position);
        }
    }
}
