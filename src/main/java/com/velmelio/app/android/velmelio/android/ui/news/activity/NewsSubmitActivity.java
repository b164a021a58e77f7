/*
 * Lets the user write a news submission with a title, a body and up to 16 picked images, then
 * sends it through OtherController. initView creates the image list bmp, which the grid adapter,
 * the gallery callback, the preview launcher and deleteImage all read and change. A submission
 * without images is sent at once. With images, the originals are compressed and uploaded on a
 * worker thread, and the handler joins the returned links before sending. onData handles the
 * server reply, closing the screen only on status 1.
 */
package com.velmelio.app.android.velmelio.android.ui.news.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.base.view.view.dialog.factory.DialogFacory;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.ScanImageActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.adapter.GongQiuGridAdapter;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.OkHttpJson;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.utilsview.NoScrollGridView;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.OtherController;
import com.velmelio.app.android.velmelio.utils.android.CompressPhotoUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewsSubmitActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.submit_tv)
    TextView submitTv;
    @Bind(R.id.edit_title)
    EditText editTitle;
    @Bind(R.id.edit_des)
    EditText editDes;
    @Bind(R.id.mGridView)
    NoScrollGridView mGridView;

    private GongQiuGridAdapter gridAdapter;
    /**
     * Static, so every instance of the activity shares it, and each initView run replaces it with
     * a new empty list. The adapter is handed this same list object.
     */
    public static List<MediaBean> bmp;//声明一个集合，在后面的代码中用来存储选中的图片

    Dialog dialog;

    @Bind(R.id.imageCount)
    TextView imageCount;

    /**
     * Comma-joined links from the last image upload; the handler sets it, and an image-less submit
     * sets it to null.
     */
    String urls;

    @Override
    protected void initView() {

        // Binding has to come first, because the view fields are null until ButterKnife fills them
        // in.
        ButterKnife.bind(this);

        submitTv.setOnClickListener(this);
        back.setOnClickListener(this);

        bmp = new ArrayList<>();
        // The adapter gets the same list object and the same 16 used by the count label and the
        // gallery's maxSize.
        gridAdapter = new GongQiuGridAdapter(this, bmp, 16);
        mGridView.setAdapter(gridAdapter);

        // With the new empty list the label starts as 0 followed by the /16 suffix.
        imageCount.setText(bmp.size() + "/16张");
        dialog = DialogFacory.getInstance().createRunDialog(this, "正在提交。。");
    }

    @Override
    protected void initEvent() {

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The cell at index bmp.size() is one past the last image and opens the gallery;
                // lower indexes preview an image. With 3 images, positions 0 to 2 preview and
                // position 3 picks.
                if (i == bmp.size()) {
                    // Total limit. The current selection is passed in and counts toward it.
                    int count = 16;

                    RxGalleryFinal
                            .with(NewsSubmitActivity.this)
                            .image()
                            .multiple()
                            .maxSize(count)
                            .selected(bmp)
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                    List<MediaBean> result = imageMultipleResultEvent.getResult();
                                    // The result replaces the list instead of extending it,
                                    // because the current picks were passed in through selected.
                                    // clear and addAll keep the same list object that the adapter
                                    // and the other methods hold.
                                    bmp.clear();
                                    bmp.addAll(result);
                                    gridAdapter.setBitmaps(bmp);
                                    imageCount.setText(bmp.size() + "/16张");
                                }
                            })
                            .openGallery();
                } else {
                    // The paths are collected in grid order, so the index passed as "index" points
                    // the viewer at the clicked image.
                    ArrayList<String> images = new ArrayList<>();
                    for (int k = 0; k < bmp.size(); k++) {
                        images.add(bmp.get(k).getOriginalPath());
                    }
                    Intent intent = new Intent(NewsSubmitActivity.this, ScanImageActivity.class);
                    intent.putStringArrayListExtra("images", images);
                    intent.putExtra("index", i);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_activity_submit;
    }

    @Override
    public void onData(Serializable result, int flag, boolean isSuccess, Object error, Map<String, Object> map) {
        // Only replies for addNewsSubmission are handled; any other flag is ignored, and this
        // one's result is cast to SuccessResultBean.
        if (flag == HttpConfig.addNewsSubmission.getType()) {
            SuccessResultBean successResultBean = (SuccessResultBean) result;
            // On status 1 the screen closes. Otherwise the server's message is shown and the form
            // stays filled, so the user can submit again.
            if (successResultBean.getStatus() == 1) {
                Toast.makeText(this, "投稿成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit_tv:
                // An empty title or body stops here with a toast before anything is sent. A title
                // of only spaces passes, since the check counts characters.
                if (editTitle.getText().length() < 1) {
                    Toast.makeText(this, "请输入标题！", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (editDes.getText().length() < 1) {
                    Toast.makeText(this, "请输入内容！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // With images, the submission is sent later from the handler with type 2, after
                // the upload finishes. Without images it is sent now with type 1, and urls is
                // cleared first so no links from an earlier upload go with it.
                if (bmp.size() > 0) {
                    upload();
                } else {
                    urls = null;
                    OtherController.getInstance().addNewsSubmission(this, editDes.getText().toString(), urls, 1, editTitle.getText().toString());
                }
                break;
        }
    }

    private void upload() {
        // Original paths are collected in the same order as bmp, so the uploaded links follow the
        // grid order.
        List<String> str = new ArrayList<>();
        for (int y = 0; y < bmp.size(); y++) {
            str.add(bmp.get(y).getOriginalPath());
        }
        CompressPhotoUtils compressPhotoUtils = new CompressPhotoUtils();
        // The compression runs first, and its success callback receives the paths of the
        // compressed copies, which are then wrapped as File objects for the upload.
        compressPhotoUtils.CompressPhoto(this, str, new CompressPhotoUtils.CompressCallBack() {
            @Override
            public void success(List<String> paths) {

                final File[] bmps = new File[paths.size()];
                for (int k = 0; k < paths.size(); k++) {
                    bmps[k] = new File(paths.get(k));
                }

                // The network upload runs on a ThreadUtil worker. Its result goes to the handler,
                // which touches the views and starts the submit on the handler's thread.
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        List<UploadBean> list = OkHttpJson.uploadImg(NewsSubmitActivity.this, bmps, 5);
                        Message msg = handler.obtainMessage();
                        msg.what = IMAGEUPLOAD;
                        msg.obj = list;
                        handler.sendMessage(msg);
                    }
                });
            }
        });
    }

    private final int IMAGEUPLOAD = 1;
    /**
     * The Handler is built without a Looper argument, so it binds to the thread that constructs
     * the activity, and handleMessage runs there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case IMAGEUPLOAD:
                    // A null or empty list counts as a failed upload.
                    List<UploadBean> list = (List<UploadBean>) msg.obj;

                    if (list != null && list.size() > 0) {
                        // The links are joined with commas and no leading separator. For example,
                        // links a, b and c become "a,b,c".
                        String str = "";
                        for (int m = 0; m < list.size(); m++) {
                            String s = list.get(m).getData();
                            if (m == 0) {
                                str = s;
                            } else {
                                str = str + "," + s;
                            }
                        }
                        urls = str;
                        // Type 2 marks a submission that carries image links, where the image-less
                        // path in onClick uses type 1.
                        OtherController.getInstance().addNewsSubmission(NewsSubmitActivity.this, editDes.getText().toString(), urls, 2, editTitle.getText().toString());

                    } else {
                        // On failure nothing is sent: the dialog is closed if it is showing, and a
                        // toast is shown, so the user can tap submit again.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(NewsSubmitActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * Removes the image at grid position pos and refreshes the count label and the adapter. pos
     * must be between 0 and bmp.size() minus 1, or List.remove throws IndexOutOfBoundsException.
     */
    public void deleteImage(int pos) {
        bmp.remove(pos);
        imageCount.setText(bmp.size() + "/16");
        gridAdapter.setBitmaps(bmp);
    }

}
