/*
 * Lets the user edit an existing turtle record passed in the intent: its photo, count, size spec,
 * farming environment and name. initView fills the form from the record and asks TurtleController
 * for the spec and environment lists, and onData handles every server reply by its flag. Two
 * popups share this activity as listener and report picks through commodityStandardClick, told
 * apart by type 1 or 2. A picked photo is compressed, uploaded on a worker thread and passed to
 * handler on the main thread, which replaces faceImg. Publishing checks the held fields and sends
 * them with editFile; success returns RESULT_OK and closes the screen.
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
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleChangeResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleItemBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleStandardListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.controller.TurtleController;
import com.velmelio.app.android.velmelio.utils.android.CompressPhotoUtils;
import com.velmelio.app.android.velmelio.utils.net.HttpUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TurtleAssistantChangeActivity extends BaseActivity implements View.OnClickListener, SgSGUHDataTypePop.SgTurtleStandardListener {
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
    /**
     * Popup for the size spec list, filled in onData with type 1; sgTurtleEnardPop holds the
     * environment list with type 2.
     */
    private SgSGUHDataTypePop sgTurtleStandardPop;
    private SgSGUHDataTypePop sgTurtleEnardPop;
    /**
     * Photo value sent on publish, taken from the record or from a successful upload; publish
     * refuses to proceed while it is empty.
     */
    String faceImg = "";
    /**
     * gCount, norms, culture and name hold the values that editFile sends; norms and culture are
     * ids, not the display names shown in the text views.
     */
    private String gCount;
    private String norms;
    private String culture;
    private String name;
    @Bind(R.id.edit_name)
    EditText editName;
    private TurtleItemBean turtle;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        sgTurtleStandardPop = new SgSGUHDataTypePop(this);
        sgTurtleEnardPop = new SgSGUHDataTypePop(this);
        // Replies to these two requests are handled in onData, which fills the matching popup.
        TurtleController.getInstance().chooseNorms(this);
        TurtleController.getInstance().chooseCulture(this);
        turtle = (TurtleItemBean) getIntent().getSerializableExtra("turtle");
        // Seeding the held fields from the record lets publish pass its checks and resend the
        // current values when the user changes nothing. Without the extra, the fields keep their
        // empty initial values and the views are left as they are.
        if (turtle != null) {
            faceImg = turtle.getFiles();
            gCount = turtle.getGuiCount() + "";
            norms = turtle.getNorms();
            culture = turtle.getCulture();
            name = turtle.getName();
            GlideImage.glideInto(this, faceImg, selectImg, 2);
            editName.setText(turtle.getName());
            editNumb.setText(turtle.getGuiCount() + "");
            standardText.setText(turtle.getNormsName());
            enText.setText(turtle.getCultureName());
            publish.setText("确认修改");
            title.setText("确认修改");
        }
        // Both popups call back into this activity, and commodityStandardClick tells them apart by
        // the type given in initPopupStandard.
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
        // Keeps gCount in step with every edit so publish sees the typed count; clearing the field
        // makes gCount empty, which blocks publish.
        editNumb.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
    public void onData(Serializable result, int flag, boolean success, Object what, Map<String, Object> map) {
        // The flag says which request the reply belongs to. Status 1 means success for every reply
        // type here, and any other status shows the server's message.
        if (flag == HttpConfig.chooseNorms.getType()) {
            TurtleStandardListBean standardListBean = (TurtleStandardListBean) result;
            if (standardListBean.getStatus() == 1) {
                List<TurtleStandardListBean.DataBean> data = standardListBean.getData();
                // Type 1 makes picks from this popup count as spec choices in
                // commodityStandardClick.
                sgTurtleStandardPop.initPopupStandard(data, "请选择规格", 1);
            } else {
                Toast.makeText(this, standardListBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.chooseCulture.getType()) {
            TurtleStandardListBean standardListBean = (TurtleStandardListBean) result;
            if (standardListBean.getStatus() == 1) {
                List<TurtleStandardListBean.DataBean> data = standardListBean.getData();
                // Type 2 makes picks from this popup count as environment choices.
                sgTurtleEnardPop.initPopupStandard(data, "请选择环境", 2);
            } else {
                Toast.makeText(this, standardListBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.editFile.getType()) {
            TurtleChangeResultBean successResultBean = (TurtleChangeResultBean) result;
            if (successResultBean.getStatus() == 1) {
                Toast.makeText(this, "修改成功！", Toast.LENGTH_SHORT).show();
                // RESULT_OK tells the calling screen that the record was changed.
                setResult(RESULT_OK);
                finish();
            } else {
                Toast.makeText(this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select_img:
                // Opens a single-select gallery without cropping; the chosen image's original file
                // is then compressed before upload.
                RxGalleryFinal
                        .with(this)
                        .image()
                        .radio()
                        .crop(false)
                        .imageLoader(ImageLoaderType.GLIDE)
                        .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                            @Override
                            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                                ImageCropBean result = imageRadioResultEvent.getResult();
                                List<String> paths = new ArrayList<>();
                                paths.add(result.getOriginalPath());
                                new CompressPhotoUtils().CompressPhoto(TurtleAssistantChangeActivity.this,
                                        paths, new CompressPhotoUtils.CompressCallBack() {
                                            @Override
                                            public void success(final List<String> list) {
                                                // A null or empty list from compression uploads
                                                // nothing, and faceImg stays as it was.
                                                if (list != null && list.size() > 0) {
                                                    // faceImg keeps the record's server value; the
                                                    // handler replaces it only on a successful upload.
                                                    // The upload is a blocking network call, so it runs
                                                    // off the main thread. Its result is posted to the
                                                    // handler so views are only touched on the main
                                                    // thread.
                                                    ThreadUtil.execute(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            String url = UrlRes.getInstance().getUrl() + "api/public/upload.json";
                                                            // Only the first compressed file is uploaded,
                                                            // matching the single-image pick.
                                                            File file = new File(list.get(0));
                                                            UploadBean faceImg = HttpUtil.postUploadImg(TurtleAssistantChangeActivity.this, url, file, 5);
                                                            Message message = handler.obtainMessage();
                                                            message.obj = faceImg;
                                                            message.what = FACEUPLOAD;
                                                            handler.sendMessage(message);
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                );
                            }
                        })
                        .openGallery();
                break;
            //商品规格
            case R.id.select_standard:
                sgTurtleStandardPop.tabStandardOnClick(back);
                break;
            case R.id.select_en:
                sgTurtleEnardPop.tabStandardOnClick(back);
                break;
            case R.id.publish:
                //修改文件
                if (StringTools.isNullOrEmpty(faceImg)) {
                    Toast.makeText(this, "龟龟靓照不能为空", Toast.LENGTH_SHORT).show();
                } else if (StringTools.isNullOrEmpty(gCount)) {
                    Toast.makeText(this, "龟龟数量不能为空", Toast.LENGTH_SHORT).show();
                } else if (StringTools.isNullOrEmpty(norms)) {
                    Toast.makeText(this, "请选择规格", Toast.LENGTH_SHORT).show();
                } else if (StringTools.isNullOrEmpty(culture)) {
                    Toast.makeText(this, "请选择养殖环境", Toast.LENGTH_SHORT).show();
                } else {
                    // A blank name field keeps the previous name from the record instead of
                    // sending an empty one.
                    if (!StringTools.isNullOrEmpty(editName.getText().toString())) {
                        name = editName.getText().toString();
                    }
                    // Sends the record's id with the held values; the reply arrives in onData
                    // under the editFile flag.
                    TurtleController.getInstance().editFile(this, turtle.getId(), faceImg, gCount, norms, culture, name);
                }

                break;
        }
    }

    @Override
    public void commodityStandardClick(String normId, String normName, int standardType) {
        if (standardType == 1) {
            standardText.setText(normName);
            norms = normId;
        } else if (standardType == 2) {

            enText.setText(normName);
            culture = normId;
        }

    }

    @Override
    public void popIsStandardDismiss() {

    }

    /**
     * Message code shared by the upload worker and the handler.
     */
    private final int FACEUPLOAD = 1;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FACEUPLOAD:
                    try {
                        UploadBean uploadBean = (UploadBean) msg.obj;
                        // On success the returned data becomes the new faceImg and is shown; on
                        // failure faceImg keeps its earlier value.
                        if (uploadBean.getStatus() == 1) {//上传图片成功
                            faceImg = uploadBean.getData();
                            GlideImage.glideInto(TurtleAssistantChangeActivity.this, faceImg, selectImg, 10);
                        } else {
                            Toast.makeText(TurtleAssistantChangeActivity.this, uploadBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(TurtleAssistantChangeActivity.this, "图片上传失败！...", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };
}
