/*
 * Shows the service providers from one list request as markers on an AMap map, each with a custom
 * info window. onCreate sends the request, and onData, on a successful reply of the matching type,
 * sets up the map through initView and adds markers through drawMarkers, putting each provider's
 * id in the marker title. Tapping a marker shows the view from getInfoWindow, which finds the
 * provider again in providerData and wires up detail, call and navigation actions. The navigation
 * action pairs the provider's position with loc_now, which onMyLocationChange replaces on every
 * location fix.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.base.framwork.net.lisener.ViewNetCallBack;
import com.base.platform.utils.java.StringTools;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.adapter.InfoWinAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.NavigationBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.servicedialog.NativeDialog;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.ServiceController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;
import com.velmelio.app.android.velmelio.utils.android.Location;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商家
 */
public class ProviderAllNavigationActivity extends AppCompatActivity implements ViewNetCallBack, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, AMap.OnMyLocationChangeListener, AMap.OnInfoWindowClickListener, AMap.OnMapClickListener {

    /**
     * Last marker tapped, kept so that a tap on empty map space can hide its info window.
     */
    private Marker currentMarker;
    private MapView mMapView;
    /**
     * Set in initView, so it stays null until the first successful provider reply; only code
     * reached after that reply uses it.
     */
    private AMap aMap;
    private String lng, lat, address, name, url, phone;
    private InfoWinAdapter adapter;
    private CameraUpdate cameraUpdate;


    @Bind(R.id.back)
    ImageView back;


    /**
     * Every provider received so far, including those without a position; getInfoWindow searches
     * it by id.
     */
    List<ProviderListBean.DataBean> providerData = new ArrayList<>();
    /**
     * Markers added by drawMarkers, one for each provider that has a position.
     */
    List<Marker> markers = new ArrayList<>();



    /**
     * The provider list request is sent here with this activity as its callback, and its reply is
     * handled in onData.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_activity_navigation);
        ButterKnife.bind(this);
        //获取服务商列表
        ServiceController.getInstance().providerList(this, 1, 1000, 3, null, null, UserPreference.getLng(), UserPreference.getLat(), null);
        mMapView = (MapView) findViewById(R.id.map);
        // MapView needs each activity lifecycle call passed on to it; onCreate does it here, and
        // onResume, onPause, onSaveInstanceState and onDestroy do it below.
        mMapView.onCreate(savedInstanceState);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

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
        // Only replies of the provider-list type are handled and other flags are ignored; a status
        // of 1 counts as success, and any other status shows the reply's message as a toast.
        if (flag == HttpConfig.providerList.getType()) {
            ProviderListBean providerList = (ProviderListBean) result;
            if (providerList.getStatus() == 1) {
                // initView must run before drawMarkers, because drawMarkers adds its markers
                // through aMap.
                initView(); //初始化地图
                List<ProviderListBean.DataBean> data = providerList.getData();
                // Entries are appended, and each with a position gets one marker below; one
                // without a position gets none.
                providerData.addAll(data);
                for (int i = 0; i < providerData.size(); i++) {
                    ProviderListBean.DataBean dataBean = providerData.get(i);
                    drawMarkers(dataBean);
                }
                aMap.setOnMarkerClickListener(this);
            } else {
                Toast.makeText(this, providerList.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 初始化地图
     */
    private void initView() {
        // Because of this guard, getMap, the starting zoom level of 6 and the zoom controls are
        // set up only on the first call; the adapter, listeners and location style below are
        // applied again on every call.
        if (aMap == null) {
            //设置可视范围地图
            aMap = mMapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(6));
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(true);

        }
        aMap.setInfoWindowAdapter(this);
        aMap.setOnMyLocationChangeListener(this);
        //设置定位
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        // A fix is requested every 2000 milliseconds, and each one reaches onMyLocationChange and
        // replaces loc_now.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_service_mapme));
        aMap.setMyLocationStyle(myLocationStyle);
        // Enabling the my-location layer starts those fixes, so this call comes after
        // setMyLocationStyle.
        aMap.setMyLocationEnabled(true);
        aMap.setOnMapClickListener(this);

    }

    /**
     * 添加mark
     */
    private void drawMarkers(ProviderListBean.DataBean dataBean) {
        // A provider without a position (empty lat or lng) gets no marker.
        if (StringTools.isNullOrEmpty(dataBean.getLat()) || StringTools.isNullOrEmpty(dataBean.getLng())) {
            return;
        }
        // The strings are parsed with Double.valueOf, so a non-numeric lat or lng throws
        // NumberFormatException, which leaves onData's loop without markers for the providers
        // after it.
        LatLng latLng = new LatLng(Double.valueOf(dataBean.getLat()), Double.valueOf(dataBean.getLng()));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        // The id is stored as the title so getInfoWindow can link the marker back to its provider;
        // for example, a provider with id "12" gets the title "12", which is later matched with
        // equals against each entry's getId().
        markerOptions.title(dataBean.getId()); //  id
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_service_locate)));
        Marker mMarker = aMap.addMarker(markerOptions);
        mMarker.setObject(new NavigationBean(name, address, url, phone));
        markers.add(mMarker);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Calling the analytics agent in both onResume and onPause pairs the start of each page
        // session with its end.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        currentMarker = marker;
        // The info window is shown here, and returning false lets the map's default marker-click
        // handling run afterwards.
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Only a window that is still showing is hidden; currentMarker is null when no marker has
        // been tapped yet.
        if (currentMarker != null && currentMarker.isInfoWindowShown())
            currentMarker.hideInfoWindow();
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The map asks for this only when getInfoWindow returns null, and getInfoWindow below
        // always returns an inflated view.
        return null;
    }

    /**
     * These fields hold the views of the most recently built info window, and each getInfoWindow
     * call replaces all of them.
     */
    View infoWindow = null;
    private ImageView navigation;
    private LinearLayout detailLayout;
    private LinearLayout call;
    private Location loc_now, loc_end;
    private TextView nameTV, addrTV, phone_tv;
    private ImageView logo;


    /**
     * The map calls this when a marker's window is to be shown, and a new layout is inflated on
     * every call instead of being reused.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        //初始化自定义infowindow样式控件
        infoWindow = getLayoutInflater().inflate(R.layout.service_info_window, null, false);
        navigation = (ImageView) infoWindow.findViewById(R.id.navigation_iv);
        detailLayout = (LinearLayout) infoWindow.findViewById(R.id.detail_layout);
        call = (LinearLayout) infoWindow.findViewById(R.id.call_LL);
        nameTV = (TextView) infoWindow.findViewById(R.id.name_tv);
        addrTV = (TextView) infoWindow.findViewById(R.id.address_tv);
        phone_tv = (TextView) infoWindow.findViewById(R.id.phone_tv);
        logo = (ImageView) infoWindow.findViewById(R.id.logo_image);
        final ProviderListBean.DataBean finalDataBean;
        ProviderListBean.DataBean dataBean = null;
        // 按标题中的 id 找到对应的服务商
        for (int i = 0; i < providerData.size(); i++) {
            // The title set in drawMarkers holds the provider id. All of providerData is searched,
            // since a provider without a position has no marker. If no id matches, dataBean stays
            // null.
            if (marker.getTitle().equals(providerData.get(i).getId())) {
                dataBean = providerData.get(i);
                break;
            }
        }
        // A final copy is needed because the anonymous click listeners below capture it, so each
        // window's buttons act on the provider found for that marker.
        finalDataBean = dataBean;
        GlideImage.glideInto(this,dataBean.getLogo(),logo,2);
        nameTV.setText(dataBean.getName()); //名称
        addrTV.setText(dataBean.getAddress()); //地址
        phone_tv.setText("联系电话：" + dataBean.getMobile()); //电话

       //点击详情
        detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen is opened with the provider's id only.
                IntentTools.startProviderDetail(ProviderAllNavigationActivity.this, finalDataBean.getId());
            }
        });

        // 拨打电话
        phone_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_CALL places the call directly and needs the CALL_PHONE permission;
                // without it the permission is asked for, and the number is tapped again once
                // it is granted.
                if (ContextCompat.checkSelfPermission(ProviderAllNavigationActivity.this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    String[] perms = {"android.permission.CALL_PHONE"};
                    ActivityCompat.requestPermissions(ProviderAllNavigationActivity.this, perms, 10001);
                    return;
                }
                // The tel: URI is built from the mobile string exactly as the provider list
                // returned it.
                Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + finalDataBean.getMobile()));
                startActivity(intent);
            }
        });

        //点击导航
        navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The destination uses the provider's own coordinates, parsed with Double.valueOf
                // the same way as in drawMarkers.
                loc_end = new Location(Double.valueOf(finalDataBean.getLat()), Double.valueOf(finalDataBean.getLng()), name);
                // The start point is loc_now, which holds the latest fix from onMyLocationChange
                // and is null until the first fix arrives.
                NativeDialog msgDialog = new NativeDialog(ProviderAllNavigationActivity.this, loc_now, loc_end);
                msgDialog.show();
            }
        });


        return infoWindow;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }


    @Override
    public void onMyLocationChange(android.location.Location location) {

        // Each fix is logged at error level with its latitude and longitude.
        Log.e("输出", "onMyLocationChange: " + location.getLatitude() + "," + location.getLongitude());
        // Because loc_now is replaced on every fix, a navigation tap uses the most recent position
        // received.
        loc_now = new Location(location.getLatitude(), location.getLongitude(), "你的位置");
    }
}
