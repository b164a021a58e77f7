/*
 * Edits an existing provider record that arrives in the intent extra "data" and submits the
 * changes. onCreate runs initView, initData and initEvent in that order: initView requests the
 * type list, initData fills the form, the photo list bmp and the hours picker, and initEvent
 * attaches the handlers. On confirm the form is validated, new local photos are compressed and
 * uploaded on a worker thread, and handler merges the returned URLs before calling
 * ServiceController.update. Answers arrive in onData, which builds the type picker, stores the
 * city id, or returns the updated record.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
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

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.base.platform.utils.android.Logger;
import com.base.view.view.dialog.factory.DialogFacory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseCallBack;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.ScanImageActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgPayTypeSelectPop;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.OkHttpJson;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.ProvinceAndCityLocationBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.adapter.ProviderChangeGridAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.AddressResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderMyBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderTypeBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.ScreenUtils;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.SelfDialog;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.PhotoSeleteBean;
import com.velmelio.app.android.velmelio.android.ui.utilsview.NoScrollGridView;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.controller.ServiceController;
import com.velmelio.app.android.velmelio.utils.android.CompressPhotoUtils;
import com.velmelio.app.android.velmelio.utils.android.GPSUtil;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;
import com.velmelio.app.android.velmelio.utils.android.widget.OnWheelChangedListener;
import com.velmelio.app.android.velmelio.utils.android.widget.OnWheelScrollListener;
import com.velmelio.app.android.velmelio.utils.android.widget.WheelView;
import com.velmelio.app.android.velmelio.utils.android.widget.adapters.AbstractWheelTextAdapter;
import com.velmelio.app.android.velmelio.utils.net.HttpUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Extends BaseCallBack, whose onData receives the answers to the ServiceController requests that
 * pass this activity as the callback.
 */
public class ProviderChangeActivity extends BaseCallBack {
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
    public  SgPayTypeSelectPop payTypeSelectPop;
    /**
     * Logo value sent with each update. It is filled from the record's logo and replaced after a
     * successful face upload. Confirm refuses to submit while it is null or empty.
     */
    private String faceImg = "";
    private ProviderChangeGridAdapter gridAdapter;
    /**
     * Photos shown in the grid. Each entry is either a remote URL (isLocal false) or a gallery
     * pick (isLocal true). The list is static, so every instance shares it; initData replaces it
     * with a new list and hands that list to the grid adapter.
     */
    public static List<PhotoSeleteBean> bmp;
    /**
     * Type popup. It stays null until the type list arrives in onData, and the type row's click
     * handler does nothing while it is null.
     */
    private PopupWindow popupWindow;
    private PopupWindow popupWindowTime;
    private InputMethodManager methodManager;
    private View outerViewOne;
    private View outerViewTime;
    /**
     * Hour labels for the start wheel, filled by initBegin. arry_End holds the same labels for the
     * end wheel.
     */
    private ArrayList arry_begin = new ArrayList();
    private CalendarTextAdapter beginAdapter;
    ArrayList arry_End= new ArrayList();
    private CalendarTextAdapter endAdapter;
    /**
     * beginsTR and endTR hold the current labels of the two wheels. They change on every wheel
     * move but are joined into workTime only when the time popup is confirmed.
     */
    private String beginsTR;
    private String endTR;
    /**
     * These strings are the values sent to update. Each starts empty and is filled from the record
     * in initData, from the form in the confirm handler, from the pickers, or from the address
     * result.
     */
    private String providerdata = "";
    private String positionImg = "";
    private String name = "";
    private String mobile = "";
    private String workTime = "";
    private String brief = "";
    private String cityId = "";
    private String addressData = "";
    private String type = "";
    private String briefImg = "";
    private String contacts = "";
    private String lng = "";
    private String lat = "";
    /**
     * Assigned only in initData from the record's lat and lng. Confirm requires it to be non-null.
     */
    private LatLng lL;
    private PoiItem poiItem;
    /**
     * Message codes for handler: IMAGEUPLOAD carries the list of detail-photo upload answers,
     * FACEUPLOAD carries a single logo upload answer.
     */
    private final int IMAGEUPLOAD = 2;
    private final int FACEUPLOAD = 3;
    /**
     * Progress dialog shown on confirm. It is dismissed when the photo upload fails or when the
     * update answer arrives.
     */
    Dialog dialog;
    /**
     * The record being edited. Its id is sent with every update, so both submit paths expect it to
     * be non-null.
     */
    private ProviderMyBean.DataBean data;
    WheelView wvBegin;
    WheelView wvEnd;
    /**
     * Created on the main thread together with the activity, so handleMessage runs there and may
     * touch views. The worker threads in initEvent and upload only post their results to it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case IMAGEUPLOAD:
                    List<UploadBean> uploadBeen = (List<UploadBean>) msg.obj;
                    // A null or empty list counts as a failed upload: the dialog is closed, a
                    // toast is shown, and update is not sent.
                    if (uploadBeen != null && uploadBeen.size() > 0) {
                        // Builds briefImg from the remote photos' URLs in grid order, then appends
                        // the returned upload values. Example: bmp holds [remote a.jpg, remote
                        // b.jpg, local] and the upload returns c.jpg. The first loop gives
                        // "a.jpg,b.jpg" and the second gives "a.jpg,b.jpg,c.jpg".
                        String gcover = "";
                        for (int i = 0; i < bmp.size(); i++) {
                            if (!bmp.get(i).isLocal()) {
                                String data = bmp.get(i).getUrl();
                                if (i == 0) {
                                    gcover = data;
                                } else {
                                    gcover = gcover + "," + data;
                                }
                            }
                        }
                        for (int i = 0; i < uploadBeen.size(); i++) {
                            String data = uploadBeen.get(i).getData();
                            // The empty check keeps a leading comma off when no remote photo came
                            // before.
                            if (gcover.equals("")) {
                                gcover = data;
                            } else {
                                gcover = gcover + "," + data;
                            }
                        }
                        briefImg = gcover;
                        Log.e("输出", "handleMessage: " + faceImg + "  " + name
                                + "  " + mobile + "    " + workTime + "  " + brief + "  " + cityId + "  "
                                + addressData + "  " + lng + "  " + lat + "  " + positionImg + "  " + briefImg + "  " + contacts);
                        // data here is the activity's record field, not the loop locals above. The
                        // answer to this update arrives in onData under providerUpdate.
                        ServiceController.getInstance().update(ProviderChangeActivity.this, data.getId(), faceImg, name, mobile, workTime, brief, cityId, addressData, lng, lat,
                                type, positionImg, briefImg, contacts);
                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(ProviderChangeActivity.this,"图片上传失败",Toast.LENGTH_SHORT).show();
                    }
                    break;
                case FACEUPLOAD:
                    UploadBean uploadBean = (UploadBean) msg.obj;
                    // faceImg keeps its previous value until the upload answers with status 1.
                    // Only then is it replaced by the returned value.
                    if (uploadBean.getStatus() == 1) {
                        faceImg = uploadBean.getData();
                    } else {
                        Toast.makeText(ProviderChangeActivity.this, uploadBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * ButterKnife.bind must run before the init methods, because all of them use the bound fields.
     * initData creates bmp, gridAdapter and the hours popup, which the handlers registered in
     * initEvent later read.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_activity_provider_apply);
        ButterKnife.bind(this);
        title.setText("修改资料");
        confirmChange.setText("确认修改");
        initView();
        initData();
        initEvent();
    }

    /**
     * Requests the provider type list, whose answer in onData builds the type popup. Also wires
     * the back button and sets the label colors.
     */
    protected void initView() {
        ServiceController.getInstance().getProviderType(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在提交。。");
        providerTimeTv.setTextColor(getResources().getColor(R.color.shop_title_color));
        providerTypeTv.setTextColor(getResources().getColor(R.color.shop_title_color));
    }

    protected void initEvent() {
        // Picks a single image without cropping and shows it at once in applyFaceIv. It then
        // compresses the image and uploads the first compressed file on a worker thread; the
        // answer reaches handler as FACEUPLOAD. faceImg changes only when that answer arrives, so
        // a confirm pressed earlier submits the previous logo.
        applyFaceIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxGalleryFinal.with(ProviderChangeActivity.this)
                        .image()
                        .radio()
                        .crop(false)
                        .imageLoader(ImageLoaderType.GLIDE)
                        .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                            @Override
                            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                                ImageCropBean result = imageRadioResultEvent.getResult();
                                Glide.with(ProviderChangeActivity.this).load(result.getOriginalPath()).diskCacheStrategy(DiskCacheStrategy.ALL).into(applyFaceIv);
                                List<String> imagePaths = new ArrayList<>();
                                imagePaths.add(result.getOriginalPath());
                                new CompressPhotoUtils().CompressPhoto(ProviderChangeActivity.this, imagePaths, new CompressPhotoUtils.CompressCallBack() {
                                    @Override
                                    public void success(List<String> list) {
                                        // If compression returns null or an empty list, the upload
                                        // is skipped and faceImg stays unchanged.
                                        if (list != null && list.size() > 0) {
                                            final String facePath = list.get(0);
                                            ThreadUtil.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    String uris = UrlRes.getInstance().getUrl() + "api/public/upload.json";
                                                    File file = new File(facePath);
                                                    UploadBean uploadBean = HttpUtil.postUploadImg(ProviderChangeActivity.this,uris, file,5);
                                                    Message message = handler.obtainMessage();
                                                    message.obj = uploadBean;
                                                    message.what = FACEUPLOAD;
                                                    handler.sendMessage(message);
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        }).openGallery();
            }
        });

        // Toggles the type popup. Showing it dims the window to 0.7 and hides the keyboard; the
        // popup's dismiss listener restores alpha 1.
        providerType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    } else {
                        popupWindow.showAtLocation(outerViewOne, Gravity.BOTTOM, 0, 0);
                        popupWindow.setAnimationStyle(-1);
                        backgroundAlpha(0.7f);
                        hideInput();
                    }
                }
            }
        });
        providerAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With GPS on, opens the address picker, whose answer comes back through
                // onActivityResult. Otherwise asks the user to open the location settings.
                if (GPSUtil.isOPen(ProviderChangeActivity.this)) {
                    IntentTools.startProviderAddress(ProviderChangeActivity.this);
                } else {
                    final SelfDialog selfDialog = new SelfDialog(ProviderChangeActivity.this);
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
        providerTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the hours popup. initData always builds it, so this null check passes
                // once onCreate has run.
                if (popupWindowTime != null) {
                    if (popupWindowTime.isShowing()) {
                        popupWindowTime.dismiss();
                    } else {
                        popupWindowTime.showAtLocation(outerViewTime, Gravity.BOTTOM, 0, 0);
                        popupWindowTime.setAnimationStyle(-1);
                        // 设置背景颜色变暗
                        backgroundAlpha(0.7f);
                        hideInput();
                    }
                }
            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to bmp.size(), one past the last photo, is treated as the add
                // cell. Any other position opens the image viewer.
                if (position == bmp.size()) {
                    List<MediaBean> local = new ArrayList<MediaBean>();
                    for (int i = 0; i < bmp.size(); i++) {
                        if (bmp.get(i).isLocal()) {
                            local.add(bmp.get(i).getMediaBean());
                        }
                    }
                    // size is the gallery's total limit, which includes the preselected local
                    // photos: the free slots out of 9 plus the local photos already picked.
                    // Example: 3 remote and 2 local give 9 - 5 + 2 = 6; the 2 preselected photos
                    // count toward that, so 4 more can be added. With more than 9 photos the limit
                    // is 0.
                    int size;
                    if ((9 - bmp.size()) >= 0) {
                        size = (9 - bmp.size()) + local.size();
                    } else {
                        size = 0;
                    }
                    RxGalleryFinal.with(ProviderChangeActivity.this)
                            .image()
                            .multiple()
                            .maxSize(size)
                            .selected(local)
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                    List<MediaBean> result = imageMultipleResultEvent.getResult();
                                    // Each gallery result is appended unless a local photo with
                                    // the same original path is already in bmp. Entries are only
                                    // added here; removal goes through deleteImage.
                                    for (int i = 0; i < result.size(); i++) {
                                        boolean b = true;
                                        for (int j = 0; j < bmp.size(); j++) {
                                            if (bmp.get(j).isLocal()) {
                                                if (bmp.get(j).getMediaBean().getOriginalPath().equals(result.get(i).getOriginalPath())) {
                                                    b = false;
                                                    break;
                                                }
                                            }
                                        }
                                        if (b) {
                                            bmp.add(new PhotoSeleteBean(true, result.get(i)));
                                        }
                                    }
                                    gridAdapter.setBitmaps(bmp);
                                    imageCount.setText(bmp.size() + "/9张");
                                }
                            })
                            .openGallery();

                } else {
                    // The viewer receives one path per photo, in grid order. Local photos are
                    // passed by file path and remote ones get the picture base URL as a prefix, so
                    // position points at the tapped photo.
                    ArrayList<String> images = new ArrayList<>();
                    for (int i = 0; i < bmp.size(); i++) {
                        if (bmp.get(i).isLocal()) {
                            images.add(bmp.get(i).getMediaBean().getOriginalPath());
                        } else {
                            images.add(UrlRes.getInstance().getPictureUrl() + bmp.get(i).getUrl());
                        }
                    }
                    Intent intent = new Intent(ProviderChangeActivity.this, ScanImageActivity.class);
                    intent.putStringArrayListExtra("images", images);
                    intent.putExtra("index", position);
                    startActivity(intent);
                }
            }
        });
        // Checks the fields in a fixed order and shows the toast for the first one that fails. The
        // assignments inside the conditions store name, mobile, contacts and brief once the check
        // before each has passed. toString never returns null, so each != null is always true and
        // only the emptiness test decides. Reaching the last branch therefore means all four
        // values are set.
        confirmChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (faceImg == null || faceImg.equals("")) {
                    Toast.makeText(ProviderChangeActivity.this, "请选择封面图片", Toast.LENGTH_SHORT).show();
                } else if (applyName.getText().toString().equals("")) {
                    Toast.makeText(ProviderChangeActivity.this, "请输入商铺名称", Toast.LENGTH_SHORT).show();
                } else if ((name = applyName.getText().toString()) != null && applyPhone.getText().toString().equals("")) {
                    Toast.makeText(ProviderChangeActivity.this, "请输入联系电话", Toast.LENGTH_SHORT).show();
                } else if ((mobile = applyPhone.getText().toString()) != null && applyUsername.getText().toString().equals("")) {
                    Toast.makeText(ProviderChangeActivity.this, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
                } else if ((contacts = applyUsername.getText().toString()) != null && workTime.equals("")) {
                    Toast.makeText(ProviderChangeActivity.this, "请选择营业时间", Toast.LENGTH_SHORT).show();
                } else if (editText.getText().toString().equals("")) {
                    Toast.makeText(ProviderChangeActivity.this, "请输入店铺简介", Toast.LENGTH_SHORT).show();
                } else if ((brief = editText.getText().toString()) != null && lL == null) {
                    Toast.makeText(ProviderChangeActivity.this, "请选择地址", Toast.LENGTH_SHORT).show();
                } else if (bmp.size() == 0) {
                    Toast.makeText(ProviderChangeActivity.this, "请选择详情图片", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog stays up until the upload fails in handler or the update answer
                    // reaches onData.
                    dialog.show();
                    upload();
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length of the brief over 160.
                wordNumb.setText(s.length() + "/160");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // 上传图片
    private void upload() {
        // Only local photos that have a MediaBean are compressed, and they are uploaded together
        // on a worker thread. The list of answers goes to handler as IMAGEUPLOAD, which builds
        // briefImg and sends update. files is sized from the callback's list, not from imagePaths.
        List<String> imagePaths = new ArrayList<>();
        for (int i = 0; i < bmp.size(); i++) {
            if (bmp.get(i).isLocal() && bmp.get(i).getMediaBean() != null) {
                imagePaths.add(bmp.get(i).getMediaBean().getOriginalPath());
            }
        }
        if (imagePaths.size() > 0) {
            new CompressPhotoUtils().CompressPhoto(ProviderChangeActivity.this, imagePaths, new CompressPhotoUtils.CompressCallBack() {
                @Override
                public void success(List<String> list) {
                    final File[] files = new File[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        files[i] = new File(list.get(i));
                    }
                    ThreadUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            List<UploadBean> uploadBeen = OkHttpJson.uploadImg(ProviderChangeActivity.this,files, 5);
                            Message message = handler.obtainMessage();
                            message.what = IMAGEUPLOAD;
                            message.obj = uploadBeen;
                            handler.sendMessage(message);

                        }
                    });
                }
            });
        } else {
            // With nothing to upload, every entry's URL is joined in grid order and update is sent
            // from here. Example: a.jpg and b.jpg give "a.jpg,b.jpg".
            String gcover = "";
            for (int i = 0; i < bmp.size(); i++) {
                String data = bmp.get(i).getUrl();
                if (i == 0) {
                    gcover = data;
                } else {
                    gcover = gcover + "," + data;
                }
            }
            briefImg = gcover;
            ServiceController.getInstance().update(this, data.getId(), faceImg, name, mobile, workTime, brief, cityId, addressData, lng, lat,
                    type, positionImg, briefImg, contacts);
        }
    }

    /**
     * Creates a fresh bmp and an adapter with a limit of 9. If the intent carries a record, copies
     * it into the form and the state fields. The grid and confirm handlers read bmp and
     * gridAdapter, so this must run before either is used.
     */
    protected void initData() {
        bmp = new ArrayList<>();
        gridAdapter = new ProviderChangeGridAdapter(ProviderChangeActivity.this, bmp, 9);
        mGridView.setAdapter(gridAdapter);
        dialog = DialogFacory.getInstance().createRunDialog(this,
                "正在提交。。");
        if (getIntent() != null) {
            data = (ProviderMyBean.DataBean) getIntent().getSerializableExtra("data");
            // Without a record the form stays empty and lL stays null, so confirm cannot pass the
            // address check.
            if (data != null) {
                faceImg = data.getLogo();
                GlideImage.glideInto(this,faceImg,applyFaceIv,2);
                applyName.setText(data.getName());
                applyUsername.setText(data.getContacts());
                applyPhone.setText(data.getMobile());
                providerTypeTv.setText(data.getTypename());
                providerTimeTv.setText(data.getWorkTime());
                workTime = data.getWorkTime();
                positionImg = data.getPositionImg();
                briefImg = data.getBriefImg();
                editText.setText(data.getBrief());
                // The record's brief must be non-null here, because its length is read directly.
                wordNumb.setText(data.getBrief().length() + "/160");
                lat = data.getLat();
                lng = data.getLng();
                // Splits the stored image list on commas and skips empty pieces. So "a.jpg,,b.jpg"
                // gives two remote entries, and an empty string gives none.
                String[] covers = data.getBriefImg().split(",");
                for (String cover : covers) {
                    if (!cover.isEmpty()) {
                        bmp.add(new PhotoSeleteBean(false, cover));
                    }
                }
                gridAdapter.setBitmaps(bmp);
                imageCount.setText(bmp.size() + "/9张");
                // Stores the record's type id as text. initPopupType keeps this value because it
                // is no longer empty.
                type = data.getType()+"";
                // lat and lng must parse as doubles; Double.valueOf throws for anything else.
                lL = new LatLng(Double.valueOf(data.getLat()), Double.valueOf(data.getLng()));
                providerAddressTv.setTextColor(getResources().getColor(R.color.main_color));
                providerAddressTv.setText(data.getAddress());
                addressData = data.getAddress();
                cityId = data.getCityId();
            }
        }
        // The hours popup is built whether or not a record was passed.
        initPopupTime();
    }

    /**
     * Dispatches on flag to the request that answered. A flag that matches none of the three is
     * ignored.
     */
    @Override
    public void onData(Serializable bean, int flag, boolean validity, Object extra, Map<String, Object> toBeSave) {
        if (flag == HttpConfig.getProviderType.getType()) {
            ProviderTypeBean providerTypeBean = (ProviderTypeBean) bean;
            // Status 1 counts as success in every branch; any other status shows the server's
            // message.
            if (providerTypeBean.getStatus() == 1) {
                List<ProviderTypeBean.DataBean> data = providerTypeBean.getData();
                initPopupType(data);
            } else {
                Toast.makeText(this, providerTypeBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.getProvinceAndCityByLocation.getType()) {
            // Any failure while reading the location answer is only logged, and cityId keeps its
            // value.
            try {
                ProvinceAndCityLocationBean model = (ProvinceAndCityLocationBean) bean;
                if (model.getStatus() == 1) {
                    ProvinceAndCityLocationBean.DataBean addressdata = model.getData();
                    cityId = addressdata.getCity().getId();
                }
            } catch (Exception e) {
                Logger.e("exception" + e.getMessage());
            }
        } else if (flag == HttpConfig.providerUpdate.getType()) {
            Log.e("输出", "onData1: " + flag);
            ProviderMyBean providerMyBean = (ProviderMyBean) bean;
            // The dialog is closed on success and failure alike, before the status is checked.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (providerMyBean.getStatus() == 1) {
                // On success, the updated record goes back to the caller under "data" with
                // RESULT_OK.
                Intent data = new Intent();
                data.putExtra("data", providerMyBean.getData());
                setResult(RESULT_OK, data);
                finish();
            } else {
                Toast.makeText(this, providerMyBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Label currently highlighted in the type wheel. Confirm maps it back to an id.
     */
    String itemType = "";

    /**
     * Builds the type popup from the server list. The wheel shows each entry's value. Confirm
     * writes the selected label to the form and looks up its id by value; if values repeat, the
     * first match wins. The popup is a third of the screen tall and full width.
     */
    private void initPopupType(final List<ProviderTypeBean.DataBean> data) {
        popupWindow = new PopupWindow(this);
        outerViewOne = LayoutInflater.from(this).inflate(
                R.layout.sm_dialog_customer_service, null);
        TextView quxiao = (TextView) outerViewOne
                .findViewById(R.id.quxiao);
        TextView wanchen = (TextView) outerViewOne
                .findViewById(R.id.wanchen);
        com.velmelio.app.android.velmelio.android.ui.shopping.Utils.WheelView wv = (com.velmelio.app.android.velmelio.android.ui.shopping.Utils.WheelView) outerViewOne.findViewById(R.id.wheelView);
        TextView titleTV = (TextView) outerViewOne
                .findViewById(com.base.view.R.id.title);
        titleTV.setText("请选择商家类型");
        List<String> stringList = new ArrayList<>();
        // When the type list arrives and no type is set yet, type is set to the first item's id.
        // That id stays until the user confirms another choice.
        for (int i = 0; i < data.size(); i++) {
            stringList.add(data.get(i).getValue());
            if (i == 0) {
                itemType = data.get(i).getValue();
                if (type.equals("")) {
                    type = data.get(i).getId();
                }
            }
        }
        // The wheel starts at index 0, which matches the itemType default set in the loop above.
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
        popupWindow.setFocusable(true);

        //点击返回按钮或者popupwindow的外部区域，自动消失。
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.popup));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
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
     * Builds the opening-hours popup with a start wheel and an end wheel. initBegin and initEnd
     * must run before the listeners are added, because they create the adapters those listeners
     * use. Confirm writes the joined labels into workTime and the form label; cancel or an outside
     * touch leaves workTime unchanged.
     */
    private void initPopupTime() {
        popupWindowTime = new PopupWindow(this);
        outerViewTime = LayoutInflater.from(this).inflate(
                R.layout.service_dialog_tiem, null);
        TextView quxiao = (TextView) outerViewTime
                .findViewById(R.id.quxiao);
        TextView wanchen = (TextView) outerViewTime
                .findViewById(R.id.wanchen);
        TextView titleTV = (TextView) outerViewTime
                .findViewById(com.base.view.R.id.title);
        titleTV.setText("请选择营业时间");
        wvBegin = (WheelView) outerViewTime.findViewById(R.id.begin_wv);
        wvEnd = (WheelView) outerViewTime.findViewById(R.id.end_wv);
        initBegin();
        initEnd();
        wvBegin.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Each change re-highlights the centred label and records it as the start time.
                // The scroll-finished listener below only re-highlights.
                String currentText = (String) beginAdapter
                        .getItemText(wheel.getCurrentItem());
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
                String currentText = (String) beginAdapter
                        .getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, beginAdapter);
            }
        });
        wvEnd.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) endAdapter
                        .getItemText(wheel.getCurrentItem());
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
                String currentText = (String) endAdapter
                        .getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, endAdapter);
            }
        });
        wanchen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindowTime.isShowing()) {
                    // With untouched wheels this joins "07:00" and "17:00" around the separator.
                    providerdata = beginsTR + "到" + endTR;
                    workTime = providerdata;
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
        popupWindowTime.setFocusable(true);
        // 点击返回按钮或者popupwindow的外部区域，自动消失。
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.popup));
        popupWindowTime.setBackgroundDrawable(dw);
        popupWindowTime.setOutsideTouchable(true);
        // This popup's height wraps its content, unlike the type popup, which is fixed at a third
        // of the screen.
        popupWindowTime.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowTime.setWidth(ScreenUtils.getScreenW(this));
        popupWindowTime.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Fills 25 labels from 00:00 to 24:00, padding hours below 10 with a zero: 7 gives "07:00" and
     * 12 gives "12:00". The wheel shows 5 rows and starts at index 7, "07:00".
     */
    private void initBegin() {
        arry_begin.clear();
        for (int i = 0; i <= 24; i++) {
            String tr;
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
     * Fills the end wheel with the same labels and starts it at index 17, "17:00". endTR reads
     * index 17 of arry_begin, which holds the same label as arry_End.
     */
    private void initEnd() {
        arry_End.clear();
        for (int i = 0; i <= 24; i++) {
            String tr;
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
     * Wheel adapter over a list of labels. It takes the item layout, the text view id, the initial
     * item and the two text sizes, and reports the list's size and entries as the wheel's items.
     */
    private class CalendarTextAdapter extends AbstractWheelTextAdapter {
        ArrayList<String> list;

        protected CalendarTextAdapter(Context context, ArrayList<String> list,
                                      int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_birth_year, R.id.tempValue, currentItem,
                    maxsize, minsize);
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
            String str = list.get(index) + "";
            return str;
        }
    }

    /**
     * Walks the text views the adapter currently holds. Those whose text equals the given label
     * are enlarged and darkened; the rest are shrunk and greyed. Matching is by text, so duplicate
     * labels would all be highlighted.
     */
    public void setTextViewStyle(String curriteItemText,
                                 CalendarTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            String currentText = textvew.getText().toString();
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
     * Text sizes for the highlighted row and for the other rows. Both wheel adapters also receive
     * them.
     */
    private final int MAX_TEXT_SIZE = 18;
    private final int MIN_TEXT_SIZE = 16;

    /**
     * Removes the photo at position, then refreshes the count and the grid. position must be a
     * valid index into bmp.
     */
    public void deleteImage(int position) {
        bmp.remove(position);
        imageCount.setText(bmp.size() + "/9张");
        gridAdapter.setBitmaps(bmp);
    }

    /**
     * Sets the whole window's alpha. The popups pass 0.7 when shown, and their dismiss listeners
     * restore 1.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * If no view has focus, getCurrentFocus returns null; the resulting exception is caught and
     * printed, so the call does not fail.
     */
    private void hideInput() {
        try {
            methodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            methodManager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only RESULT_OK with request code 1000, reading an AddressResultBean from the "poi"
     * extra. Stores the position image, the title and the coordinates as text; lL and cityId are
     * not changed here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 1000) {
            AddressResultBean poi = data.getParcelableExtra("poi");
            positionImg = poi.getImgFile();
            poiItem = poi.getPoiItem();
            addressData = poi.getPoiItem().getTitle();
            lat = "" + (poi.getPoiItem().getLatLonPoint().getLatitude());
            lng = "" + (poi.getPoiItem().getLatLonPoint().getLongitude());
            providerAddressTv.setTextColor(getResources().getColor(R.color.main_color));
            providerAddressTv.setText(poi.getPoiItem().getTitle());
        }
    }

    private Dialog runDialog;
}
