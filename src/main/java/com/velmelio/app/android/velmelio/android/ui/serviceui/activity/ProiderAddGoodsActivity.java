/*
 * Lets the user add a goods item, or edit an existing one, giving a name, a price and a cover
 * image. initData reads an optional "data" extra: when it is present the screen switches to edit
 * mode, fills in the fields and records the existing file name in faceImg. Picking an image shows
 * it at once, and once compression finishes faceImg becomes the compressed local path. On publish,
 * after the name and cover are checked, an unchanged cover in edit mode goes straight to
 * updateGoods. Otherwise the image is uploaded on a background thread and the result goes to
 * handler, which calls updateGoods or addGoods with the returned logo. onData closes the dialog
 * and finishes with RESULT_OK when status is 1.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderAddGoodsBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderGoodsBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.utilsview.DialogFacory;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.controller.ServiceController;
import com.velmelio.app.android.velmelio.utils.android.CompressPhotoUtils;
import com.velmelio.app.android.velmelio.utils.net.HttpUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @description :添加和修改商品的页面
 */
public class ProiderAddGoodsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.header)
    TextView header;
    @Bind(R.id.publish)
    TextView publish;
    @Bind(R.id.apply_face_iv)
    ImageView applyFaceIv;
    @Bind(R.id.apply_face)
    RelativeLayout applyFace;
    /**
     * Starts empty so that publish rejects a missing cover. In edit mode it holds the server file
     * name taken from data, and after a pick it holds the compressed path.
     */
    private String faceImg = "";//本地图片的地址
    @Bind(R.id.goods_name)
    EditText goodsName;
    @Bind(R.id.goods_price)
    EditText goodsPrice;
    /**
     * Non-null only when the screen was opened with a "data" extra; both publish and handler use
     * this to choose update over add.
     */
    private ProviderGoodsBean.DataBean data;
    /**
     * Set from the upload response's data field and passed as the image argument to addGoods or
     * updateGoods.
     */
    private String logo = "";//上传图片使用的logo
    private String id;

    /**
     * Tag shared by the upload thread and handler, so handleMessage can recognise the upload
     * result.
     */
    private final int FACEUPLOAD = 1;
    private Dialog runDialog;

    @Override
    protected void initView() {
        // The listeners set in initEvent dereference these bound fields, so binding has to come
        // first.
        ButterKnife.bind(this);
        // Created once and reused. It is shown on publish and closed in onData, or in the handler
        // when the upload throws or fails.
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在提交...", 2);
    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(this);
        publish.setOnClickListener(this);
        applyFaceIv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            data = (ProviderGoodsBean.DataBean) getIntent().getSerializableExtra("data");
            if (data != null) {
                // The preview loads the remote file with a "?w=160" suffix added to the URL, while
                // faceImg keeps the bare file name so that publish can tell whether the cover
                // changed.
                Glide.with(this)
                        .load(UrlRes.getInstance().getPictureUrl()+data.getFile() + "?w=160")
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(applyFaceIv);
                goodsName.setText(data.getName());
                header.setText("修改商品");
                // A null price leaves the price field empty instead of showing text.
                if (data.getPrice() != null) {
                    goodsPrice.setText(data.getPrice());
                }
                id = data.getId();
                // faceImg stays equal to data.getFile() until a new image is picked, and publish
                // uses that equality to skip the upload.
                faceImg = data.getFile();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.service_activity_add_goods;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        if (runDialog != null && runDialog.isShowing()) {
            runDialog.dismiss();
        }
        if (flag == HttpConfig.addGoods.getType()) {
            ProviderAddGoodsBean addGoodsBean = (ProviderAddGoodsBean) result;
            if (addGoodsBean.getStatus() == 1) {
                addGoodsBean.getData();
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Toast.makeText(this, addGoodsBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        if (flag == HttpConfig.updateGoods.getType()) {
            ProviderAddGoodsBean addGoodsBean = (ProviderAddGoodsBean) result;
            if (addGoodsBean.getStatus() == 1) {
                addGoodsBean.getData();
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Toast.makeText(this, addGoodsBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Built during construction on the main thread, so handleMessage runs there and may touch
     * views and the dialog even though the upload ran elsewhere. A null upload result throws on
     * getStatus and ends up in the catch branch with the generic failure toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FACEUPLOAD:
                    try {
                        UploadBean uploadBean = (UploadBean) msg.obj;
                        // On success the dialog stays up; onData closes it once the add or update
                        // request answers.
                        if (uploadBean.getStatus() == 1) {
                            logo = uploadBean.getData();
                            if (data != null) {
                                ServiceController.getInstance().updateGoods(ProiderAddGoodsActivity.this, data.getId(), goodsName.getText().toString(), logo,goodsPrice.getText().toString());
                            } else {
                                ServiceController.getInstance().addGoods(ProiderAddGoodsActivity.this, goodsName.getText().toString(), logo,goodsPrice.getText().toString());
                            }
                        } else {
                            if (runDialog != null && runDialog.isShowing()) {
                                runDialog.dismiss();
                            }
                            Toast.makeText(ProiderAddGoodsActivity.this, uploadBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        if (runDialog != null && runDialog.isShowing()) {
                            runDialog.dismiss();
                        }
                        e.printStackTrace();
                        Toast.makeText(ProiderAddGoodsActivity.this, "图片上传失败！请检查网络或重新选择图片", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_face_iv: {//选择图片
                RxGalleryFinal
                        .with(ProiderAddGoodsActivity.this)
                        .image()
                        .radio()
                        .crop(false)
                        .imageLoader(ImageLoaderType.GLIDE)
                        .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                            @Override
                            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                                // The preview uses the original path straight away, but faceImg
                                // changes only when compression calls back, so a publish made
                                // before that point still sees the old value.
                                ImageCropBean result = imageRadioResultEvent.getResult();
                                Glide.with(ProiderAddGoodsActivity.this)
                                        .load(result.getOriginalPath())
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(applyFaceIv);
                                List<String> paths = new ArrayList<>();
                                paths.add(result.getOriginalPath());
                                new CompressPhotoUtils().CompressPhoto(ProiderAddGoodsActivity.this, paths, new CompressPhotoUtils.CompressCallBack() {
                                    @Override
                                    public void success(List<String> strings) {
                                        // If compression returns no path, faceImg keeps its
                                        // previous value.
                                        if (strings != null && strings.size() > 0) {
                                            faceImg = strings.get(0);
                                        }
                                    }
                                });
                            }
                        }).openGallery();
                break;
            }
            case R.id.back:
                finish();
                break;
            case R.id.publish://点击发布
                // The name is checked first, then the cover; the price is not validated.
                if (goodsName.getText().toString().equals("")) {
                    Toast.makeText(this, "商品名称不能为空", Toast.LENGTH_SHORT).show();
                } else if (faceImg.equals("")) {
                    Toast.makeText(this, "商品封面不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    if (runDialog != null && !runDialog.isShowing()) {
                        runDialog.show();
                    }
                    // For example, editing with the cover untouched leaves faceImg equal to
                    // data.getFile(), so nothing is uploaded and the existing file name is sent
                    // again. After a new pick, faceImg is a local path, the comparison fails and
                    // the upload branch runs.
                    if (data != null && data.getFile().equals(faceImg)) {
                        ServiceController.getInstance().updateGoods(ProiderAddGoodsActivity.this, data.getId(), goodsName.getText().toString(), data.getFile(),goodsPrice.getText().toString());
                    } else {
                        // The network upload runs off the main thread; its result is handed back
                        // through handler rather than used here.
                        ThreadUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                String url = UrlRes.getInstance().getUrl() + "api/public/upload.json";
                                File file = new File(faceImg);
                                UploadBean uploadBeanFace = HttpUtil.postUploadImg(ProiderAddGoodsActivity.this, url, file, 5);
                                // obtainMessage takes a Message from the handler's pool; what
                                // carries the tag and obj carries the upload result, which may be
                                // null.
                                Message message = handler.obtainMessage();
                                message.obj = uploadBeanFace;
                                message.what = FACEUPLOAD;
                                handler.sendMessage(message);
                            }
                        });
                    }
                }
                break;
        }
    }
}
