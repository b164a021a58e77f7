/*
 * Two-pane province and city picker that returns the chosen city to the calling activity.
 * Provinces are requested from MainController when the view is built. Their response fills the
 * left list and requests the cities of the first province, and tapping another province requests
 * its cities. Each city response replaces the right list's adapter, and seleteCity packs the city
 * and province into the result and closes.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.adapter.AddressFirstAdapter;
import com.velmelio.app.android.velmelio.android.ui.mine.adapter.AddressSecondAdapter;
import com.velmelio.app.android.velmelio.android.ui.mine.model.CityListBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.ProviceListBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MainController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MineCitySelectActivity extends BaseActivity {
    @Bind(R.id.left_recyler_view)
    ListView leftRecylerView;
    @Bind(R.id.right_recyler_view)
    RecyclerView rightRecylerView;
    @Bind(R.id.back)
    ImageView back;
    private AddressFirstAdapter addressFirstAdapter;
    List<ProviceListBean.DataBean> proviceData = new ArrayList<>();
    List<CityListBean.DataBean> cityData = new ArrayList<>();
    /**
     * Name of the province whose cities are shown in the right pane. seleteCity reports this name,
     * not one looked up from provinceId.
     */
    String proviceName = "";
    /**
     * Name of the province whose cities were requested last, taken over by proviceName when its
     * city list arrives.
     */
    private String pendingProviceName = "";

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Sent before any adapter exists; the left list gets its adapter only when the province
        // response reaches onData.
        MainController.getInstance().getProvince(this);
        rightRecylerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        leftRecylerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String provinceId = proviceData.get(position).getId();
                pendingProviceName = proviceData.get(position).getName();
                AddressFirstAdapter adapter = (AddressFirstAdapter) parent.getAdapter();
                // Tapping the already highlighted province does nothing, so the same province is
                // not requested twice in a row.
                if (adapter.getSelectedPosition() != position) {
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                    MainController.getInstance().getCityByProvince(MineCitySelectActivity.this, provinceId);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_city_select;
    }

    @Override
    public void onData(Serializable response, int api, boolean success, Object ex, Map<String, Object> map) {
        // Any api other than getProvince is taken as a city list, so a new request type would need
        // its own branch before the cast.
        if (api == HttpConfig.getProvince.getType()) {
            ProviceListBean listBean = (ProviceListBean) response;
            if (listBean.getStatus() == 1) {
                List<ProviceListBean.DataBean> data = listBean.getData();
                // Appends to proviceData, which the click handler indexes by list position; a
                // second province response would add the same provinces again after the first set.
                proviceData.addAll(data);
                addressFirstAdapter = new AddressFirstAdapter(this, proviceData);
                leftRecylerView.setAdapter(addressFirstAdapter);
                // Preloads the first province's cities so the right pane is not empty; with an
                // empty province list nothing is requested and the right pane stays blank.
                if (data.size() > 0) {
                    pendingProviceName = data.get(0).getName();
                    MainController.getInstance().getCityByProvince(MineCitySelectActivity.this, data.get(0).getId());
                }
            } else {
                Toast.makeText(this, listBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            CityListBean cityListBean = (CityListBean) response;
            if (cityListBean.getStatus() == 1) {
                List<CityListBean.DataBean> data = cityListBean.getData();
                // The name is committed only when cities arrive, so after a failed city request
                // seleteCity still reports the province whose cities are displayed.
                proviceName = pendingProviceName;
                AddressSecondAdapter secondAdapter = new AddressSecondAdapter(this, data);
                rightRecylerView.setAdapter(secondAdapter);
            } else {
                Toast.makeText(this, cityListBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Puts four extras under the keys cityId, cityName, provinceId and provinceName and finishes
     * with RESULT_OK.
     */
    public void seleteCity(String cityId, String cityName, String provinceId) {
        Intent intent = new Intent();
        intent.putExtra("cityId", cityId);
        intent.putExtra("cityName", cityName);
        intent.putExtra("provinceId", provinceId);
        intent.putExtra("provinceName", proviceName);
        setResult(RESULT_OK, intent);
        finish();
    }
}
