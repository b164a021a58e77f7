/*
 * Loads a business record by the businessId extra and fills an edit form: logo and cover images, a
 * description with a length counter, receiver name, mobile, a province-city label and a detailed
 * address. Picking a logo or cover opens a single-image gallery, compresses the pick and uploads
 * it; the returned server path is kept in face or cover. Each network call runs in a Runnable
 * given to ThreadUtil.execute and sends its bean to handler under a what code, and handleMessage
 * updates the views and state. Confirm validates four fields and posts the whole form; a success
 * status returns RESULT_OK to the caller and closes the screen.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.bumptech.glide.Glide;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.ScanImageActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.SGHJsonUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.model.BusinessBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.ShopMessageChangeJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShowSuccessBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.utils.android.CompressPhotoUtils;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * State is shared between the click listeners, the runnables and handleMessage: face and cover
 * hold the image paths, provinceId and cityId hold the chosen region, and businessId and type come
 * from the starting intent.
 */
public class SMShopMessageChangeActivity extends SGUHBaseActivity {
    /**
     * onActivityResult reads a result only when it carries this request code.
     */
    private  static final  int ProvinceCode=1001;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.shop_change_confirm_change)
    TextView shopChangeConfirmChange;
    @Bind(R.id.shop_manage_my_shop_header)
    LinearLayout shopManageMyShopHeader;
    @Bind(R.id.shop_change_face_iv)
    ImageView shopChangeFaceIv;
    @Bind(R.id.more_1)
    ImageView more1;
    @Bind(R.id.shop_change_face)
    RelativeLayout shopChangeFace;
    @Bind(R.id.shop_change_cover_tv)
    TextView shopChangeCoverTv;
    @Bind(R.id.more_2)
    ImageView more2;
    @Bind(R.id.shop_change_cover)
    RelativeLayout shopChangeCover;
    @Bind(R.id.shop_change_intro_edit_text)
    EditText shopChangeIntroEditText;
    @Bind(R.id.shop_change_intro_wordNumb)
    TextView shopChangeIntroWordNumb;
    @Bind(R.id.shop_change_name_edit)
    EditText shopChangeNameEdit;
    @Bind(R.id.shop_change_phone_edit)
    EditText shopChangePhoneEdit;
    @Bind(R.id.shop_change_address_tv)
    TextView shopChangeAddressTv;
    @Bind(R.id.shop_change_address_change)
    LinearLayout shopChangeAddressChange;
    @Bind(R.id.shop_change_address_edit)
    EditText shopChangeAddressEdit;
    @Bind(R.id.shop_change_cover_iv)
    ImageView shopChangeCoverIv;
    @Bind(R.id.msg_layout)
    LinearLayout msgLayout;
    /**
     * Passed to SGHJsonUtil.uploadImg for both logo and cover uploads, so both use the value 2.
     */
    private int filesType=2;
    /**
     * Read once from the intent in onCreate and used only to fetch the business record in
     * businessData.
     */
    private String businessId;
    @Bind(R.id.address_layout)
    LinearLayout addressLayout;



    // Handles the results posted by the worker threads
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPLOADFACE:

                    UploadBean IMAGEBean = (UploadBean) msg.obj;
                    try {
                        // Status 1 means success: the returned path goes into face and is shown in
                        // the logo view. The image loads from Api.imageServer plus the path plus
                        // ?w=320, so path u/a.jpg loads from imageServer + u/a.jpg?w=320. Any
                        // other status shows the server's message. A null bean throws at getStatus
                        // and lands in the catch, which shows the generic failure toast.
                        if (IMAGEBean.getStatus() == 1) {
                            Glide.with(SMShopMessageChangeActivity.this).load(Api.imageServer + IMAGEBean.getData() + "?w=320").into(shopChangeFaceIv);
                            face = IMAGEBean.getData();
                        } else {
                            Toast.makeText(SMShopMessageChangeActivity.this, IMAGEBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(SMShopMessageChangeActivity.this, "上传图片失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case UPLOADCOVER:

try {    UploadBean imageCover = (UploadBean) msg.obj;
                    if (imageCover.getStatus() == 1) {
                        // On success the placeholder text over the cover is hidden before the
                        // image loads, and cover keeps the path for submission.
                        shopChangeCoverTv.setVisibility(View.GONE);
                        Glide.with(SMShopMessageChangeActivity.this).load(Api.imageServer + imageCover.getData() + "?w=320").into(shopChangeCoverIv);
                        cover = imageCover.getData();
                    } else {
                        Toast.makeText(SMShopMessageChangeActivity.this, imageCover.getMessage(), Toast.LENGTH_SHORT).show();
                    }}catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(SMShopMessageChangeActivity.this, "上传图片失败", Toast.LENGTH_SHORT).show();
                }
                    break;
                case CONFIRM:
                    ShowSuccessBean successBean = (ShowSuccessBean) msg.obj;
                    try {
                        // Status 1 ends the screen with RESULT_OK and an extra ok=ok for the
                        // caller. Any other status keeps the form open and shows the server's
                        // message. A null bean only prints a stack trace, with no toast.
                        if (successBean.getStatus() == 1) {
                            Intent intent =new Intent();
                            intent.putExtra("ok","ok");
                            setResult(RESULT_OK,intent);
                            finish();
                        } else {
                            Toast.makeText(SMShopMessageChangeActivity.this, successBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    break;
                case BUSINESS:
try {

                    BusinessBean.DataBean businessBean = (BusinessBean.DataBean) msg.obj;

                    // A null record leaves the form as it was. Otherwise every field is refilled
                    // from the record, and face and cover take the stored logo and face image, so
                    // a submit without new uploads sends them again.
                    if (businessBean != null) {
                        Glide.with(SMShopMessageChangeActivity.this).load(Api.imageServer + businessBean.getLogo() + "?w=320").into(shopChangeFaceIv);
                        face = businessBean.getLogo();
                        shopChangeCoverTv.setVisibility(View.GONE);
                        Glide.with(SMShopMessageChangeActivity.this).load(Api.imageServer + businessBean.getFaceImg() + "?w=320").into(shopChangeCoverIv);
                        cover = businessBean.getFaceImg();
                        shopChangeIntroEditText.setText(businessBean.getDescription());
                        // Shows the loaded description's length over 140; for example, 32
                        // characters give 32/140.
                        shopChangeIntroWordNumb.setText(shopChangeIntroEditText.getText().length()+"/140");

                        shopChangeNameEdit.setText(businessBean.getReNames());
                        shopChangePhoneEdit.setText(businessBean.getReMobile());

                       // The province-city label is written only when both names are present; if
                       // either is null the label keeps its earlier text, yet the ids below are
                       // still replaced.
                       if (businessBean.getProvinceName()!=null&&businessBean.getCityName()!=null){
                           shopChangeAddressTv.setText(businessBean.getProvinceName() + "-" +  businessBean.getCityName());
                       }
                        // provinceId and cityId are sent as province and city on submit; they
                        // change only here and in onActivityResult.
                        provinceId=String.valueOf(businessBean.getProvinceId());
                        cityId=String.valueOf(businessBean.getCityId());

                        shopChangeAddressEdit.setText(businessBean.getReAddress());


                    }}catch (Exception e){
    e.printStackTrace();

}
                    break;
            }
        }
    };
    /**
     * These what codes are shared by the senders and handleMessage. As final ints with
     * initializers they are constants, which the switch labels require.
     */
    private final int UPLOADFACE = 1;
    private final int UPLOADCOVER = 2;
    private final int CONFIRM = 3;
    private final int BUSINESS = 4;
    /**
     * Set by the business load and by successful uploads, then sent on submit as faceImg (cover)
     * and logo (face).
     */
    private String cover="";
    private String face="";
/**
 * Layout mode from the intent extra type; it is 0 when the extra is absent.
 */
private int type=0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_message_change);
        // ButterKnife.bind must follow setContentView, since the views it looks up exist only once
        // the layout is inflated; every listener below uses those fields.
        ButterKnife.bind(this);
        businessId=getIntent().getStringExtra("businessId");
        type=getIntent().getIntExtra("type",0);
// type picks which sections show. 0 shows both msgLayout and addressLayout, 1 hides the address
// section, and 2 hides the message section. Any other value leaves both as the layout declared
// them.
if (type==0){
    msgLayout.setVisibility(View.VISIBLE);
    addressLayout.setVisibility(View.VISIBLE);
}
else if (type==1){
    msgLayout.setVisibility(View.VISIBLE);
    addressLayout.setVisibility(View.GONE);
}
else if (type==2){
    msgLayout.setVisibility(View.GONE);
    addressLayout.setVisibility(View.VISIBLE);
}

        // Starts loading the record. Its result reaches handleMessage only after onCreate returns,
        // since both run through the main thread's queue.
        businessData();

        shopChangeAddressChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the city picker; onActivityResult reads a picker result only for request
                // code ProvinceCode.
                IntentTools.startCitySel(SMShopMessageChangeActivity.this);

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shopChangeConfirmChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation and submission both happen in addressAdd; nothing is sent while a
                // required field is empty.
                addressAdd();


            }
        });
        shopChangeFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks one image without cropping. On the event, the original path is compressed,
                // and only a non-empty compressed list leads to an upload of its first entry,
                // posted back as UPLOADFACE. A pick whose compression yields nothing changes
                // nothing.
                RxGalleryFinal
                        .with(SMShopMessageChangeActivity.this)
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

                                CompressPhotoUtils compressPhotoUtils = new CompressPhotoUtils();
                          compressPhotoUtils.CompressPhoto(SMShopMessageChangeActivity.this,str, new CompressPhotoUtils.CompressCallBack() {
                              @Override
                              public void success(final List<String> list) {
                                 if (list!=null&&list.size()>0){

                                     ThreadUtil.execute(new Runnable() {
                                         @Override
                                         public void run() {
                                             // Uploads the first compressed file with filesType.
                                             // The bean, even one reporting failure, goes to
                                             // handleMessage, which makes all the view updates.
                                             UploadBean beans = SGHJsonUtil.uploadImg(SMShopMessageChangeActivity.this, list.get(0), filesType);

                                             Message message = handler.obtainMessage();
                                             message.obj = beans;
                                             message.what = UPLOADFACE;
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
        shopChangeFaceIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the full-screen viewer on the logo, using a one-item list of
                // Api.imageServer plus face and starting at index 0.
                if (face != null) {
                    ArrayList<String> image=new ArrayList<>();

image.add(Api.imageServer + face );
        Intent intent = new Intent(SMShopMessageChangeActivity.this, ScanImageActivity.class);
        intent.putStringArrayListExtra("images", image);
        intent.putExtra("index", 0);

        startActivity(intent);

                }

            }
        });
        shopChangeCoverIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the same viewer for the cover image, built from cover.
                if (cover != null) {
                    ArrayList<String> image=new ArrayList<>();

                    image.add(Api.imageServer + cover );
                    Intent intent = new Intent(SMShopMessageChangeActivity.this, ScanImageActivity.class);
                    intent.putStringArrayListExtra("images", image);
                    intent.putExtra("index", 0);

                    startActivity(intent);

                }

            }
        });
        shopChangeCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same pick, compress and upload flow as the logo, except the result
                // is posted as UPLOADCOVER, so handleMessage updates the cover view and cover.
                RxGalleryFinal
                        .with(SMShopMessageChangeActivity.this)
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
                                CompressPhotoUtils compressPhotoUtils = new CompressPhotoUtils();


                             compressPhotoUtils.CompressPhoto(SMShopMessageChangeActivity.this,str, new CompressPhotoUtils.CompressCallBack() {
                                 @Override
                                 public void success(final List<String> list) {
                                    if (list!=null&&list.size()>0){

                                     ThreadUtil.execute(new Runnable() {
                                         @Override
                                         public void run() {
                                             UploadBean beans = SGHJsonUtil.uploadImg(SMShopMessageChangeActivity.this, list.get(0), filesType);

                                             Message message = handler.obtainMessage();
                                             message.obj = beans;
                                             message.what = UPLOADCOVER;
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
        shopChangeIntroEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Counts the characters of the whole text on every change; for example, typing a
                // 140th character shows 140/140.
                shopChangeIntroWordNumb.setText(s.length()+"/140");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Fetches the record for businessId through StaticJson.BusinessJson inside ThreadUtil.execute
     * and posts it as BUSINESS, even when it is null, so handleMessage decides how to treat a
     * missing record.
     */
    public void businessData() {

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                BusinessBean.DataBean bean = StaticJson.BusinessJson(SMShopMessageChangeActivity.this, businessId);
                Message message = handler.obtainMessage();
                message.obj = bean;
                message.what = BUSINESS;
                handler.sendMessage(message);

            }
        });
    }
    /**
     * Ids of the selected province and city, held as strings; they stay unset until the record
     * loads or a city selection returns.
     */
    private String provinceId;
    private String cityId;

    /**
     * Checks receiver name, mobile, province-city label and detailed address in that order, and
     * shows a toast for the first empty one without sending anything; the description may be
     * empty. When all four are filled, it builds the form from the current fields and state, sends
     * it through ShopMessageChangeJson.changeShopMessageJson and posts the reply as CONFIRM.
     */
    private void addressAdd() {
        final String nameEvStr = shopChangeNameEdit.getText().toString();//收货人
        final String phoneTVEvStr = shopChangePhoneEdit.getText().toString(); //收货人手机号
        final String addressTvsStr = shopChangeAddressTv.getText().toString();//省市区
        final String detailPhoneEvStr = shopChangeAddressEdit.getText().toString();//地址

        if (StringTools.isNullOrEmpty(nameEvStr)) {
            ToastTool.show("请填写收货人");
        } else if (StringTools.isNullOrEmpty(phoneTVEvStr)) {
            ToastTool.show("请填写手机号");
        } else if (StringTools.isNullOrEmpty(addressTvsStr)) {
            ToastTool.show("请选择收货地址");
        } else if (StringTools.isNullOrEmpty(detailPhoneEvStr)) {
            ToastTool.show("请填写详细收货地址");
        } else {

            // The form is built on the calling thread, so the runnable only reads the finished
            // form and not the views. Note that face maps to logo and cover maps to faceImg.
            final FormBody formBody = new FormBody.Builder()
                    .add("description", shopChangeIntroEditText.getText().toString())
                    .add("faceImg", cover)
                    .add("logo", face)
                    .add("receiverName", nameEvStr)
                    .add("receiverMobile", phoneTVEvStr)
                    .add("province", provinceId)
                    .add("city", cityId)
                    .add("receiverAddr", detailPhoneEvStr)
                    .build();
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {



                    ShowSuccessBean showSuccessBean = ShopMessageChangeJson.changeShopMessageJson(SMShopMessageChangeActivity.this, formBody);
                    Message message = handler.obtainMessage();
                    message.what=CONFIRM;
                    message.obj = showSuccessBean;
                    handler.sendMessage(message);

                }
            });


        }

    }//提交信息
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK    &&requestCode==ProvinceCode){
            Logger.e("datssssssa"+data);
            if (data!=null) {

                String city = (String) data.getSerializableExtra("cityName");
                String citycityId = (String) data.getSerializableExtra("cityId");
                String Province = (String) data.getSerializableExtra("provinceName");
                String ProvinceId = (String) data.getSerializableExtra("provinceId");

                Logger.e("daaaa"+city+citycityId+Province+ProvinceId);
                // The ids and the label are set together here, so a submit after a pick sends the
                // ids of the region shown.
                cityId=citycityId;
                provinceId=ProvinceId;

                shopChangeAddressTv.setText(Province+ "-" + city);

            }
        }
    }
}
