/*
 * Lets the user create a record for a turtle by choosing a photo, entering a count and an optional
 * name, and picking a spec and a farming environment, then submitting it. initView creates two
 * option popups and asks TurtleController for both option lists. onData routes each reply by flag
 * to its popup, and the user's pick comes back through commodityStandardClick, which stores the
 * chosen id. The photo goes from the gallery through compression to an upload on a worker thread,
 * and the handler applies the upload result on the main thread. Publish checks the collected
 * values and calls saveFile, and onData then opens the turtle list.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgSGUHDataTypePop;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleBuildResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleStandardListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.controller.TurtleController;
import com.velmelio.app.android.velmelio.utils.android.BToast;
import com.velmelio.app.android.velmelio.utils.android.CompressPhotoUtils;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;
import com.velmelio.app.android.velmelio.utils.net.HttpUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own click listener and the listener for both popups, which tell their picks
 * apart only by the type number passed back.
 */
public class TurtleAssistantBuildActivity extends BaseActivity implements View.OnClickListener, SgSGUHDataTypePop.SgTurtleStandardListener {


    @Bind(R.id.back)
    ImageView back;
    @Bind(com.base.view.R.id.title)
    TextView title;
    @Bind(R.id.select_img)
    CircleImageView selectImg;
    @Bind(R.id.edit_numb)
    EditText editNumb;
    @Bind(R.id.standard_text)
    TextView standardText;
    @Bind(R.id.select_standard)
    LinearLayout selectStandard;
    @Bind(R.id.en_text)
    TextView enText;
    @Bind(R.id.select_en)
    LinearLayout selectEn;
    @Bind(R.id.publish)
    TextView publish;
    @Bind(R.id.edit_name)
    EditText editName;

    /**
     * Starts empty, so publish is refused until an upload has succeeded; after that it holds the
     * address returned by the server, not a local path.
     */
    String faceImg = "";
    /**
     * Mirrors the count field on every edit. It is null until the first edit and empty again if
     * the field is cleared, and no numeric check is made on it.
     */
    private String gCount;
    /**
     * norms and culture hold the ids, not the display names, of the chosen spec and environment,
     * and only commodityStandardClick fills them.
     */
    private String norms;
    private String culture;
    private SgSGUHDataTypePop sgTurtleStandardPop;
    private SgSGUHDataTypePop sgTurtleEnardPop;
    private String name;


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        sgTurtleStandardPop = new SgSGUHDataTypePop(this);
        sgTurtleEnardPop = new SgSGUHDataTypePop(this);
        // Both option lists are requested once at startup. Only onData loads their replies into
        // the popups, so a popup opened before its reply arrives has not yet been given its
        // options.
        TurtleController.getInstance().chooseNorms(this);
        TurtleController.getInstance().chooseCulture(this);
        // Passed unchanged to saveFile; it is null if the launching intent has no such extra.
        varietyId = getIntent().getStringExtra("varietyId");
        //规格选择接口回调
        sgTurtleStandardPop.setSgTurtleStandardListener(this);
        sgTurtleEnardPop.setSgTurtleStandardListener(this);
    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(this);
        selectImg.setOnClickListener(this);
        selectStandard.setOnClickListener(this);
        selectEn.setOnClickListener(this);
        publish.setOnClickListener(this);

        editNumb.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged receives the full new text, so gCount matches the field after each
                // change.
                gCount = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {


    }

    @Override
    protected int getLayoutId() {

        return R.layout.service_activity_turtle_build;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object extra, Map<String, Object> param) {
        // Each reply is matched by flag to the request that produced it. The two option replies
        // share one bean type and differ only in which popup gets the data and which type number
        // it reports back: 1 for spec, 2 for environment.
        if (flag == HttpConfig.chooseNorms.getType()) {
            //规格
            TurtleStandardListBean standardListBean = ((TurtleStandardListBean) result);
            if (standardListBean.getStatus() == 1) {
                List<TurtleStandardListBean.DataBean> dataBeans = standardListBean.getData();
                sgTurtleStandardPop.initPopupStandard(dataBeans, "请选择规格", 1);
            } else {
                Toast.makeText(this, standardListBean.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else if (flag == HttpConfig.chooseCulture.getType()) {
            //环境
            TurtleStandardListBean standardListBean = ((TurtleStandardListBean) result);
            if (standardListBean.getStatus() == 1) {
                List<TurtleStandardListBean.DataBean> dataBeans = standardListBean.getData();
                sgTurtleEnardPop.initPopupStandard(dataBeans, "请选择环境", 2);
            } else {
                Toast.makeText(this, standardListBean.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else if (flag == HttpConfig.saveFile.getType()) {
            //创建档案
            TurtleBuildResultBean success = ((TurtleBuildResultBean) result);
            if (success.getStatus() == 1) {
                // status_type is checked for null before it is compared with 8, which avoids an
                // unboxing failure when it is absent. Both branches open the turtle list with 0;
                // only status type 8 first shows the server's message.
                if (success.getStatus_type() != null && success.getStatus_type() == 8) {
                    BToast.showText(this, success.getMessage());
                    IntentTools.startTurtleList(this, 0);
                } else {
                    IntentTools.startTurtleList(this, 0);
                }
            } else {
                // A failed save leaves the screen open with every entered value kept, so the user
                // can correct the input and submit again.
                Toast.makeText(this, success.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.publish:

                // Checks run in a fixed order and only the first missing field is reported.
                // faceImg is set only once the image upload has succeeded.
                if (StringTools.isNullOrEmpty(faceImg)) {
                    Toast.makeText(this, "龟龟靓照不能为空", Toast.LENGTH_SHORT).show();
                } else if (StringTools.isNullOrEmpty(gCount)) {
                    Toast.makeText(this, "龟龟数量不能为空", Toast.LENGTH_SHORT).show();
                } else if (StringTools.isNullOrEmpty(norms)) {
                    Toast.makeText(this, "请选择规格", Toast.LENGTH_SHORT).show();
                } else if (StringTools.isNullOrEmpty(culture)) {
                    Toast.makeText(this, "请选择养殖环境", Toast.LENGTH_SHORT).show();
                } else {
                    // The name is optional; if the field is empty it is sent as null.
                    if (!StringTools.isNullOrEmpty(editName.getText().toString())) {
                        name = editName.getText().toString();
                    } else {
                        name = null;
                    }
                    // Reached only when photo, count, spec and environment are all non-empty; the
                    // reply comes back to onData under the saveFile flag.
                    TurtleController.getInstance().saveFile(this, varietyId, faceImg, gCount, norms, culture, name);
                }
                break;
            case R.id.select_standard:
                //规格
                sgTurtleStandardPop.tabStandardOnClick(back);
                break;
            case R.id.select_img:

                //选择单张图片
                RxGalleryFinal
                        .with(this)
                        .image()
                        .radio()
                        .crop(false)
                        .imageLoader(ImageLoaderType.GLIDE)
                        .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                            @Override
                            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                                // Single-choice mode with cropping turned off, so the original
                                // path of the one picked image is what gets compressed.
                                final ImageCropBean result = imageRadioResultEvent.getResult();

                                List<String> pathList = new ArrayList<>();
                                pathList.add(result.getOriginalPath());
                                final CompressPhotoUtils compressPhotoUtils = new CompressPhotoUtils();
                                compressPhotoUtils.CompressPhoto(TurtleAssistantBuildActivity.this, pathList, new CompressPhotoUtils.CompressCallBack() {
                                    @Override
                                    public void success(final List<String> list) {
                                        // A null or empty compression result ends the flow
                                        // silently: nothing is uploaded and no message is shown.
                                        if (list != null && list.size() > 0) {
                                            // The upload is a blocking network call, so it runs on
                                            // a worker thread. Its result is passed to the handler
                                            // so that faceImg and the image view are updated on
                                            // the thread that created the handler.
                                            ThreadUtil.execute(new Runnable() {
                                                @Override
                                                public void run() {

                                                    String url = UrlRes.getInstance().getUrl() + "api/public/upload.json";
                                                    File file_new = new File(list.get(0));
                                                    UploadBean uploadBean = HttpUtil.postUploadImg(TurtleAssistantBuildActivity.this, url, file_new, 5);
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
                        })
                        .openGallery();


                break;
            case R.id.select_en:
                //环境
                sgTurtleEnardPop.tabStandardOnClick(back);
                break;
            default:
                break;
        }
    }

    /**
     * Type 1 is the spec popup and type 2 the environment popup, as set in onData. For example,
     * picking id "4" named "A" in the spec popup shows "A" and sets norms to "4". Any other type
     * is ignored.
     */
    @Override
    public void commodityStandardClick(String id, String name, int type) {
        if (type == 1) {
            standardText.setText(name);
            norms = id;
        } else if (type == 2) {
            enText.setText(name);
            culture = id;
        }

    }

    @Override
    public void popIsStandardDismiss() {

    }
    private String varietyId;
    private final int FACEUPLOAD = 1;//图片上传
    /**
     * Built during field initialisation on the thread creating the activity, the main thread, so
     * handleMessage runs there and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FACEUPLOAD:
                    try {
                        // A null result or an object of another type makes this block throw, and
                        // the catch turns that into a generic upload-failure toast.
                        UploadBean uploadBean = (UploadBean) msg.obj;
                        if (uploadBean.getStatus() == 1) {
                            //设置图片地址到控件

                            faceImg = uploadBean.getData();
                            //显示
                            GlideImage.glideInto(TurtleAssistantBuildActivity.this, faceImg, selectImg, 10);
                        } else {
                            // On failure faceImg keeps the address of the last image uploaded.
                            Toast.makeText(TurtleAssistantBuildActivity.this, uploadBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(TurtleAssistantBuildActivity.this, "图片上传失败！...", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
