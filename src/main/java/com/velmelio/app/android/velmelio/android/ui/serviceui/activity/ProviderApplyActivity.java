/*
 * Collects a provider's application form, uploads its images and saves it to the server. If the
 * server quotes a non-zero price, it takes payment before opening the new provider's detail
 * screen. Submission is a chain: the cover upload, the city lookup, the detail-image upload and
 * the save each start the next step, either from the main-thread handler or from onData. Payment
 * goes through WeChat, Alipay or the wallet, and on success each route reaches payStatusThread,
 * which polls by batchId. The form values, providerId and batchId are activity fields shared by
 * the click handlers, the handler cases and onData.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.alipay.sdk.app.PayTask;
import com.amap.api.services.core.PoiItem;
import com.base.platform.utils.android.Logger;
import com.base.platform.utils.java.StringTools;
import com.base.view.view.dialog.factory.DialogFacory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseCallBack;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.ScanImageActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgPayTypeSelectPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgWalletPassWordPayPop;
import com.velmelio.app.android.velmelio.android.ui.homePage.adapter.GongQiuGridAdapter;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyApayBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyWxBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.OkHttpJson;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.ProvinceAndCityLocationBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.adapter.ProviderPriceBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.AddressResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderTypeBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.NoResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.JsonUitl;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.ScreenUtils;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.SelfDialog;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.PaySuccess;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.android.ui.utilsview.NoScrollGridView;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.controller.ServiceController;
import com.velmelio.app.android.velmelio.utils.android.CompressPhotoUtils;
import com.velmelio.app.android.velmelio.utils.android.GPSUtil;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;
import com.velmelio.app.android.velmelio.utils.android.widget.OnWheelChangedListener;
import com.velmelio.app.android.velmelio.utils.android.widget.OnWheelScrollListener;
import com.velmelio.app.android.velmelio.utils.android.widget.WheelView;
import com.velmelio.app.android.velmelio.utils.android.widget.adapters.AbstractWheelTextAdapter;
import com.velmelio.app.android.velmelio.utils.net.HttpUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.open.utils.Global;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the listener for both payment pop-ups. The pay-type pop reports the chosen method
 * through commodityOnClick, and the wallet pop reports an accepted password through
 * passwordTrueOnClick.
 */
public class ProviderApplyActivity extends BaseCallBack implements SgPayTypeSelectPop.SgPaySelectListener, SgWalletPassWordPayPop.SgWalletPassWordListener {
    @Bind(R.id.back)
    ImageView back;
    @Bind(com.base.view.R.id.title)
    TextView title;
    @Bind(R.id.confirm_change)
    TextView confirmChange;
    @Bind(R.id.shop_manage_my_shop_header)
    RelativeLayout shopManageMyShopHeader;
    @Bind(R.id.image_more)
    ImageView imageMore;
    @Bind(R.id.apply_face_iv)
    ImageView applyFaceIv;
    @Bind(R.id.apply_face)
    RelativeLayout applyFace;
    @Bind(R.id.apply_name)
    EditText applyName;
    @Bind(R.id.apply_username)
    EditText applyUsername;
    @Bind(R.id.apply_phone)
    EditText applyPhone;
    @Bind(R.id.provider_type_tv)
    TextView providerTypeTv;
    @Bind(R.id.provider_type)
    LinearLayout providerType;
    @Bind(R.id.provider_time_tv)
    TextView providerTimeTv;
    @Bind(R.id.provider_address)
    LinearLayout providerAddress;
    @Bind(R.id.provider_address_tv)
    TextView providerAddressTv;
    @Bind(R.id.provider_time)
    LinearLayout providerTime;
    @Bind(R.id.editText)
    EditText editText;
    @Bind(R.id.wordNumb)
    TextView wordNumb;
    @Bind(R.id.mGridView)
    NoScrollGridView mGridView;
    @Bind(R.id.imageCount)
    TextView imageCount;
    @Bind(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    /**
     * Holds the type wheel; outerViewOne is both its content and the anchor used when it is shown.
     */
    private PopupWindow popupWindow;
    /**
     * Built by initPopupTime during initData, so it already exists when the hours row can be
     * tapped.
     */
    private PopupWindow popupWindowTime;
    private View outerViewOne;
    private View outerViewTime;

    private GongQiuGridAdapter gridAdapter;
    /**
     * Path of the compressed cover image. It stays empty until compression calls back, and submit
     * treats empty as no cover chosen.
     */
    private String faceImg = "";
    public SgPayTypeSelectPop payTypeSelectPop;

    /**
     * Detail images chosen in the gallery. initData creates the list, and the grid adapter, the
     * picker's preselection, the submit check and upload() all read this same list.
     */
    public static List<MediaBean> bmp;

    private CalendarTextAdapter beginAdapter;
    private CalendarTextAdapter endAdapter;
    /**
     * Hour labels for the two wheels, filled by initBegin and initEnd with 25 entries from 00:00
     * to 24:00.
     */
    private ArrayList arry_begin = new ArrayList<>();
    ArrayList arry_End = new ArrayList<>();
    private String beginsTR;//开始选择时间
    private String endTR;//结束选择时间
    WheelView wvBegin;
    WheelView wvEnd;
    /**
     * Business-hours text, set only when the hours picker's confirm button is pressed. Submit
     * rejects the form while it is empty.
     */
    private String providerdata = "";
    /**
     * Image path returned by the address screen. Submit also requires it before an address counts
     * as chosen.
     */
    private String positionImg = "";
    private String logo = "";
    private String name = "";
    private String mobile = "";
    private String workTime = "";
    private String brief = "";
    private String cityId = "";
    private String addressData = "";
    /**
     * Server id of the chosen provider type. initPopupType presets it to the first entry's id.
     */
    private String type = "";
    private String briefImg = "";
    private String contacts = "";
    private String lng = "";
    private String lat = "";
    /**
     * Message codes for the handler; each background job posts its result under one of these.
     */
    private final int IMAGEUPLOAD = 2;
    private final int FACEUPLOAD = 3;
    private final int ALIPAYTRUE = 5;
    private final int WEIXINCHECK = 6;
    private final int PAYSTATUS = 7;
    /**
     * Set from the save response, then used for every payment order and for opening the detail
     * screen.
     */
    private String providerId;
    /**
     * Created with the activity on the main thread, so every case below runs on the UI thread. The
     * uploads, the Alipay call and the status checks run on worker threads and post their results
     * here.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case IMAGEUPLOAD:
                    try {
                        List<UploadBean> uploadBeanList = (List<UploadBean>) msg.obj;
                        // A null or empty upload result counts as failure: the submit dialog
                        // closes and nothing is saved.
                        if (uploadBeanList != null && uploadBeanList.size() > 0) {
                            String files = "";
                            // Joins the returned data values with commas, so results a, b and c
                            // become a,b,c. That string is stored in briefImg for the save
                            // request.
                            for (int i = 0; i < uploadBeanList.size(); i++) {
                                String data = uploadBeanList.get(i).getData();
                                if (i == 0) {
                                    files = data;
                                } else {
                                    files = files + "," + data;
                                }
                            }
                            briefImg = files;
                            Log.e("输出", "handleMessage: " + logo + "  " + name + "  " + mobile + "  " + type + "  " + workTime + "  " + brief + "  " + cityId + "  " + addressData + "  " + lng + "  " + lat + "  " + positionImg + "  " + briefImg + "  " + contacts);
                            // Last step of submission. The server's answer arrives in onData under
                            // the providerSave flag.
                            ServiceController.getInstance().save(ProviderApplyActivity.this, logo, name, mobile, type, workTime, brief, cityId, addressData, lng, lat, positionImg, briefImg, contacts);
                        } else {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            Toast.makeText(ProviderApplyActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case FACEUPLOAD:
                    try {
                        UploadBean uploadBean = (UploadBean) msg.obj;
                        // Status 1 means the cover upload worked. Its returned data becomes logo,
                        // and the chain moves on to a city lookup by the picked place's province
                        // and city names.
                        if (uploadBean.getStatus() == 1) {
                            logo = uploadBean.getData();
                            if (poiItem != null) {
                                MainController.getInstance().getProvinceAndCityByLocation(ProviderApplyActivity.this, poiItem.getProvinceName(), poiItem.getCityName());
                            } else {
                                Toast.makeText(ProviderApplyActivity.this, "无法获取城市定位信息，请稍后再试。。。", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            Toast.makeText(ProviderApplyActivity.this, uploadBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case ALIPAYTRUE:
                    try {
                        Map<String, String> result = (Map<String, String>) msg.obj;
                        // The Alipay result map is read by its resultStatus key. "9000" is treated
                        // as paid and continues with wxCheck; any other status only shows the memo
                        // text.
                        if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                            Toast.makeText(ProviderApplyActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            wxCheck();
                        } else {
                            if (TextUtils.equals(result.get("resultStatus"), "8000")) {
                                Toast.makeText(ProviderApplyActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ProviderApplyActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case WEIXINCHECK:
                    try {
                        NoResultBean obj = (NoResultBean) msg.obj;
                        popupWindow.dismiss();
                        // Status 1 starts the payment-status poll; anything else shows the server
                        // message through the global context.
                        if (obj.getStatus() == 1) {
                            payStatusThread();
                        } else {
                            Toast.makeText(Global.getContext(), obj.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case PAYSTATUS:
                    PaySuccess payStatus = (PaySuccess) msg.obj;
                    // Only status 1 completes the application: the detail screen opens for
                    // providerId and this activity closes.
                    if (payStatus.getStatus() == 1) {
                        IntentTools.startProviderDetail(ProviderApplyActivity.this, providerId);
                        Toast.makeText(ProviderApplyActivity.this, "入驻成功！", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(ProviderApplyActivity.this, payStatus.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

        }

    };

    String itemType = "";

    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_activity_provider_apply);
        ButterKnife.bind(this);

        initView();
        initData();
        initEvent();
    }

    /**
     * Requests the provider types, whose answer builds the type picker in onData. It also creates
     * the pay-type pop and runDialog, which is shown during WeChat payment, and registers the
     * payment receiver that onDestroy unregisters.
     */
    protected void initView() {
        ServiceController.getInstance().getProviderType(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        payTypeSelectPop = new SgPayTypeSelectPop(this, 7);
        payTypeSelectPop.setSgPaySelectListener(this);
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在提交。。");
        registerReceiveInit();
    }

    protected void initEvent() {
        applyFaceIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single-image picker without cropping. The original is shown at once, but faceImg
                // is set only after compression calls back.
                RxGalleryFinal
                        .with(ProviderApplyActivity.this)
                        .image()
                        .radio()
                        .crop(false)
                        .imageLoader(ImageLoaderType.GLIDE)
                        .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                            @Override
                            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                                ImageCropBean result = imageRadioResultEvent.getResult();
                                Glide.with(ProviderApplyActivity.this).load(result.getOriginalPath()).diskCacheStrategy(DiskCacheStrategy.ALL).into(applyFaceIv);
                                List<String> str = new ArrayList<>();
                                str.add(result.getOriginalPath());
                                new CompressPhotoUtils().CompressPhoto(ProviderApplyActivity.this, str, new CompressPhotoUtils.CompressCallBack() {
                                    @Override
                                    public void success(List<String> list) {
                                        // An empty compression result leaves faceImg unchanged, so
                                        // the earlier cover, or none, is kept.
                                        if (list != null && list.size() > 0) {
                                            faceImg = list.get(0);
                                        }
                                    }
                                });

                            }
                        })
                        .openGallery();
            }
        });

        providerType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type picker exists only after onData has received the types, so taps before
                // that do nothing.
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    } else {
                        // Showing a picker dims the window to 0.7 alpha and hides the keyboard.
                        // The dismiss listener set when the picker was built restores alpha 1.
                        popupWindow.showAtLocation(outerViewOne, Gravity.BOTTOM, 0, 0);
                        popupWindow.setAnimationStyle(-1);
                        backgroundAlpha(0.7f);
                        hideInput();
                    }
                }
            }
        });

        providerTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindowTime != null) {
                    if (popupWindowTime.isShowing()) {
                        popupWindowTime.dismiss();
                    } else {
                        popupWindowTime.showAtLocation(outerViewTime, Gravity.BOTTOM, 0, 0);
                        popupWindowTime.setAnimationStyle(-1);
                        backgroundAlpha(0.7f);
                        hideInput();
                    }
                }
            }
        });

        providerAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address screen opens only while GPS is on. Otherwise a dialog offers the
                // system location settings, and the user has to tap the row again after returning.
                if (GPSUtil.isOPen(ProviderApplyActivity.this)) {
                    IntentTools.startProviderAddress(ProviderApplyActivity.this);
                } else {
                    final SelfDialog selfDialog = new SelfDialog(ProviderApplyActivity.this);
                    selfDialog.setMessage("为了定位的精准，请打开GPS定位");

                    selfDialog.setYesOnclickListener("确认", new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {

                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                            selfDialog.dismiss();

                        }
                    });
                    selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            selfDialog.dismiss();
                        }
                    });
                    selfDialog.show();
                }

            }
        });

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Positions below bmp.size() are existing images, and the position equal to
                // bmp.size() opens the picker. With three images, tapping position 3 opens the
                // gallery, while tapping 1 opens the viewer at index 1.
                if ((arg2) == bmp.size()) {
                    // Total limit. The current images are passed as selected and count toward it.
                    int maxSize = 9;
                    RxGalleryFinal
                            .with(ProviderApplyActivity.this)
                            .image()
                            .multiple()
                            .maxSize(maxSize)
                            .selected(bmp)
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                    List<MediaBean> result = imageMultipleResultEvent.getResult();
                                    // The picker returns the whole selection, preselected images
                                    // included, so bmp is replaced rather than appended to. The
                                    // counter then reads, for example, 4/9张.
                                    bmp.clear();
                                    bmp.addAll(result);
                                    gridAdapter.setBitmaps(bmp);
                                    imageCount.setText(bmp.size() + "/9张");
                                }
                            })
                            .openGallery();
                } else {
                    // Passes the original paths of all images plus the tapped index, so the viewer
                    // can start at that image.
                    ArrayList<String> images = new ArrayList<>();
                    for (int i = 0; i < bmp.size(); i++) {
                        images.add(bmp.get(i).getOriginalPath());
                    }
                    Intent intent = new Intent(ProviderApplyActivity.this, ScanImageActivity.class);
                    intent.putStringArrayListExtra("images", images);
                    intent.putExtra("index", arg2);
                    startActivity(intent);
                }
            }
        });

        confirmChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order and stop at the first failure with a toast: cover,
                // shop name, phone, contact name, type, hours, brief, address, and finally at
                // least one detail image. Each text field that passes is copied into its field as
                // it is checked.
                if (faceImg != null && !faceImg.equals("")) {
                    if (applyName.getText().toString().equals("")) {
                        Toast.makeText(ProviderApplyActivity.this, "请输入商铺名称", Toast.LENGTH_SHORT).show();
                    } else {
                        name = applyName.getText().toString();
                        if (applyPhone.getText().toString().equals("")) {
                            Toast.makeText(ProviderApplyActivity.this, "请输入联系电话", Toast.LENGTH_SHORT).show();
                        } else {
                            mobile = applyPhone.getText().toString();
                            if (applyUsername.getText().toString().equals("")) {
                                Toast.makeText(ProviderApplyActivity.this, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
                            } else {
                                contacts = applyUsername.getText().toString();
                                // type is preset to the first entry by initPopupType, so this
                                // check fails only while no type list has loaded or the list was
                                // empty.
                                if (type.equals("")) {
                                    Toast.makeText(ProviderApplyActivity.this, "请选择商家类型", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (providerdata.equals("")) {
                                        Toast.makeText(ProviderApplyActivity.this, "请选择营业时间", Toast.LENGTH_SHORT).show();
                                    } else {
                                        workTime = providerdata;
                                        if (editText.getText().toString().equals("")) {
                                            Toast.makeText(ProviderApplyActivity.this, "请输入店铺简介", Toast.LENGTH_SHORT).show();
                                        } else {
                                            brief = editText.getText().toString();
                                            // An address counts as chosen only when both the
                                            // picked place and its image path are present.
                                            if (poiItem != null && !StringTools.isNullOrEmpty(positionImg)) {
                                                if (bmp.size() == 0) {
                                                    Toast.makeText(ProviderApplyActivity.this, "请选择详情图片", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    // The submit dialog appears here. It is closed by
                                                    // the save response or by the later failure branches
                                                    // that check for it.
                                                    dialog.show();
                                                    // First step of the chain: the cover file is
                                                    // uploaded on a worker thread, and the result goes
                                                    // to the FACEUPLOAD case.
                                                    ThreadUtil.execute(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            String url = UrlRes.getInstance().getUrl() + "api/public/upload.json";
                                                            File file = new File(faceImg);
                                                            // Inside this runnable the local UploadBean shadows
                                                            // the field of the same name. The File above was
                                                            // built from the field's path before the shadowing.
                                                            UploadBean faceImg = HttpUtil.postUploadImg(ProviderApplyActivity.this, url, file, 5);
                                                            android.os.Message message = handler.obtainMessage();
                                                            message.obj = faceImg;
                                                            message.what = FACEUPLOAD;
                                                            handler.sendMessage(message);
                                                        }
                                                    });

                                                }
                                            } else {
                                                Toast.makeText(ProviderApplyActivity.this, "请选择地址", Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    Toast.makeText(ProviderApplyActivity.this, "请选择封面图片", Toast.LENGTH_SHORT).show();
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the typed length against 160, for example 45/160. This listener only
                // displays the count; it does not cut the text.
                wordNumb.setText(s.length() + "/" + 160);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Third step, called from onData once the city id is known. It compresses every detail image,
     * uploads them together on a worker thread and posts the list to IMAGEUPLOAD.
     */
    private void upload() {
        List<String> str = new ArrayList<>();
        for (int i = 0; i < bmp.size(); i++) {
            str.add(bmp.get(i).getOriginalPath());
        }

        new CompressPhotoUtils().CompressPhoto(ProviderApplyActivity.this, str, new CompressPhotoUtils.CompressCallBack() {
            @Override
            public void success(List<String> list) {
                // One File per compressed path, in the order the compressor returned them.
                final File[] files = new File[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    files[i] = new File(list.get(i));
                }
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        List<UploadBean> uploadBeen = OkHttpJson.uploadImg(ProviderApplyActivity.this, files, 5);
                        android.os.Message message = handler.obtainMessage();
                        message.what = IMAGEUPLOAD;
                        message.obj = uploadBeen;
                        handler.sendMessage(message);
                    }
                });
            }
        });

    }

    /**
     * Gives the grid adapter the same bmp instance with a limit of 9, so later updates reach the
     * grid through setBitmaps. It also builds the submit dialog and the hours picker.
     */
    protected void initData() {
        bmp = new ArrayList<>();
        gridAdapter = new GongQiuGridAdapter(this, bmp, 9);
        mGridView.setAdapter(gridAdapter);
        dialog = DialogFacory.getInstance().createRunDialog(this, "正在提交。。");
        initPopupTime();
    }

    /**
     * Receives every controller response and tells them apart by flag. The flags cover the type
     * list, the city lookup, the save, the WeChat and Alipay orders and the wallet order.
     */
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        if (flag == HttpConfig.getProviderType.getType()) {
            ProviderTypeBean result1 = (ProviderTypeBean) result;
            if (result1.getStatus() == 1) {
                List<ProviderTypeBean.DataBean> data = result1.getData();
                // Building the picker also presets type and itemType to the first entry.
                initPopupType(data);
            } else {
                Toast.makeText(this, result1.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.getProvinceAndCityByLocation.getType()) {
            try {
                ProvinceAndCityLocationBean model = (ProvinceAndCityLocationBean) result;
                if (model.getStatus() == 1) {
                    ProvinceAndCityLocationBean.DataBean data = model.getData();
                    // Step 3 of submit: the city id is known, so the detail-image upload starts.
                    // Any status other than 1 closes the submit dialog and stops the chain here.
                    cityId = data.getCity().getId();
                    upload();
                } else {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Toast.makeText(ProviderApplyActivity.this, "无法获取城市定位信息，请稍后再试。。。", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception E) {
                Logger.e("exception" + E.getMessage());
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

        } else if (flag == HttpConfig.providerSave.getType()) {
            ProviderPriceBean priceBean = (ProviderPriceBean) result;
            // The save ends the submit chain, so the dialog closes before either outcome is
            // handled.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (priceBean.getStatus() == 1) {
                ProviderPriceBean.DataBean data = priceBean.getData();
                // A price of "0" needs no payment: the application is done and the detail screen
                // opens. Any other price, for example 100, opens the pay-type pop labelled 100元.
                if (data.getPrice().equals("0")) {
                    providerId = data.getProviderId();
                    Toast.makeText(this, "入驻成功", Toast.LENGTH_SHORT).show();
                    IntentTools.startProviderDetail(this, providerId);
                    finish();
                } else {
                    providerId = data.getProviderId();
                    payTypeSelectPop.initPopup(data.getPrice() + "元", true);
                }
            } else {
                Toast.makeText(this, priceBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.wxProvider.getType()) {
            BuyWxBean wxBean = (BuyWxBean) result;
            // Builds a WeChat pay request from the server's prepay fields and keeps batchId for
            // the later poll. The outcome comes back through the weixinpay or deleteweixinpay
            // broadcast, not through this method.
            if (wxBean.getStatus() == 1) {
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                BuyWxBean.DataBean wxBeanData = wxBean.getData();
                batchId = wxBeanData.getBatchId();
                BuyWxBean.DataBean.PayUrlBean wxData = wxBeanData.getPayUrl();
                api.registerApp("YOUR_WECHAT_APP_ID");
                PayReq payReq = new PayReq();
                payReq.appId = "YOUR_WECHAT_APP_ID";
                payReq.partnerId = wxData.getPartnerid();
                payReq.prepayId = wxData.getPrepayid();
                payReq.packageValue = wxData.getPackageX();
                payReq.nonceStr = wxData.getNoncestr();
                payReq.timeStamp = String.valueOf(wxData.getTimestamp());
                payReq.sign = wxData.getSign();
                api.sendReq(payReq);
            } else {
                // runDialog was shown in commodityOnClick for WeChat, so it closes when the order
                // fails.
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
                Toast.makeText(this, wxBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.alipayProvider.getType()) {
            BuyApayBean apayBean = (BuyApayBean) result;
            if (apayBean.getStatus() == 1) {
                final BuyApayBean.DataBean data = apayBean.getData();
                batchId = data.getBatchId();
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread
                // and posts the result map to ALIPAYTRUE.
                final Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(ProviderApplyActivity.this);
                        Map<String, String> result = alipay.payV2(data.getPayUrl(), true);
                        android.os.Message msg = new android.os.Message();
                        msg.what = ALIPAYTRUE;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                Toast.makeText(this, apayBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.addOrderPay.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // The wallet order's data serves both as batchId for the status poll and as the
                // order id given to the password pop.
                batchId = resultBean.getData();
                sgWalletPassWordPayPop = new SgWalletPassWordPayPop(this, 7, resultBean.getData());
                sgWalletPassWordPayPop.setSgWalletPassWordListener(this);
                sgWalletPassWordPayPop.initPopup();
                sgWalletPassWordPayPop.tab1OnClick();
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Maps the pay-type pop's choice to an order request: 2 is WeChat, 1 is Alipay, 0 is the
     * wallet, and other values do nothing. Only the WeChat path shows runDialog.
     */
    @Override
    public void commodityOnClick(int payType) {
        if (payType == 2) {
            if (runDialog != null && !runDialog.isShowing()) {
                runDialog.show();
            }
            ServiceController.getInstance().wxProvider(this, providerId);
        } else if (payType == 1) {
            ServiceController.getInstance().alipayProvider(this, providerId);
        } else if (payType == 0) {
            MainController.getInstance().addOrderPay(this, 7, providerId, null, null);
        }
    }

    @Override
    public void popIsDismiss() {

    }

    /**
     * Builds the type picker from the server list. The wheel shows each value, scrolling updates
     * itemType, and confirm maps itemType back to an id. Before any scroll, the first entry is
     * both selected and already stored in type.
     */
    private void initPopupType(final List<ProviderTypeBean.DataBean> data) {
        popupWindow = new PopupWindow(this);
        outerViewOne = LayoutInflater.from(this).inflate(
                R.layout.sm_dialog_customer_service, null);
        TextView quxiao = (TextView) outerViewOne.findViewById(R.id.quxiao);
        TextView wanchen = (TextView) outerViewOne.findViewById(R.id.wanchen);
        com.velmelio.app.android.velmelio.android.ui.shopping.Utils.WheelView wv = (com.velmelio.app.android.velmelio.android.ui.shopping.Utils.WheelView) outerViewOne.findViewById(R.id.wheelView);
        TextView title = ((TextView) outerViewOne.findViewById(com.base.view.R.id.title));
        title.setText("请选择商家类型");
        List<String> stringList = new ArrayList<String>();
        for (int i = 0; i < data.size(); i++) {
            stringList.add(data.get(i).getValue());
            if (i == 0) {
                itemType = data.get(i).getValue();
                type = data.get(i).getId();
            }
        }
        wv.setOffset(1);
        wv.setItems(stringList);
        wv.setSeletion(0);
        wv.setOnWheelViewListener(new com.velmelio.app.android.velmelio.android.ui.shopping.Utils.WheelView.OnWheelViewListener() {

            @Override
            public void onSelected(int selectedIndex, String item) {
                itemType = item;
            }
        });
        wanchen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    providerTypeTv.setText(itemType);
                    providerTypeTv.setTextColor(getResources().getColor(R.color.shop_title_color));
                    // Types are matched by their text, so when two types share a value, the first
                    // one's id is used.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getValue().equals(itemType)) {
                            type = data.get(i).getId();
                            break;
                        }

                    }
                    popupWindow.dismiss();
                }
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.setContentView(outerViewOne);
        popupWindow.setFocusable(true);// 设置允许在外点击消失
        ColorDrawable dw = new ColorDrawable(this.getResources().getColor(R.color.popup));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        // Height is one third of the screen height, for example 640 px on a 1920 px screen.
        popupWindow.setHeight(ScreenUtils.getScreenH(this) * 1 / 3);
        popupWindow.setWidth(ScreenUtils.getScreenW(this));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);

            }
        });
    }

    /**
     * Builds the hours picker with a begin wheel and an end wheel. Each wheel's change listener
     * keeps beginsTR or endTR in step with its position, and confirm joins the two into
     * providerdata.
     */
    private void initPopupTime() {
        popupWindowTime = new PopupWindow(this);
        outerViewTime = LayoutInflater.from(this).inflate(
                R.layout.service_dialog_tiem, null);
        TextView quxiao = (TextView) outerViewTime.findViewById(R.id.quxiao);
        TextView wanchen = (TextView) outerViewTime.findViewById(R.id.wanchen);
        TextView title = ((TextView) outerViewTime.findViewById(com.base.view.R.id.title));
        title.setText("请选择营业时间");
        wvBegin = (WheelView) outerViewTime.findViewById(R.id.begin_wv);
        wvEnd = (WheelView) outerViewTime.findViewById(R.id.end_wv);
        initBegin();
        initEnd();
        wvBegin.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Restyles the wheel's views so the label at the current position is drawn large
                // and coloured.
                String currentText = (String) beginAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, beginAdapter);
                beginsTR = "" + arry_begin.get(wheel.getCurrentItem());
            }
        });

        wvBegin.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) beginAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, beginAdapter);
            }
        });
        wvEnd.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) endAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, endAdapter);
                endTR = "" + arry_End.get(wheel.getCurrentItem());
            }
        });

        wvEnd.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) endAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, endAdapter);
            }
        });
        wanchen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindowTime.isShowing()) {
                    // Joins the two labels with 到, so 07:00 and 17:00 give 07:00到17:00. Only this
                    // button sets providerdata.
                    providerdata = beginsTR + "到" + endTR;
                    providerTimeTv.setText(providerdata);
                    providerTimeTv.setTextColor(getResources().getColor(R.color.shop_title_color));
                    popupWindowTime.dismiss();
                }
            }
        });

        quxiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popupWindowTime.isShowing()) {
                    popupWindowTime.dismiss();
                }
            }
        });
        popupWindowTime.setContentView(outerViewTime);
        popupWindowTime.setFocusable(true);// 设置允许在外点击消失
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.popup));
        popupWindowTime.setBackgroundDrawable(dw);
        popupWindowTime.setOutsideTouchable(true);
        popupWindowTime.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindowTime.setWidth(ScreenUtils.getScreenW(this));
        popupWindowTime.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Fills 25 labels from 00:00 through 24:00, padding hours below 10 with a zero, so 5 gives
     * 05:00. The wheel starts at index 7, 07:00, so beginsTR has a value even if the wheel is
     * never moved.
     */
    private void initBegin() {
        arry_begin.clear();
        for (int i = 0; i <= 24; i++) {
            String tr = "";
            if (i < 10) {
                tr = "0" + i + ":00";
            } else {
                tr = i + ":00";
            }
            arry_begin.add(tr);

        }
        beginAdapter = new CalendarTextAdapter(this, arry_begin, 7, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        wvBegin.setVisibleItems(5);
        wvBegin.setViewAdapter(beginAdapter);
        wvBegin.setCurrentItem(7);
        beginsTR = "" + arry_begin.get(7);
        setTextViewStyle(beginsTR, beginAdapter);
    }

    /**
     * Same labels as initBegin, with the wheel starting at index 17, 17:00, which becomes endTR's
     * initial value.
     */
    private void initEnd() {
        arry_End.clear();
        for (int i = 0; i <= 24; i++) {
            String tr = "";
            if (i < 10) {
                tr = "0" + i + ":00";
            } else {
                tr = i + ":00";
            }
            arry_End.add(tr);
        }
        endAdapter = new CalendarTextAdapter(this, arry_End, 17, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        wvEnd.setVisibleItems(5);
        wvEnd.setViewAdapter(endAdapter);
        wvEnd.setCurrentItem(17);
        endTR = "" + arry_begin.get(17);
        setTextViewStyle(endTR, endAdapter);
    }

    /**
     * Walks the text views the adapter reports. The one whose text equals the given label gets
     * MAX_TEXT_SIZE and the title colour; all others get MIN_TEXT_SIZE and the grey comment
     * colour.
     */
    public void setTextViewStyle(String curriteItemText, CalendarTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(MAX_TEXT_SIZE);
                textvew.setTextColor(getResources().getColor(R.color.shop_title_color));
            } else {
                textvew.setTextSize(MIN_TEXT_SIZE);
                textvew.setTextColor(getResources().getColor(R.color.comment_color_2));
            }
        }
    }

    /**
     * Wheel adapter over a list of hour labels. The count and text come from the list, while
     * views, sizes and the starting item are passed on to AbstractWheelTextAdapter.
     */
    private class CalendarTextAdapter extends AbstractWheelTextAdapter {
        ArrayList<String> list;

        protected CalendarTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_birth_year, R.id.tempValue, currentItem, maxsize, minsize);
            this.list = list;
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            String str = "" + list.get(index);
            return str;
        }
    }

    /**
     * Progress dialog for WeChat payment, separate from dialog, which covers submission.
     */
    private Dialog runDialog;
    /**
     * Set by whichever order response came last, then read by payStatusThread.
     */
    private String batchId;

    /**
     * Called by the wallet pop once the password is accepted. It continues with the same check
     * that follows an Alipay success.
     */
    @Override
    public void passwordTrueOnClick() {
        wxCheck();
    }

    /**
     * Sets the alpha of the whole window: 0.7 dims the form while a picker is open, and 1 restores
     * it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private InputMethodManager methodManager;

    /**
     * With no focused view, getCurrentFocus returns null, and the resulting exception is caught,
     * so the call then does nothing.
     */
    private void hideInput() {
        try {
            methodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            methodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private SgWalletPassWordPayPop sgWalletPassWordPayPop;

    /**
     * Runs JsonUitl.weiXinCheck on a worker thread and hands its NoResultBean to the WEIXINCHECK
     * case.
     */
    private void wxCheck() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                NoResultBean aBoolean = JsonUitl.weiXinCheck(ProviderApplyActivity.this);
                android.os.Message message = handler.obtainMessage();
                message.obj = aBoolean;
                message.what = WEIXINCHECK;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Asks once for the payment status of batchId on a worker thread. The PAYSTATUS case decides
     * whether the application is complete.
     */
    private void payStatusThread() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                PaySuccess showSuccessBean = StaticJson.payStatus(ProviderApplyActivity.this, batchId);
                android.os.Message message = handler.obtainMessage();
                message.obj = showSuccessBean;
                message.what = PAYSTATUS;
                handler.sendMessage(message);
            }
        });
    }

    ProviderReceiver providerReceiver;

    /**
     * Listens for the two broadcast actions that end a WeChat payment. It is registered from
     * initView and removed in onDestroy.
     */
    private void registerReceiveInit() {
        providerReceiver = new ProviderReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("weixinpay");
        filter.addAction("deleteweixinpay");
        registerReceiver(providerReceiver, filter);
    }

    public class ProviderReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            popupWindow.dismiss();
            // weixinpay closes runDialog and starts the status poll; deleteweixinpay only closes
            // runDialog.
            if (action.equals("weixinpay")) {
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
                payStatusThread();
            } else if (action.equals("deleteweixinpay")) {
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
            }

        }
    }

    private AddressResultBean addressResultBean;
    private PoiItem poiItem;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads only an OK result for request code 1000. The picked place supplies the image path,
        // the PoiItem used for the city lookup, the title shown as the address, and the
        // coordinates as strings.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            addressResultBean = data.getParcelableExtra("poi");
            positionImg = addressResultBean.getImgFile();
            poiItem = addressResultBean.getPoiItem();
            addressData = addressResultBean.getPoiItem().getTitle();
            lat = "" + addressResultBean.getPoiItem().getLatLonPoint().getLatitude();
            lng = "" + addressResultBean.getPoiItem().getLatLonPoint().getLongitude();
            providerAddressTv.setTextColor(getResources().getColor(R.color.main_color));
            providerAddressTv.setText(addressResultBean.getPoiItem().getTitle());
        }
    }

    /**
     * Label sizes used by setTextViewStyle and passed to both wheel adapters: the current hour is
     * drawn at 18, the others at 16.
     */
    private final int MAX_TEXT_SIZE = 18;
    private final int MIN_TEXT_SIZE = 16;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration done in initView through registerReceiveInit.
        unregisterReceiver(providerReceiver);
    }
}
