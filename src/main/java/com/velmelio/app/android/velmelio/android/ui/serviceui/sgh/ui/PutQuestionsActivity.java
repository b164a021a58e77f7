/*
 * Submission runs as a chain: push() checks the input and sets sending, and upload() compresses
 * the photos and uploads them on a worker thread. The UPLOADED message then calls save(), which
 * posts the form on a worker thread, and the SAVED message opens the user's questions or shows the
 * error. The sending flag blocks a second submit until the chain fails or the save reply arrives.
 * The data type list is requested in onCreate and arrives in onData, which fills the pop-up; the
 * user's pick lands in commodityStandardClick, which sets dataType. save() takes an optional
 * video, which this class always passes as null.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.base.framwork.net.lisener.ViewNetCallBack;
import com.base.platform.utils.java.StringTools;
import com.google.gson.Gson;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgSGUHDataTypePop;
import com.velmelio.app.android.velmelio.android.ui.homePage.adapter.GongQiuGridAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleStandardListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.NoResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.SGHJsonUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.utilsview.NoScrollGridView;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.ServiceController;
import com.velmelio.app.android.velmelio.utils.android.CompressPhotoUtils;
import com.velmelio.app.android.velmelio.utils.net.HttpUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import okhttp3.FormBody;

/**
 * Ask the turtle hospital a question with photos (IntentTools.startInquiryRelease): extras "data"
 * (the photos picked) and "type" (handed on to SGHMyActivity, where 0 returns to SGHActivity). The
 * text and a data type (SgSGUHDataTypePop over findInquiryTypeList) are required; the photos are
 * compressed and uploaded first, then the question is saved and the user's questions open.
 */
public class PutQuestionsActivity extends SGUHBaseActivity implements View.OnClickListener, ViewNetCallBack, SgSGUHDataTypePop.SgTurtleStandardListener {
    /**
     * Message codes for the handler: UPLOADED carries the joined file paths, and SAVED carries the
     * parsed save reply.
     */
    private static final int UPLOADED = 1;
    private static final int SAVED = 2;
    protected EditText questionEdit;
    protected TextView dataTypeTv;
    protected TextView imageCount;
    protected int type;
    /**
     * Id of the chosen data type; null or "0" means none has been chosen.
     */
    private String dataType;
    private SgSGUHDataTypePop dataTypePop;
    /**
     * The picked photos, shared with the grid adapter and replaced in place, so the adapter and
     * upload() always see the same list.
     */
    private List<MediaBean> bmp = new ArrayList<>();
    private GongQiuGridAdapter gridAdapter;
    /**
     * True from a passing push() until the upload fails or the save reply arrives.
     */
    protected boolean sending = false;

    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPLOADED) {
                String files = (String) msg.obj;
                // A null path list means some upload failed or returned a bad status; sending is
                // cleared so the user can try again.
                if (files == null) {
                    sending = false;
                    Toast.makeText(PutQuestionsActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                } else {
                    // Photos only, so no video is sent.
                    save(files, null);
                }
            } else if (msg.what == SAVED) {
                // Cleared for success and failure alike, so a rejected question can be submitted
                // again.
                sending = false;
                NoResultBean bean = (NoResultBean) msg.obj;
                if (bean != null && bean.getStatus() == 1) {
                    Toast.makeText(PutQuestionsActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    // type is passed on so the next screen knows where to return.
                    startActivity(new Intent(PutQuestionsActivity.this, SGHMyActivity.class).putExtra("type", type));
                    finish();
                } else {
                    // A null bean means the post or its parsing threw; otherwise the server's own
                    // message is shown.
                    Toast.makeText(PutQuestionsActivity.this, bean == null ? "提交失败" : bean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sgh_activity_put_questions);
        type = getIntent().getIntExtra("type", 0);
        questionEdit = (EditText) findViewById(R.id.question_edit);
        dataTypeTv = (TextView) findViewById(R.id.data_type);
        imageCount = (TextView) findViewById(R.id.imageCount);
        dataTypePop = new SgSGUHDataTypePop(this);
        dataTypePop.setSgTurtleStandardListener(this);
        // Asynchronous; the reply comes back through onData with the findInquiryTypeList flag.
        ServiceController.getInstance().findInquiryTypeList(this);
        findViewById(R.id.cancelTextView).setOnClickListener(this);
        findViewById(R.id.pushTextView).setOnClickListener(this);
        findViewById(R.id.data_type_select).setOnClickListener(this);
        initMedia();
    }

    /** The photo grid: the picked photos, then a cell that adds more (up to 9). */
    protected void initMedia() {
        // The extra may be absent, in which case the grid starts with no photos and only the add
        // cell.
        List<MediaBean> picked = getIntent().getParcelableArrayListExtra("data");
        if (picked != null) {
            bmp.addAll(picked);
        }
        NoScrollGridView grid = (NoScrollGridView) findViewById(R.id.mGridView);
        gridAdapter = new GongQiuGridAdapter(this, bmp, 9);
        grid.setAdapter(gridAdapter);
        // Count against the limit, for example "3/9" with three photos picked.
        imageCount.setText(bmp.size() + "/9");
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cells 0 to size-1 are photos and the cell at index size is the add cell; with
                // three photos, position 3 opens the gallery.
                if (position == bmp.size()) {
                    // The current photos are passed as already selected, so the gallery returns
                    // the whole new selection.
                    RxGalleryFinal.with(PutQuestionsActivity.this).image().multiple().maxSize(9).selected(bmp)
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent event) throws Exception {
                                    // Because the result is the full selection, the list is
                                    // replaced rather than appended to.
                                    bmp.clear();
                                    bmp.addAll(event.getResult());
                                    gridAdapter.setBitmaps(bmp);
                                    imageCount.setText(bmp.size() + "/9");
                                }
                            }).openGallery();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelTextView:
                finish();
                break;
            case R.id.data_type_select:
                dataTypePop.tabStandardOnClick(v);
                break;
            case R.id.pushTextView:
                push();
                break;
        }
    }

    private void push() {
        if (sending) {
            return;
        }
        // Text that is empty after trimming counts as missing.
        if (StringTools.isNullOrEmpty(questionEdit.getText().toString().trim())) {
            Toast.makeText(this, "请描述龟龟的症状", Toast.LENGTH_SHORT).show();
        } else if (StringTools.isNullOrEmpty(dataType) || "0".equals(dataType)) {
            Toast.makeText(this, "请选择病例类型", Toast.LENGTH_SHORT).show();
        } else {
            // Set before the upload starts so that taps during the upload are ignored.
            sending = true;
            upload();
        }
    }

    /** Compresses and uploads the photos on a worker thread; UPLOADED carries their paths, or null. */
    protected void upload() {
        List<String> paths = new ArrayList<>();
        for (MediaBean bean : bmp) {
            // The original file paths are compressed; the picked files themselves are not
            // uploaded.
            paths.add(bean.getOriginalPath());
        }
        new CompressPhotoUtils().CompressPhoto(this, paths, new CompressPhotoUtils.CompressCallBack() {
            @Override
            public void success(List<String> list) {
                // The compressed paths become File objects in the same order, so the uploaded
                // addresses keep the order of the grid.
                final File[] files = new File[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    files[i] = new File(list.get(i));
                }
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Results are joined with commas, so data "a" and "b" give "a,b". Any null
                        // or non-1 bean makes the whole result null. If uploadImg yields no beans,
                        // urls stays empty rather than null and the save still goes ahead.
                        String urls = "";
                        for (UploadBean bean : SGHJsonUtil.uploadImg(PutQuestionsActivity.this, files, 3)) {
                            if (bean == null || bean.getStatus() != 1) {
                                urls = null;
                                break;
                            }
                            urls = urls.length() == 0 ? bean.getData() : urls + "," + bean.getData();
                        }
                        // Handed to the main-thread handler, which either saves or reports the
                        // failure.
                        handler.sendMessage(handler.obtainMessage(UPLOADED, urls));
                    }
                });
            }
        });
    }

    /** Saves the question with its uploaded pictures or video; SAVED carries the reply. */
    protected void save(String files, String video) {
        // Built on the UI thread, so the EditText is read here and not from the worker.
        final FormBody.Builder form = new FormBody.Builder()
                .add("title", questionEdit.getText().toString().trim())
                .add("dataType", dataType)
                .add("files", files == null ? "" : files);
        // The video field is sent only when a video is given.
        if (video != null) {
            form.add("video", video);
        }
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                NoResultBean bean = null;
                // Any exception from the post or the parse leaves bean null, and the handler then
                // shows "提交失败".
                try {
                    bean = new Gson().fromJson(HttpUtil.postStringByOkHttp(PutQuestionsActivity.this,
                            Api.baseUrl + "/api/inquiry/save.json", form.build()), NoResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handler.sendMessage(handler.obtainMessage(SAVED, bean));
            }
        });
    }

    @Override
    public void commodityStandardClick(String id, String name, int type) {
        // The id is kept for the save form and the name is shown to the user.
        dataType = id;
        dataTypeTv.setText(name);
    }

    @Override
    public void popIsStandardDismiss() {
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        // Only the data type reply is handled here; other flags are ignored.
        if (flag == HttpConfig.findInquiryTypeList.getType()) {
            TurtleStandardListBean bean = (TurtleStandardListBean) result;
            if (bean.getStatus() == 1 && bean.getData() != null) {
                // Fills the pop-up with the types under the prompt "请选择病例类型".
                dataTypePop.initPopupStandard(bean.getData(), "请选择病例类型", 1);
            } else {
                // A reply without status 1 or without data shows the server message, and the
                // pop-up stays unfilled.
                Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onConnectStart() {
    }

    @Override
    public void onConnectEnd() {
    }

    @Override
    public void onFail(Exception e) {
    }
}
