/*
 * Lets the user pick an address on a map. Each location fix, and each camera move that finishes,
 * takes the map centre as the point for a 2000 m nearby POI search, and the result pages fill a
 * RecyclerView that loads later pages on scroll. A result with request code 1001 carries a single
 * POI, which becomes the new centre and is added to the list. startResult screenshots the map and
 * uploads the bitmap on a worker thread, then hands the POI and the upload data to the main-thread
 * handler, which sets the activity result and finishes. reflash resets the shared paging state
 * (addressPage, haveMore, poiItems) before a new centre is searched, and the scroll listener moves
 * it forward.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.base.platform.utils.android.Logger;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseCallBack;
import com.velmelio.app.android.velmelio.android.ui.serviceui.adapter.ProviderMapPoiAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.AddressResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.MapEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.utilsview.DialogFacory;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;
import com.velmelio.app.android.velmelio.utils.net.HttpUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the map's location listener, camera listener and POI search listener; the
 * BaseCallBack onData hook is left empty.
 */
public class ProiderMapAddressSelectActivity extends BaseCallBack implements AMap.OnMyLocationChangeListener, AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener  {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.search_ll)
    LinearLayout searchLl;
    @Bind(R.id.map)
    MapView mMapView;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;


    /**
     * Created on every location fix; shown while the screenshot uploads and dismissed when the
     * upload succeeds or fails.
     */
    private Dialog runDialog;

    /**
     * Passed as the type argument of every POI query and never reassigned in this class.
     */
    private String deepType = "";

    /**
     * 经纬度
     */
    private String lng, lat;
    private RegeocodeAddress regeocodeAddress;

    /**
     * Holds results from all pages loaded so far; it is cleared and appended in place, and
     * notifyDataSetChanged follows the changes.
     */
    private List<PoiItem> poiItems = new ArrayList<>();

    /**
     * poi搜索条件
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;


    /**
     * 地区
     */
    private LatLng latlng;


    /**
     * PoiItem适配器
     */
    private ProviderMapPoiAdapter providerMapPoiAdapter;


    /**
     * poi分页：当前页码与每页条数
     */
    int addressPage = 0, addressSize = 20;
    private PoiResult poiResult;
    private AMap aMap;

    private final int MAPCOVER = 0x01;


    /**
     * Cleared when a page comes back short and set again by reflash; the scroll listener loads a
     * further page only while it is true.
     */
    private boolean haveMore = true;

    /**
     * Lets drawMarkers apply the zoom of 16 only on its first call after onCreate.
     */
    private boolean isFirst = true;
    /**
     * Set by onActivityResult so the next finished camera move skips reflash and keeps the POI
     * that was just added.
     */
    private boolean isResult = false;


    //截图上传完成后返回结果
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MAPCOVER:
                    if (runDialog != null && runDialog.isShowing()) {
                        runDialog.dismiss();
                    }
                    // Built on the upload thread from the chosen POI and the uploaded screenshot
                    // data.
                    AddressResultBean addressResultBean = (AddressResultBean) msg.obj;
                    Intent intent = new Intent();
                    Log.e("test", "handleMessage: " + addressResultBean.getImgFile());
                    intent.putExtra("poi", addressResultBean);
                    // The result has to be set before finish so the caller receives the "poi"
                    // extra.
                    setResult(RESULT_OK, intent);
                    ProiderMapAddressSelectActivity.this.finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_activity_proider_map_select);
        ButterKnife.bind(this);

        mMapView = (MapView) findViewById(R.id.map);
        // The MapView has to get onCreate with the saved state before the map is used.
        mMapView.onCreate(savedInstanceState);
        isFirst = true;
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layout);
        recyclerView.addOnScrollListener(new MapEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {
                // Fetches the next page only while the last page was full and more than 10 items
                // are listed. For example, a full page 0 of 20 allows page 1, while a page 0 of 13
                // clears haveMore and stops paging.
                if (haveMore && poiItems.size() > 10) {
                    addressPage++;
                    doSearchQuery();
                }
            }
        });
        searchLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentTools.startMapSearch(ProiderMapAddressSelectActivity.this, UserPreference.getCityName());
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProiderMapAddressSelectActivity.this.finish();
            }
        });
        // Called after the view fields are bound, because it reads the map from mMapView.
        initLocationView();
    }


    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {

    }

    private void initLocationView() {
        // The null check keeps the starting zoom and the zoom controls from being set more than
        // once.
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(true);
        }
        aMap.setOnMyLocationChangeListener(this);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        // Requests a location fix every 2000 ms, and each fix reaches onMyLocationChange.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_service_mapme));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // Lets each finished pan or zoom trigger a new search around the new centre.
        aMap.setOnCameraChangeListener(this);


    }

    /**
     * 关闭
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view's own lifecycle calls follow the activity's, here and in onResume, onPause
        // and onSaveInstanceState, together with the analytics agent's resume and pause.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 暂停
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 保存状态调用 切记
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onMyLocationChange(Location locationData) {
        LatLng latLng = new LatLng(locationData.getLatitude(), locationData.getLongitude());
        this.latlng = latLng;
        // Creates a new progress dialog, which startResult later shows.
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在提交", 1);
        drawMarkers(latLng);
        // reflash has to run before the search so that page 0 of the new centre replaces the old
        // list instead of being appended to it.
        reflash();
        doSearchQuery();
    }


    /**
     * 画中心点位置
     */
    private void drawMarkers(LatLng latLng) {
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        if (isFirst) {
            // The first call also zooms to 16; later calls only move the centre.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16f));
            isFirst = false;
        }
        markerOption.draggable(false);//设置Marker不可拖动
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_service_shoplocate)));
        markerOption.setFlat(true);//设置marker平贴地图效果
        Marker mMarker = aMap.addMarker(markerOption);
        // Pins the marker to the map view's centre pixel, for example (540, 960) in a 1080x1920
        // view, so it stays at the screen centre while the camera moves.
        mMarker.setPositionByPixels(mMapView.getWidth() / 2, mMapView.getHeight() / 2);
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        aMap.setOnMapClickListener(null);
        query = new PoiSearch.Query("", deepType, "");
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        // The page number comes from addressPage, so the caller must set it (reflash gives 0, the
        // scroll listener increments it) before calling.
        query.setPageNum(addressPage);// 设置查询页码
        LatLonPoint lp = new LatLonPoint(latlng.latitude, latlng.longitude);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // The search covers a circle of 2000 m around the current latlng, which the caller must
        // have set already.
        poiSearch.setBound(new PoiSearch.SearchBound(lp, 2000, true));// 设置周边搜索的中心点以及半径
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The new search centre is the camera target.
        latlng = cameraPosition.target;
        if (!isResult) {
            // After onActivityResult moves the camera, isResult is true, so this step skips
            // reflash once and clears the flag. The search results are then appended after the POI
            // that was added there.
            reflash();
        } else {
            isResult = false;
        }
        doSearchQuery();
    }


    /**
     * 返回结果
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Only rCode 1000 or 0 is treated as success; every other code is only logged.
        if (rCode == 1000 || rCode == 0) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Results whose query is not the latest one are ignored, so a slow earlier search
                // cannot append to the list of a newer one.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    List<PoiItem> pois = poiResult.getPois();
                    if (pois.size() < addressSize) {
                        haveMore = false;
                    }
                    poiItems.addAll(pois);
                    // Page 0 with items builds a new adapter over poiItems; later pages, or an
                    // empty page 0, only refresh the adapter that already exists.
                    if (poiItems.size() > 0 && addressPage == 0) {
                        providerMapPoiAdapter = new ProviderMapPoiAdapter(this, poiItems);
                        recyclerView.setAdapter(providerMapPoiAdapter);
                    } else if (providerMapPoiAdapter != null) {
                        providerMapPoiAdapter.notifyDataSetChanged();
                    }
                } else {
                    Logger.d("无结果");
                }
            } else {
                Logger.e("无结果");
            }
        } else if (rCode == 27) {
            Logger.e("error_network");
        } else if (rCode == 32) {
            Logger.e("error_key");
        } else {
            Logger.e("error_other：" + rCode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    /**
     * Called with the POI the user chose; it sends back the POI and the uploaded map screenshot.
     */
    public void startResult(final PoiItem poiItem) {
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(final Bitmap bitmap) {
                // The dialog appears as soon as the screenshot callback runs, before the bitmap is
                // checked, and every branch below dismisses it.
                if (runDialog != null) {
                    runDialog.show();
                }
                if (bitmap == null) {
                    if (runDialog != null && runDialog.isShowing()) {
                        runDialog.dismiss();
                    }
                    Toast.makeText(ProiderMapAddressSelectActivity.this, "获取截图失败！", Toast.LENGTH_SHORT).show();
                } else {
                    // The upload is a blocking HTTP call, so it runs off the main thread.
                    ThreadUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            String url = UrlRes.getInstance().getUrl() + "api/public/upload.json";
                            UploadBean screenshotUpload = HttpUtil.postUploadVideoImg(ProiderMapAddressSelectActivity.this, url, bitmap, 5);
                            // Status 1 counts as success. Both the success message and the error
                            // toast go through the handler, because the dialog, the Toast and
                            // finish must run on the main thread.
                            if (screenshotUpload.getStatus() == 1) {
                                AddressResultBean addressResultBean = new AddressResultBean(poiItem, screenshotUpload.getData());
                                Message message = handler.obtainMessage();
                                message.obj = addressResultBean;
                                message.what = MAPCOVER;
                                handler.sendMessage(message);
                            } else {
                                final String errorMessage = screenshotUpload.getMessage();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (runDialog != null && runDialog.isShowing()) {
                                            runDialog.dismiss();
                                        }
                                        Toast.makeText(ProiderMapAddressSelectActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                        }
                    });
                }

            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int i) {
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {//处理从第二个界面返回的结果
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    //附带的结果，PoiItem
                    PoiItem poiItem = data.getParcelableExtra("poiItem");
                    LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                    latlng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                    isResult = true;
                    // The list is cleared first, then the chosen POI is added. drawMarkers then
                    // moves the camera to it, which starts the search that follows.
                    reflash();
                    poiItems.add(poiItem);
                    Log.e("test", "onActivityResult: " + poiItems.size());
                    drawMarkers(latlng);
            }
        }
    }

    /**
     * 刷新
     */
    private void reflash() {
        // Returns paging to page 0 with more pages allowed and empties the list, so the next
        // doSearchQuery starts a new list.
        haveMore = true;
        addressPage = 0;
        poiItems.clear();
        if (providerMapPoiAdapter != null) {
            providerMapPoiAdapter.notifyDataSetChanged();
        }
    }

}
