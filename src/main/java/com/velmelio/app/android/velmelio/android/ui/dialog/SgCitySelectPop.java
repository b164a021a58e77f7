/*
 * Two-level province and city picker in a dropdown PopupWindow, loaded over the network through
 * MainController with this object as the callback. initPopup builds the window and asks for
 * provinces; onData fills the left list with a leading nationwide entry, or, for any other
 * response flag, fills the right list with an all-cities entry followed by the cities of
 * proviceId. Tapping the nationwide entry reports it and closes the popup, while tapping another
 * province clears the right list and requests its cities. The listener must be set before the
 * popup is dismissed, because the dismiss handler calls it.
 */
package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.base.framwork.net.lisener.ViewNetCallBack;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.homePage.adapter.AddressSecondAdapter;
import com.velmelio.app.android.velmelio.android.ui.mine.adapter.AddressFirstAdapter;
import com.velmelio.app.android.velmelio.android.ui.mine.model.CityListBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.ProviceListBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MainController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SgCitySelectPop implements ViewNetCallBack {
    public PopupWindow popupWindow;
    Context context;
    View view;
    private RecyclerView rightLV;
    /**
     * Shared by both right-list adapters; it is cleared and refilled in place rather than
     * replaced.
     */
    private List<CityListBean.DataBean> cityData =new ArrayList<>();
    private ListView leftLV;
    List<ProviceListBean.DataBean> proviceData = new ArrayList<>();
    private AddressFirstAdapter addressFirstAdapter;
    private AddressSecondAdapter secondAdapter;
    /**
     * Id of the province last tapped; it stays "0" until the first tap and is copied into the
     * all-cities entry of each city response.
     */
    String proviceId ="0";
    public SgCitySelectPop(Context context) {
        this.context = context;
    }

    public void initPopup() {
        popupWindow = new PopupWindow(context);
        view = LayoutInflater.from(context).inflate(R.layout.hp_pop_city_select, null,false);
        rightLV = (RecyclerView) view.findViewById(R.id.right_recyler_view);
        leftLV = (ListView) view.findViewById(R.id.left_recyler_view);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The reply arrives later in onData, and that is where leftLV first gets its adapter.
        MainController.getInstance().getProvince(this);

        rightLV.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sgCitySelectListener.popIsCityDismiss();

            }
        });
        secondAdapter = new AddressSecondAdapter(context, cityData,this);
        rightLV.setAdapter(secondAdapter);


        leftLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                proviceId=proviceData.get(position).getId();
                String selectedName =proviceData.get(position).getName();

                AddressFirstAdapter adapter = (AddressFirstAdapter) parent.getAdapter();

                // Re-tapping the province that is already selected does nothing, but index 0 is
                // always handled. Example: with 3 selected, tapping 3 is skipped, while tapping 5
                // or tapping 0 goes ahead.
                if (adapter.getSelectedPosition() != position|| position ==0) {
                    if(position ==0){

                        // Index 0 is the nationwide entry added in onData, so the id reported here
                        // is that entry's null id.
                        sgCitySelectListener.commodityOnClick(proviceId,selectedName);
                        cityData.clear();
                        popupWindow.dismiss();

                    }else {
                        cityData.clear();

                    }
                    rightLV.getAdapter().notifyDataSetChanged();

                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                    if (position != 0) {

                        // Only real provinces trigger a city request; its answer lands in the else
                        // branch of onData.
                        MainController.getInstance().getCityByProvince(SgCitySelectPop.this, proviceId);

                    }

                }


            }
        });

    }


    public void tab1OnClick(View view) {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                // Shown below the anchor view; a second call while it is showing closes it
                // instead.
                popupWindow.showAsDropDown(view);
                // -1 selects the platform default animation; set after showing, it takes effect
                // from the next show.
                popupWindow.setAnimationStyle(-1);
            }

        }

    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        // Only the province flag is checked, so every other flag is read as a city list and cast
        // to CityListBean.
        if (flag == HttpConfig.getProvince.getType()) {
            ProviceListBean provice = (ProviceListBean) result;
            if (provice.getStatus() == 1) {
                List<ProviceListBean.DataBean> dataBeen = provice.getData();
                // Nationwide entry at index 0, with a null id and the label 全国.
                proviceData.add(new ProviceListBean.DataBean(null,"全国"));
                proviceData.addAll(dataBeen);
                addressFirstAdapter = new AddressFirstAdapter(context, proviceData);
                leftLV.setAdapter(addressFirstAdapter);
            } else {
                Toast.makeText(context, provice.getMessage(), Toast.LENGTH_SHORT).show();


            }

        } else {
            CityListBean cityList = (CityListBean) result;
            if (cityList.getStatus() == 1) {
                cityData.clear();
                List<CityListBean.DataBean> data = cityList.getData();
                // The first city entry is 全部 and carries the province id rather than a city id.
                cityData.add(new CityListBean.DataBean(proviceId,"全部"));
                cityData.addAll(data);
                AddressSecondAdapter addressSecondAdapter = new AddressSecondAdapter(context, cityData,this);
                rightLV.setAdapter(addressSecondAdapter);
            } else {
                Toast.makeText(context, cityList.getMessage(), Toast.LENGTH_SHORT).show();


            }

        }
    }

    @Override
    public void onConnectStart() {

    }

    @Override
    public void onConnectEnd() {

    }

    /**
     * Failures are not shown to the user; only a reply whose status is not 1 produces a toast.
     */
    @Override
    public void onFail(Exception e) {

    }

    public interface SgCitySelectListener {
        /**
         * 菜单点击事件
         */
        void  commodityOnClick(String type,String typeName);
        void popIsCityDismiss();
    }


    public    SgCitySelectListener sgCitySelectListener;

    public void setsgCitySelectListener(SgCitySelectListener sgCitySelectListener) {
        this.sgCitySelectListener = sgCitySelectListener;
    }
}
