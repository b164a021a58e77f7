/*
 * Lets the user create or edit one goods specification (picture, name, original price, current
 * price and stock) and hands it back to the calling screen as a result. onCreate fills the form
 * when a 'special' bean arrives in the intent. The picture area opens a single-image gallery, and
 * the pick is compressed before it becomes img. Confirm validates the fields into name, oldPrice,
 * newPrice and count. A new or changed picture is uploaded on a worker thread and the reply comes
 * back through handler on the main thread, where the server's path replaces img before result()
 * packs the bean and finishes.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

import com.base.platform.utils.java.StringTools;
import com.bumptech.glide.Glide;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseCallBack;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.SMGoodsSpecificasBean;
import com.velmelio.app.android.velmelio.android.ui.utilsview.DialogFacory;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.utils.android.CompressPhotoUtils;
import com.velmelio.app.android.velmelio.utils.net.HttpUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SMShopMsgSaveGoodsSpecificalDetailActivity extends BaseCallBack {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.delete)
    TextView delete;
    @Bind(R.id.shop_change_face_iv)
    ImageView shopChangeFaceIv;
    @Bind(R.id.shop_change_face)
    RelativeLayout shopChangeFace;
    @Bind(R.id.goods_specifical_name)
    EditText goodsSpecificalName;
    @Bind(R.id.goods_old_price)
    EditText goodsOldPrice;
    @Bind(R.id.goods_new_price)
    EditText goodsNewPrice;
    @Bind(R.id.goods_count)
    EditText goodsCount;
    @Bind(R.id.confirm)
    TextView confirm;
    /**
     * Non-null only in edit mode; its picture path is later compared with img to decide whether an
     * upload is needed.
     */
    private SMGoodsSpecificasBean special;
    /**
     * Stays empty for a new specification and takes the bean's id when editing; result() passes it
     * on, which is how the list screen tells a new entry from an edited one.
     */
    private String id = "";
    /**
     * Holds the stored picture path, a compressed local file path after picking, or the path
     * returned by the upload; confirm refuses to proceed while it is null or empty.
     */
    private String img;
    private String name = "";
    /**
     * Prices are kept in hundredths, so 12.50 typed into the form is stored as 1250.
     */
    private int oldPrice;
    private int newPrice;
    private int count;

    private Dialog runDialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_shop_msg_save_goods_special_detail);
        ButterKnife.bind(this);
        special = (SMGoodsSpecificasBean) getIntent().getSerializableExtra("special");
        if (special != null){
            delete.setVisibility(View.VISIBLE);
            id = special.getId();
            goodsSpecificalName.setText(special.getName());
            // The bean keeps hundredths, so dividing by 100.0 shows a decimal: an oprice of 1250
            // is shown as 12.5.
            goodsOldPrice.setText(""+(special.getOprice()/100.0));
            goodsNewPrice.setText(""+(special.getDprice()/100.0));
            goodsCount.setText(""+special.getCount());
            img = special.getPic();
            // img starts as the stored picture here, so confirming without picking a new one skips
            // the upload.
            GlideImage.glideInto(this,img,shopChangeFaceIv,2);
        }else{
            delete.setVisibility(View.GONE);
        }
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在提交...", 1);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the caller with RESULT_CANCELED, so the list
                // screen changes nothing.
                finish();
            }
        });
        //编辑图片
        shopChangeFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxGalleryFinal
                        .with(SMShopMsgSaveGoodsSpecificalDetailActivity.this)
                        .image()
                        .radio()
                        .crop(false)
                        .imageLoader(ImageLoaderType.GLIDE)
                        .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {

                            @Override
                            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                                // radio() limits the pick to one image, so the event carries a
                                // single result whose original path is wrapped in a one-element
                                // list for the compressor.
                                ImageCropBean result = imageRadioResultEvent.getResult();
                                List<String> paths = new ArrayList<String>();
                                paths.add(result.getOriginalPath());
                                new CompressPhotoUtils().CompressPhoto(SMShopMsgSaveGoodsSpecificalDetailActivity.this, paths, new CompressPhotoUtils.CompressCallBack() {
                                    @Override
                                    public void success(List<String> list) {
                                        // Only the first compressed path is used; if the list is
                                        // null or empty, img and the preview keep their earlier
                                        // values.
                                        if (list != null && list.size() > 0) {
                                            img = list.get(0);
                                            Glide.with(SMShopMsgSaveGoodsSpecificalDetailActivity.this).load(new File(img)).into(shopChangeFaceIv);
                                        }
                                    }
                                });

                            }
                        })
                        .openGallery();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in form order and stop at the first failure with a toast, so later
                // fields are read only once earlier ones pass.
                if (StringTools.isNullOrEmpty(img)){
                    Toast.makeText(SMShopMsgSaveGoodsSpecificalDetailActivity.this,"请选择规格图片！",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringTools.isNullOrEmpty(goodsSpecificalName.getText().toString())){
                    Toast.makeText(SMShopMsgSaveGoodsSpecificalDetailActivity.this,"请填写规格名称！",Toast.LENGTH_SHORT).show();
                    return;
                }else{
                    name = goodsSpecificalName.getText().toString();
                }
                // The regex only requires at least one digit somewhere, so 'abc' is rejected here,
                // while '1a' passes it and is then caught as a NumberFormatException below.
                if (StringTools.isNullOrEmpty(goodsOldPrice.getText().toString())||!goodsOldPrice.getText().toString().matches(".*\\d.*")){
                    Toast.makeText(SMShopMsgSaveGoodsSpecificalDetailActivity.this,"请填写规格的原价！",Toast.LENGTH_SHORT).show();
                    return;
                }else{
                    try {
                        // Rounding after scaling keeps a cent from being lost to binary fractions:
                        // 1.15 * 100 yields 114.99999999999999, which rounds to 115 where a plain
                        // cast would give 114.
                        oldPrice = (int) Math.round(Double.valueOf(goodsOldPrice.getText().toString())*100);
                    } catch (NumberFormatException e) {
                        Toast.makeText(SMShopMsgSaveGoodsSpecificalDetailActivity.this,"请填写规格的原价！",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (StringTools.isNullOrEmpty(goodsNewPrice.getText().toString())||!goodsNewPrice.getText().toString().matches(".*\\d.*")){
                    Toast.makeText(SMShopMsgSaveGoodsSpecificalDetailActivity.this,"请填写规格的现价！",Toast.LENGTH_SHORT).show();
                    return;
                }else{
                    try {
                        newPrice = (int) Math.round(Double.valueOf(goodsNewPrice.getText().toString())*100);
                    } catch (NumberFormatException e) {
                        Toast.makeText(SMShopMsgSaveGoodsSpecificalDetailActivity.this,"请填写规格的现价！",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (StringTools.isNullOrEmpty(goodsCount.getText().toString())){
                    Toast.makeText(SMShopMsgSaveGoodsSpecificalDetailActivity.this,"请填写库存数量！",Toast.LENGTH_SHORT).show();
                    return;
                }else{
                    count = Integer.valueOf(goodsCount.getText().toString());
                }
                // In edit mode an unchanged picture path goes straight to result(). A new
                // specification, or any newly picked picture, is uploaded first so that the
                // returned bean carries the server's path.
                if (special!=null&&special.getPic().equals(img)){
                    result();
                }else{
                    uploadImg();
                }

            }
        });
    }
    /**
     *  上传图片
     */
    private final  int FACEUPLOAD = 1;
    /**
     * Shows the dialog, then posts the picture file on a ThreadUtil thread so the network call
     * stays off the main thread; the UploadBean goes back to handler as a FACEUPLOAD message.
     */
    private void uploadImg(){
        if (runDialog != null) {
            runDialog.show();
        }
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                String url = UrlRes.getInstance().getUrl() + "api/public/upload.json";
                File _logo = new File(img);
                UploadBean face = HttpUtil.postUploadImg(SMShopMsgSaveGoodsSpecificalDetailActivity.this, url, _logo, 2);
                Message message = handler.obtainMessage();
                message.obj = face;
                message.what = FACEUPLOAD;
                handler.sendMessage(message);
            }
        });
    }
    /**
     * Built with the no-argument constructor while the activity is constructed, so it is tied to
     * the main thread's looper and handleMessage can touch the views.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case FACEUPLOAD:
                    if (runDialog != null && runDialog.isShowing()) {
                        runDialog.dismiss();
                    }
                    try{
                        UploadBean face = (UploadBean) msg.obj;
                        // Status 1 is treated as success: the returned data replaces the local
                        // path in img before result() builds the bean. Other statuses show the
                        // server's message and leave the screen open for another try.
                        if (face.getStatus() == 1){
                            img = face.getData();
                            result();
                        }else{
                            Toast.makeText(SMShopMsgSaveGoodsSpecificalDetailActivity.this,face.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(SMShopMsgSaveGoodsSpecificalDetailActivity.this,"图片上传失败！...",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    break;
                    default:break;
            }
        }
    };
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object result1, Map<String, Object> param) {

    }
    /**
     * 返回数据
     */
    private void result(){
        // Builds the bean from the validated fields, so it must only run after confirm has filled
        // name, oldPrice, newPrice and count; the caller reads it from the 'specificas' extra.
        SMGoodsSpecificasBean s = new SMGoodsSpecificasBean(id,name,count,oldPrice,newPrice,img);
        Intent i = new Intent();
        i.putExtra("specificas",s);
        setResult(RESULT_OK,i);
        finish();
    }
}
