/*
 * Shows a user's real-name verification screen and, while the account is unverified, collects a
 * name, a phone number, three identity photos and an address and submits them. At start it
 * requests the current status, which arrives in onData and sets isPass; the photo slots and the
 * submit area react only when isPass is 0. Each picked photo is compressed and then uploaded on a
 * worker thread, and the handler stores the returned path and shows the image. Submitting first
 * posts the shop information with the address fields; only after that succeeds does the CONFIRM
 * case send the real-name save, whose reply in onData closes the screen with RESULT_OK.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.base.platform.utils.android.Logger;
import com.base.platform.utils.android.ToastTool;
import com.base.platform.utils.java.StringTools;
import com.base.view.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.RealNameMsgBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.model.BusinessBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.ShopMessageChangeJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShowSuccessBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.android.ui.utilsview.DialogFacory;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.CompressPhotoUtils;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;
import com.velmelio.app.android.velmelio.utils.net.HttpUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class MineUserDataRealNameActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.title)
    TextView title;
    @Bind(com.telbevio.gui.R.id.cancelTextView)
    ImageView cancelTextView;
    @Bind(com.telbevio.gui.R.id.name_tv)
    TextView nameTv;
    @Bind(com.telbevio.gui.R.id.edit_true_name)
    EditText editTrueName;
    @Bind(com.telbevio.gui.R.id.user_name)
    RelativeLayout userName;
    @Bind(com.telbevio.gui.R.id.edit_true_phone)
    EditText editTruePhone;
    @Bind(com.telbevio.gui.R.id.phone_layout)
    LinearLayout phoneLayout;
    @Bind(com.telbevio.gui.R.id.obverse_img)
    ImageView obverseImg;
    @Bind(com.telbevio.gui.R.id.reverse_img)
    ImageView reverseImg;
    @Bind(com.telbevio.gui.R.id.user_id_img)
    ImageView userIdImg;
    @Bind(R.id.bottom)
    LinearLayout bottom;
    @Bind(com.telbevio.gui.R.id.status_tv)
    TextView statusTv;
    @Bind(com.telbevio.gui.R.id.shop_change_address_tv)
    TextView shopChangeAddressTv;
    @Bind(com.telbevio.gui.R.id.shop_change_address_change)
    LinearLayout shopChangeAddressChange;
    @Bind(com.telbevio.gui.R.id.shop_change_address_edit)
    EditText shopChangeAddressEdit;
    @Bind(com.telbevio.gui.R.id.id_imgnumb_tv)
    TextView idImgnumbTv;
    @Bind(com.telbevio.gui.R.id.face_imgnumb_tv)
    TextView faceImgnumbTv;
    /**
     * Message codes for the handler. Three are for the upload slots, one for the shop data load
     * and one for the submit result, and each worker posts one of them.
     */
    private final int ONEUPLOAD = 1;
    private final int TWOUPLOAD = 2;
    private final int THREEUPLOAD = 3;
    private final int BUSINESS = 4;
    private final int CONFIRM = 5;
    /**
     * Server paths of the front, back and hand-held photos. Each stays blank until that slot's
     * upload succeeds, and the submit check treats blank as not yet chosen.
     */
    private String oneImg = "", twoImg = "", threeImg = "";
    /**
     * Verification state from onData. It starts at 1, so taps on the photos and the submit area do
     * nothing until a status reply sets it to 0.
     */
    private int isPass = 1;
    /**
     * Request code that onActivityResult requires before it reads a chosen province and city.
     */
    private static final int ProvinceCode = 1001;
    /**
     * Progress dialog made in initData; every use checks it for null before showing or dismissing
     * it.
     */
    private Dialog runDialog;
    /**
     * Ids sent as province and city on submit. They are first set from the shop data and replaced
     * when the user picks a city.
     */
    private String provinceId;
    private String cityId;
    /**
     * Shop data from businessData. The form body takes its description, faceImg and logo from it,
     * so submit is refused and the load restarted while it is null.
     */
    BusinessBean.DataBean addressBean;
    // Receives upload, shop data and confirm results from worker threads on the UI thread
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Results are matched on msg.what; a code with no case is ignored.
            switch (msg.what) {
                case ONEUPLOAD:
                    // The dialog shown before the upload is closed whatever the outcome: success,
                    // a server error or an exception below.
                    if (runDialog != null && runDialog.isShowing()) {
                        runDialog.dismiss();
                    }
                    try {
                        UploadBean uploadImg = (UploadBean) msg.obj;
                        // Status 1 means the upload worked and getData holds the stored path. Any
                        // other status shows the server's message and leaves oneImg as it was.
                        if (uploadImg.getStatus() == 1) {
                            oneImg = uploadImg.getData();
                            GlideImage.glideInto(MineUserDataRealNameActivity.this, oneImg, obverseImg, 2);
                            // The counter shows two of two only when the back photo is already
                            // set. Uploading the front while twoImg is blank shows (1/2); with
                            // twoImg set it shows (2/2).
                            idImgnumbTv.setText(StringTools.isNullOrEmpty(twoImg) ? "上传身份证正面和反面照片（1/2）" : "上传身份证正面和反面照片（2/2）");
                        } else {
                            Toast.makeText(MineUserDataRealNameActivity.this, uploadImg.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // A null or wrongly typed msg.obj fails above and ends here, so it is
                        // reported as a failed upload.
                        e.printStackTrace();
                        Toast.makeText(MineUserDataRealNameActivity.this, "图片上传失败！...", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case TWOUPLOAD:
                    if (runDialog != null && runDialog.isShowing()) {
                        runDialog.dismiss();
                    }
                    try {
                        UploadBean uploadImg = (UploadBean) msg.obj;
                        if (uploadImg.getStatus() == 1) {
                            twoImg = uploadImg.getData();
                            GlideImage.glideInto(MineUserDataRealNameActivity.this, twoImg, reverseImg, 2);
                            // Same counter rule seen from the back slot: two of two once both
                            // front and back paths are set.
                            if(StringTools.isNullOrEmpty(oneImg)){
                                idImgnumbTv.setText("上传身份证正面和反面照片（1/2）");
                            }else{
                                idImgnumbTv.setText("上传身份证正面和反面照片（2/2）");
                            }
 
                        } else {
                            Toast.makeText(MineUserDataRealNameActivity.this, uploadImg.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(MineUserDataRealNameActivity.this, "图片上传失败！...", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case THREEUPLOAD:
                    if (runDialog != null && runDialog.isShowing()) {
                        runDialog.dismiss();
                    }
                    try {
                        UploadBean uploadImg = (UploadBean) msg.obj;
                        if (uploadImg.getStatus() == 1) {
                            threeImg = uploadImg.getData();
                            GlideImage.glideInto(MineUserDataRealNameActivity.this, threeImg, userIdImg, 2);
                            // The hand-held slot has only one photo, so any successful upload
                            // fills its counter.
                            faceImgnumbTv.setText("上传手持身份证正面照片（1/1）");
                        } else {
                            Toast.makeText(MineUserDataRealNameActivity.this, uploadImg.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(MineUserDataRealNameActivity.this, "图片上传失败！...", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case BUSINESS:
                    try {
                        // A load that returned null is skipped. addressBean then stays as it was,
                        // so submit keeps refusing if it was never set.
                        BusinessBean.DataBean businessBean = (BusinessBean.DataBean)msg.obj;
                        if(businessBean != null){
                            addressBean = businessBean;
                            // The province-city label is written only when both names are present.
                            // Otherwise it keeps its old text, and submit's address check fails if
                            // that text is empty.
                            if(businessBean.getProvinceName() != null && businessBean.getCityName() != null){
                                shopChangeAddressTv.setText(businessBean.getProvinceName() + "-" + businessBean.getCityName());
                            }
                            // The ids are taken from the bean even when the names were missing, so
                            // they can differ from what the label shows.
                            provinceId = String.valueOf(businessBean.getProvinceId());
                            cityId = String.valueOf(businessBean.getCityId());
                            shopChangeAddressEdit.setText(businessBean.getReAddress());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case CONFIRM:
                    // This is the reply to the shop information post made on submit.
                    ShowSuccessBean confirmRealNameBean = (ShowSuccessBean) msg.obj;
                    try {
                        // On success the dialog stays open: the real-name save is issued now with
                        // the current name, phone and three paths, and its reply in onData
                        // dismisses the dialog.
                        if (confirmRealNameBean.getStatus() == 1) {
                            MainController.getInstance().saveUserRealName(MineUserDataRealNameActivity.this,editTrueName.getText().toString(),editTruePhone.getText().toString(),oneImg,twoImg,threeImg);
                        } else {
                            // When the shop post fails, the dialog closes and the server message
                            // is shown; no real-name save is sent.
                            if (runDialog != null && runDialog.isShowing()) {
                                runDialog.dismiss();
                            }
                            Toast.makeText(MineUserDataRealNameActivity.this, confirmRealNameBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        // Views must be bound before the listeners below are attached, since the fields are null
        // until then.
        ButterKnife.bind(this);
        cancelTextView.setOnClickListener(this);
        bottom.setOnClickListener(this);
        obverseImg.setOnClickListener(this);
        reverseImg.setOnClickListener(this);
        userIdImg.setOnClickListener(this);
        shopChangeAddressChange.setOnClickListener(this);
        // Starts loading the shop data in the background as soon as the views exist, so that
        // addressBean can be filled before the user submits.
        businessData();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        // The dialog is created before the status request goes out. The reply arrives in onData
        // under the userRealNameMsg flag.
        runDialog = DialogFacory.getInstance().createRunDialog(this, "照片上传中...", 1);
        MainController.getInstance().userRealNameMsg(this);
    }

    @Override
    protected int getLayoutId() {
        return com.telbevio.gui.R.layout.mine_activity_user_data_real_name;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        // Replies are told apart by flag. The status reply sets up the form, and the save reply
        // ends the screen.
        if (flag == HttpConfig.userRealNameMsg.getType()) {
            RealNameMsgBean msgBean = (RealNameMsgBean) result;
            if (msgBean.getStatus() == 1) {
                RealNameMsgBean.DataBean data = msgBean.getData();
                // isPass is stored before the switch. A value with no case therefore still
                // disables the photo slots and submit, and leaves the fields as they were.
                isPass = data.getIsPass();
                switch (data.getIsPass()) {
                    // State 0: the name and phone fields can take input and the address picker is
                    // clickable, so the user can fill the form.
                    case 0:
                        statusTv.setText("确认提交");
                        editTrueName.setFocusable(true);
                        editTrueName.setFocusableInTouchMode(true);
                        editTruePhone.setFocusable(true);
                        editTruePhone.setFocusableInTouchMode(true);
                        shopChangeAddressChange.setClickable(true);
                        break;
                    // State 1: the fields are read-only and filled from the stored record, and
                    // both counters show full.
                    case 1:
                        statusTv.setText("已认证");
                        editTrueName.setFocusable(false);
                        editTrueName.setFocusableInTouchMode(false);
                        editTruePhone.setFocusable(false);
                        editTruePhone.setFocusableInTouchMode(false);
                        shopChangeAddressChange.setClickable(false);
                        shopChangeAddressEdit.setFocusableInTouchMode(false);
                        shopChangeAddressEdit.setFocusable(false);
                        editTrueName.setText(data.getName());
                        editTruePhone.setText(data.getMobile());
                        idImgnumbTv.setText("上传身份证正面和反面照片（2/2）");
                        faceImgnumbTv.setText("上传手持身份证正面照片（1/1）");
                        GlideImage.glideInto(this, data.getIdentityFace(), obverseImg, 2);
                        GlideImage.glideInto(this, data.getIdentityHold(), reverseImg, 2);
                        GlideImage.glideInto(this, data.getIdentityHold(), userIdImg, 2);
                        break;
                    // State 2 matches state 1 except for the label, and the address picker also
                    // loses focus.
                    case 2:
                        statusTv.setText("认证中");
                        editTrueName.setFocusable(false);
                        editTrueName.setFocusableInTouchMode(false);
                        editTruePhone.setFocusable(false);
                        editTruePhone.setFocusableInTouchMode(false);
                        shopChangeAddressChange.setClickable(false);
                        shopChangeAddressChange.setFocusableInTouchMode(false);
                        shopChangeAddressChange.setFocusable(false);
                        shopChangeAddressEdit.setFocusableInTouchMode(false);
                        shopChangeAddressEdit.setFocusable(false);
                        editTrueName.setText(data.getName());
                        editTruePhone.setText(data.getMobile());
                        idImgnumbTv.setText("上传身份证正面和反面照片（2/2）");
                        faceImgnumbTv.setText("上传手持身份证正面照片（1/1）");
                        GlideImage.glideInto(this, data.getIdentityFace(), obverseImg, 2);
                        GlideImage.glideInto(this, data.getIdentityHold(), reverseImg, 2);
                        GlideImage.glideInto(this, data.getIdentityHold(), userIdImg, 2);
                        break;
                }
            } else {
                // When the status request fails, its message is shown and isPass stays at its last
                // value, which is 1 on first load, so the form stays inert.
                Toast.makeText(this, msgBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.saveUserRealName.getType()) {
            SuccessResultBean saveRealName = (SuccessResultBean) result;
            // Only a successful save closes the screen. A failed save just shows the message.
            if (saveRealName.getStatus() == 1) {
                Toast.makeText(this, "认证中！", Toast.LENGTH_SHORT).show();
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
                setResult(RESULT_OK);
                finish();
            } else {
                Toast.makeText(this, saveRealName.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel and the back key both finish with RESULT_OK, so the caller sees the same
            // result either way.
            case com.telbevio.gui.R.id.cancelTextView:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.bottom:
                // Checks run in a fixed order and stop at the first failure: name, phone, front,
                // back, hand-held photo, address label, detail address, then shop data.
                if (isPass == 0) {
                    if (StringTools.isNullOrEmpty(editTrueName.getText().toString())) {
                        Toast.makeText(this, "请输入真实姓名！", Toast.LENGTH_SHORT).show();
                    } else if (StringTools.isNullOrEmpty(editTruePhone.getText().toString())) {
                        Toast.makeText(this, "请输入手机号码！", Toast.LENGTH_SHORT).show();
                    } else if (StringTools.isNullOrEmpty(oneImg)) {
                        Toast.makeText(this, "请选择身份证照片！", Toast.LENGTH_SHORT).show();
                    } else if (StringTools.isNullOrEmpty(twoImg)) {
                        Toast.makeText(this, "请选择身份证照片！", Toast.LENGTH_SHORT).show();
                    } else if (StringTools.isNullOrEmpty(threeImg)) {
                        Toast.makeText(this, "请选择身份证照片！", Toast.LENGTH_SHORT).show();
                    }else{
                        String addressTvsStr = shopChangeAddressTv.getText().toString();
                        final String detailAddressStr = shopChangeAddressEdit.getText().toString();
                        if(StringTools.isNullOrEmpty(addressTvsStr)){
                            ToastTool.show("请选择收货地址");
                        }else if(StringTools.isNullOrEmpty(detailAddressStr)){
                            ToastTool.show("请填写详细收货地址");
                        }else if(addressBean == null){
                            ToastTool.show("店铺信息加载中，请稍后重试");
                            // A fresh load is started so that a later tap can pass once the
                            // BUSINESS message sets addressBean.
                            businessData();
                        }
                        else {
                            // The dialog is shown only if it is not already open. It is closed by
                            // a failed CONFIRM or by the save reply.
                            if (runDialog != null && !runDialog.isShowing()) {
                                runDialog.show();
                            }
                            // description, faceImg and logo are passed on unchanged from the shop
                            // data. The receiver name and mobile come from the two fields,
                            // together with the province and city ids and the detail address.
                            final FormBody formBody = new FormBody.Builder()
                                    .add("description", addressBean.getDescription())
                                    .add("faceImg", addressBean.getFaceImg())
                                    .add("logo", addressBean.getLogo())
                                    .add("receiverName",editTrueName.getText().toString())
                                    .add("receiverMobile",editTruePhone.getText().toString())
                                    .add("province", provinceId)
                                    .add("city", cityId)
                                    .add("receiverAddr", detailAddressStr)
                                    .build();
                            // The post runs off the UI thread, and its result comes back through
                            // the handler as CONFIRM.
                            ThreadUtil.execute(new Runnable() {
                                @Override
                                public void run() {
                                    ShowSuccessBean businessBean = ShopMessageChangeJson.changeShopMessageJson(MineUserDataRealNameActivity.this, formBody);
                                    Message message = handler.obtainMessage();
                                    message.what = CONFIRM;
                                    message.obj = businessBean;
                                    handler.sendMessage(message);
                                }
                            });
                        }
                    }
                }
                break;
            case com.telbevio.gui.R.id.obverse_img:
                if (isPass == 0) {
                    // Opens a single-image picker with no cropping and Glide loading. The picked
                    // image is handled in onEvent.
                    RxGalleryFinal.with(this)
                            .image()
                            .radio()
                            .crop(false)
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                                @Override
                                protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                                    ImageCropBean result = imageRadioResultEvent.getResult();
                                    // The compressor takes a list, so the one original path is
                                    // wrapped in a list.
                                    List<String> str = new ArrayList<String>();
                                    str.add(result.getOriginalPath());
                                    CompressPhotoUtils compress = new CompressPhotoUtils();
                                    compress.CompressPhoto(MineUserDataRealNameActivity.this, str, new CompressPhotoUtils.CompressCallBack() {
                                        @Override
                                        public void success(final List<String> list) {
                                            // A null or empty compressed list does nothing: no
                                            // dialog is shown and no upload is made.
                                            if (list == null || list.size() <= 0) {
                                            } else {
                                                if (runDialog != null) {
                                                    runDialog.show();
                                                }
                                                ThreadUtil.execute(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The upload URL is built from the current base URL
                                                        // on each call, and only the first compressed file
                                                        // is sent.
                                                        String url = UrlRes.getInstance().getUrl() + "api/public/upload.json";
                                                        File file = new File(list.get(0));
                                                        UploadBean uploadImg = HttpUtil.postUploadImg(MineUserDataRealNameActivity.this, url, file, 5);
                                                        Message message = handler.obtainMessage();
                                                        message.obj = uploadImg;
                                                        // ONEUPLOAD sends the result to the front slot,
                                                        // which sets oneImg.
                                                        message.what = ONEUPLOAD;
                                                        handler.sendMessage(message);
                                                    }
                                                });
                                            }
                                        }
                                    });
                                }
                            })
                            .openGallery();
                }

                break;
            // Same pick, compress and upload flow as the front slot, but it posts TWOUPLOAD so the
            // result fills twoImg.
            case com.telbevio.gui.R.id.reverse_img:
                if (isPass == 0) {
                    RxGalleryFinal.with(this)
                            .image()
                            .radio()
                            .crop(false)
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                                @Override
                                protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                                    ImageCropBean result = imageRadioResultEvent.getResult();
                                    List<String> str = new ArrayList<String>();
                                    str.add(result.getOriginalPath());
                                    CompressPhotoUtils compress = new CompressPhotoUtils();
                                    compress.CompressPhoto(MineUserDataRealNameActivity.this, str, new CompressPhotoUtils.CompressCallBack() {
                                        @Override
                                        public void success(final List<String> list) {
                                            if (list == null || list.size() <= 0) {
                                            } else {
                                                if (runDialog != null) {
                                                    runDialog.show();
                                                }
                                                ThreadUtil.execute(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        String url = UrlRes.getInstance().getUrl() + "api/public/upload.json";
                                                        File file = new File(list.get(0));
                                                        UploadBean uploadImg = HttpUtil.postUploadImg(MineUserDataRealNameActivity.this, url, file, 5);
                                                        Message message = handler.obtainMessage();
                                                        message.obj = uploadImg;
                                                        message.what = TWOUPLOAD;
                                                        handler.sendMessage(message);
                                                    }
                                                });
                                            }
                                        }
                                    });
                                }
                            })
                            .openGallery();
                }
                break;
            case com.telbevio.gui.R.id.shop_change_address_change:
                // This case does not check isPass. In states 1 and 2 only the clickable flag that
                // onData clears blocks it.
                IntentTools.startCitySel(this);
                break;
            // Same flow as the other slots, posting THREEUPLOAD so the result fills threeImg.
            case com.telbevio.gui.R.id.user_id_img:
                if (isPass == 0) {
                    RxGalleryFinal.with(this)
                            .image()
                            .radio()
                            .crop(false)
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                                @Override
                                protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                                    ImageCropBean result = imageRadioResultEvent.getResult();
                                    List<String> str = new ArrayList<String>();
                                    str.add(result.getOriginalPath());
                                    CompressPhotoUtils compress = new CompressPhotoUtils();
                                    compress.CompressPhoto(MineUserDataRealNameActivity.this, str, new CompressPhotoUtils.CompressCallBack() {
                                        @Override
                                        public void success(final List<String> list) {
                                            if (list == null || list.size() <= 0) {
                                            } else {
                                                if (runDialog != null) {
                                                    runDialog.show();
                                                }
                                                ThreadUtil.execute(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        String url = UrlRes.getInstance().getUrl() + "api/public/upload.json";
                                                        File file = new File(list.get(0));
                                                        UploadBean uploadImg = HttpUtil.postUploadImg(MineUserDataRealNameActivity.this, url, file, 5);
                                                        Message message = handler.obtainMessage();
                                                        message.obj = uploadImg;
                                                        message.what = THREEUPLOAD;
                                                        handler.sendMessage(message);
                                                    }
                                                });
                                            }
                                        }
                                    });
                                }
                            })
                            .openGallery();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and ends the screen the same way as the cancel icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with ProvinceCode is used; null data is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == ProvinceCode) {
                Logger.e("datssssssa" + data);
                if (data != null) {
                    // The extras are read as Serializable and cast to String, so the picker must
                    // put strings under these keys or the cast fails.
                    String city = (String) data.getSerializableExtra("cityName");
                    String citycityId = (String) data.getSerializableExtra("cityId");
                    String Province = (String) data.getSerializableExtra("provinceName");
                    String ProvinceId = (String) data.getSerializableExtra("provinceId");
                    Logger.e("daaaa" + city + citycityId + Province + ProvinceId);
                    // The picked ids replace those from the shop data, and the detail address is
                    // left alone. A BUSINESS message handled after this still overwrites the
                    // choice.
                    cityId = citycityId;
                    provinceId = ProvinceId;
                    shopChangeAddressTv.setText(Province + "-" + city);
                }
            }
        }

    }

    /**
     * Loads the shop data for the stored bId on a worker thread and posts it as BUSINESS. Each
     * call posts its own message, and the last one handled sets addressBean and the address
     * fields.
     */
    public void businessData() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                BusinessBean.DataBean businessData = StaticJson.BusinessJson(MineUserDataRealNameActivity.this, UserPreference.getBId());

                Message message = handler.obtainMessage();
                message.obj = businessData;
                message.what = BUSINESS;
                handler.sendMessage(message);
            }
        });
    }
}
