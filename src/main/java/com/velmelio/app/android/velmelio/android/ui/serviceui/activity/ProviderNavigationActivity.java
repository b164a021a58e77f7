/*
 * Shows one provider's location as a marker on an AMap map, with the user's own position as a
 * location dot, using coordinates and details passed as Intent extras. onCreate reads the extras
 * into fields, forwards creation to the MapView and calls initView, which configures the map and
 * location style and then adds the marker in drawMarkers. Tapping the marker opens a custom info
 * window: its detail area closes the screen, its phone line places a call, and its navigation icon
 * opens NativeDialog with the latest position from onMyLocationChange and the provider's position.
 * currentMarker, set on marker click, lets a later map tap hide that window.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.adapter.InfoWinAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.NavigationBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.servicedialog.NativeDialog;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.utils.android.Location;
import com.umeng.analytics.MobclickAgent;

public class ProviderNavigationActivity extends AppCompatActivity implements
        AMap.OnMarkerClickListener,AMap.InfoWindowAdapter,AMap.OnMyLocationChangeListener
        ,AMap.OnInfoWindowClickListener ,AMap.OnMapClickListener,AMap.OnMapTouchListener{
    private MapView mMapView;
    private AMap aMap;
    private LinearLayout detail;
    private ImageView navigation;
    private TextView nameTV;
    private TextView addrTV;
    private CameraUpdate cameraUpdate;
    /**
     * Holds the user's latest position, replaced on every location callback; it stays null until
     * the first callback arrives, and the navigation button reads it.
     */
    private Location loc_now;
    private Location loc_end;
    private TextView phone_tv;
    private String phone;
    private  String name;
    private  String address;
    private ImageView logo;
    private String url;
    private LinearLayout call;
    /**
     * Holds the marker tapped last, so that onMapClick knows which info window to hide.
     */
    private Marker currentMarker;
    private InfoWinAdapter adapter;

    @Bind(R.id.back)
    ImageView back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_activity_navigation);
        ButterKnife.bind(this);

        // lat and lng arrive as strings; both must be present and parse as decimals, because
        // Double.valueOf throws otherwise.
        lng = getIntent().getStringExtra("lng");
        lat = getIntent().getStringExtra("lat");
        name = getIntent().getStringExtra("name");
        address = getIntent().getStringExtra("address");
        url = getIntent().getStringExtra("url");
        Log.e("test", "onCreate: "+lat+"  "+lng );
        phone = getIntent().getStringExtra("phone");
        mMapView=(MapView)findViewById(R.id.map);
        // The MapView must receive onCreate with the saved state before initView calls getMap; the
        // lifecycle overrides below forward the other calls in the same way.
        mMapView.onCreate(savedInstanceState);
        LatLng latLng = new LatLng(Double.valueOf(lat),Double.valueOf(lng));

        // The extras are read first because drawMarkers and the info window read name, address,
        // url and phone from fields.
        initView(latLng);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initView(LatLng latLng) {
        // aMap is null only on the first call, so zoom level 6 and the zoom controls are applied
        // once, while the adapter, the listener and the location style are set on every call.
        if (aMap==null){
            aMap = mMapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(6));
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(true);

        }
        aMap.setInfoWindowAdapter(ProviderNavigationActivity.this);
        aMap.setOnMyLocationChangeListener(this);
        // 设置定位的类型为定位模式，有定位、跟随或地图根据面向方向旋转几种
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);//设置定位蓝点的定位类型
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_service_mapme));// 设置小蓝点的图标
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        drawMarkers(latLng);

    }

    private void drawMarkers(LatLng latLng) {

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        // A non-blank title is set; the text the user sees comes from getInfoWindow, not from this
        // title.
        markerOptions.title(" ");

        markerOptions.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(
                        getResources(), R.mipmap.icon_service_locate)));

        mMarker = aMap.addMarker(markerOptions);
        // The marker carries a NavigationBean built from the extras, but getInfoWindow reads the
        // activity fields directly.
        mMarker.setObject(new NavigationBean(name,address,url,phone));
        // The click listeners are registered after the marker exists, so the first tap on the
        // marker reaches onMarkerClick.
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView needs its onDestroy, onResume, onPause and onSaveInstanceState calls
        // mirrored from the activity; the Umeng analytics calls are paired with resume and pause.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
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
        // The map state saved here is what mMapView.onCreate receives when the activity is
        // recreated.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();//设置点击marker显示自定义窗口

        // Kept so that onMapClick can hide this window later; returning false leaves the map's own
        // marker-click handling in place.
        currentMarker = marker;

        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Before any marker tap, currentMarker is null and the click does nothing; the window is
        // hidden only while it is still shown.
        if (currentMarker != null && currentMarker.isInfoWindowShown()) {
            currentMarker.hideInfoWindow();
        }

    }



    @Override
    public View getInfoContents(Marker marker) {
        // Supplies no separate contents view; the window that is shown is built entirely in
        // getInfoWindow.
        return null;
    }
    /**
     * Kept as strings from the intent and parsed again each time the navigation icon is tapped.
     */
    private String lat;
    private String lng;
    Marker mMarker;
    View infoWindow = null;

    @Override
    public View getInfoWindow(Marker marker) {

        // A fresh layout is inflated on every call, so the view fields below always refer to the
        // window inflated most recently.
        infoWindow = getLayoutInflater().inflate(R.layout.service_info_window, null, false);


        detail = (LinearLayout) infoWindow.findViewById(R.id.detail_layout);
        navigation = (ImageView) infoWindow.findViewById(R.id.navigation_iv);
        call = (LinearLayout) infoWindow.findViewById(R.id.call_LL);
        nameTV = (TextView) infoWindow.findViewById(R.id.name_tv);
        addrTV = (TextView) infoWindow.findViewById(R.id.address_tv);
        phone_tv = (TextView) infoWindow.findViewById(R.id.phone_tv);
        logo = (ImageView) infoWindow.findViewById(R.id.logo_image);


        // Loads the logo from the url extra into the window's image view.
        GlideImage.glideInto(ProviderNavigationActivity.this,url,logo,
                2);


        nameTV.setText(name);
        addrTV.setText(address);
        phone_tv.setText("联系电话："+phone);

        // Tapping the detail area closes the activity.
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        phone_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL places the call directly instead of opening the dialer, and Android
                // requires the CALL_PHONE permission for it.
                Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });


        navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The destination is rebuilt from the string coordinates on each tap; loc_now is
                // passed as it stands, so it is null if no location fix has arrived yet.
                loc_end = new Location(Double.valueOf(lat),Double.valueOf(lng),name);
                NativeDialog msgDialog = new NativeDialog(ProviderNavigationActivity.this,loc_now,loc_end);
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
        Log.e("输出", "onMyLocationChange: "+location.getLatitude() +","+location.getLongitude());

        // Overwrites the previous position on each update, with the label "your position" for
        // display.
        loc_now = new Location(location.getLatitude(),location.getLongitude(),"你的位置");

    }




    @Override
    public void onTouch(MotionEvent motionEvent) {

        if (aMap != null) {
            //点击地图的时候，如果有InfoWindow显示着，那么要主动调用hideInfoWindow()
            if (currentMarker != null && currentMarker.isInfoWindowShown()) {
                currentMarker.hideInfoWindow();
            }
        }
    }
}
