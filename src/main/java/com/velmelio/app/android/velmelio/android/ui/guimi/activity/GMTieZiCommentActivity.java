/*
 * Lets the user write a comment, attach up to 9 gallery images and send them with the id from the
 * launching intent. With no images, sending posts the text at once as a type 1 JSON payload. With
 * images, upload compresses them and uploads them on a worker thread, then hands the result to
 * handler on the main thread; handler posts a type 2 payload that carries the comma-joined upload
 * data. The reply returns in onData, which closes the progress dialog and, on success, finishes
 * with RESULT_OK. The static bmp list holds the current selection and is shared by the grid
 * adapter, the picker callback and the send path.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.ScanImageActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.TieZiReleaseBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.adapter.GongQiuGridAdapter;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.OkHttpJson;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.utilsview.NoScrollGridView;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.GuiMiController;
import com.velmelio.app.android.velmelio.utils.android.BToast;
import com.velmelio.app.android.velmelio.utils.android.CompressPhotoUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帖子评论
 */

public class GMTieZiCommentActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.cancelTextView)
    TextView cancelTextView;

    @Bind(R.id.pushTextView)
    TextView pushTextView;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.tiezi_edit)
    EditText tieziEdit;

    @Bind(R.id.mGridView)
    NoScrollGridView mGridView;

    @Bind(R.id.imageCount)
    TextView imageCount;

    /**
     * The current selection, recreated empty in every initView. Because it is static, all
     * instances of this screen share one list.
     */
    public static List<MediaBean> bmp;

    private GongQiuGridAdapter gridAdapter;

    Dialog dialog;

    /**
     * Message code that marks a finished image upload for handler.
     */
    private final int IMAGEUPLOAD = 1;

    /**
     * Read from the launching intent's "id" extra and passed to every savePostComment call; it is
     * null if the extra is absent.
     */
    private String id;

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        id = getIntent().getStringExtra("id");

        bmp = new ArrayList<>();

        // The adapter receives bmp and 9 as its limit. deleteImage and the picker callback pass
        // bmp back to it through setBitmaps after each change.
        gridAdapter = new GongQiuGridAdapter(this , bmp ,9);
        mGridView.setAdapter(gridAdapter);

        // One progress dialog is reused for every send. Touching outside does not close it; onData
        // and the upload-failure paths dismiss it.
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        //延时弹出软键盘
        Timer timer = new Timer();
        // Runs once after 508 ms on the Timer's own thread and raises the keyboard for the comment
        // box.
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) tieziEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(tieziEdit, 0);
            }
        }, 508);
    }

    @Override
    protected void initEvent() {

        cancelTextView.setOnClickListener(this);
        pushTextView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to bmp.size() is the cell just past the last selected image and
                // opens the picker; any other position previews the images.
                if(position == bmp.size()){
                    // The picker opens only when camera and storage-read permission are both
                    // already granted. Otherwise this tap makes one permission request, camera
                    // first and then storage, and stops there.
                    if (ContextCompat.checkSelfPermission(GMTieZiCommentActivity.this,
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {

                        String[] perms = {Manifest.permission.CAMERA};
                        ActivityCompat.requestPermissions(GMTieZiCommentActivity.this, perms, 10001);

                    } else {
                        if (ContextCompat.checkSelfPermission(GMTieZiCommentActivity.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {//没有读取存储的权限

                            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            ActivityCompat.requestPermissions(GMTieZiCommentActivity.this, perms, 10002);

                        } else {//有权限时打开相册选图
                            // Total limit. The current selection is passed in and counts toward it.
                            int size = 9;
                            RxGalleryFinal
                                    .with(GMTieZiCommentActivity.this)
                                    .image()
                                    .multiple()
                                    .maxSize(size)
                                    .selected(bmp)
                                    .imageLoader(ImageLoaderType.GLIDE)
                                    .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                        @Override
                                        protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                            // bmp is cleared and refilled from the result, so the
                                            // returned list alone becomes the selection. For
                                            // example, a result of 4 items sets the counter to
                                            // 4/9.
                                            List<MediaBean> result = imageMultipleResultEvent.getResult();
                                            bmp.clear();
                                            bmp.addAll(result);
                                            gridAdapter.setBitmaps(bmp);
                                            imageCount.setText(bmp.size() + "/9");
                                        }
                                    })
                                    .openGallery();

                        }

                    }
                }else{

                    // Collects the original paths of all selected images and opens the viewer at
                    // the tapped position, which matches that image's index in bmp.
                    ArrayList<String> images = new ArrayList<>();

                    for(int i = 0 ; i < bmp.size() ; i ++){
                        images.add(bmp.get(i).getOriginalPath());
                    }

                    Intent intent = new Intent(GMTieZiCommentActivity.this, ScanImageActivity.class);
                    intent.putStringArrayListExtra("images", images);
                    intent.putExtra("index", position);
                    startActivity(intent);
                }
            }
        });


    }

    @Override
    protected int getLayoutId() {
       return R.layout.gm_activity_release_comment;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object obj, Map<String, Object> paramsMap) {
        if(flag== HttpConfig.gmsavePostComment.getType()){
            TieZiReleaseBean resultBean = (TieZiReleaseBean) result;

            // The dialog is closed before the status is checked, so it ends on success and on
            // failure alike.
            if(dialog!=null&&dialog.isShowing()){
                dialog.dismiss();
            }

            if(resultBean.getStatus()==1){
                // Both success branches end the same way. Status_type 8 only adds a BToast with
                // the server message before the usual success toast.
                if(resultBean.getStatus_type()!=null&&resultBean.getStatus_type()==8){
                    BToast.showText(this, resultBean.getMessage());
                    Toast.makeText(this, "评论发表成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                    Toast.makeText(this, "评论发表成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

                // Runs after finish(), which does not stop this method, so the keyboard is still
                // hidden while the screen closes.
                hideInput();
            }else {
                // On failure the screen and its text stay, so the user can send again; the dialog
                // is already closed.
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Builds the comment payload as a JSON object: type as a string, the message, and url only
     * when it is non-null. Example: ("nice", "a,b", 2) gives type "2", message "nice" and url
     * "a,b". On a JSONException an empty string is returned.
     */
    private String jsonUploadContent(String message , String url , int type) {
        String jsonresult = "";
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("type", type+"");
            jsonObj.put("message", message);
            if(url!=null){
                jsonObj.put("url", url);
            }
            jsonresult = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonresult;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Hides the keyboard before closing. Any failure there is only logged, so finish still
            // runs.
            case R.id.cancelTextView:
                try {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tieziEdit.getWindowToken(), 0);
                }catch (Exception e){
                    e.printStackTrace();
                }
                finish();
                break;
            case R.id.pushTextView:
                String toString = tieziEdit.getText().toString();
                // Only an exactly empty string is rejected, and the check comes before the dialog
                // opens, so an empty send leaves no dialog showing. Text made only of spaces
                // passes.
                if(toString.equals("")){
                    Toast.makeText(this, "请输入评论内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(dialog!=null){
                    dialog.show();
                }

                // With no images, the text is sent at once as type 1 with no url. Otherwise upload
                // takes over, and the comment request is sent later from handler.
                if(bmp.size()==0){
                    String content = jsonUploadContent(toString, null , 1);
                    GuiMiController.getInstance().savePostComment(this , id , content);
                }else {
                    upload();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Compresses the original file of every selected image, then uploads the compressed files off
     * the main thread. The result returns through handler as an IMAGEUPLOAD message, so UI changes
     * and the comment request run on handler's thread.
     */
    private void upload() {
        List<String> paths = new ArrayList<>();

        for(int i = 0 ; i < bmp.size() ; i ++){
            paths.add(bmp.get(i).getOriginalPath());
        }

        new CompressPhotoUtils().CompressPhoto(this, paths, new CompressPhotoUtils.CompressCallBack() {
            @Override
            public void success(List<String> list) {
                // One File per compressed path, in the order CompressPhotoUtils returned them.
                File[] files = new File[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    files[i] = new File(list.get(i));
                }

                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        // uploadImg does network work, so it runs on the worker thread. Its list,
                        // which may be null or empty, is passed on unchanged for handler to check.
                        List<UploadBean> uploadBeen = OkHttpJson.uploadImg(GMTieZiCommentActivity.this , files , 5);
                        Message m = handler.obtainMessage();
                        m.what = IMAGEUPLOAD;
                        m.obj = uploadBeen;
                        handler.sendMessage(m);
                    }
                });
            }
        });
    }

    /**
     * Created with the no-argument constructor while the activity is built, so it delivers
     * messages on that thread's looper, which is the main thread.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case IMAGEUPLOAD:
                    try {
                        List<UploadBean> uploadBeanList = (List<UploadBean>) msg.obj;
                        if (uploadBeanList != null && uploadBeanList.size() > 0) {
                            String files = "";
                            // Joins the data of each upload with commas and no trailing separator;
                            // for example, data a, b and c gives "a,b,c".
                            for (int i = 0; i < uploadBeanList.size(); i++) {
                                String data = uploadBeanList.get(i).getData();
                                if (i == 0) {
                                    files = data;
                                } else {
                                    files = files + "," + data;
                                }
                            }

                            // The text is read again at this point, so any edits made during the
                            // upload are what gets sent, as type 2 with the joined string as url.
                            String content = jsonUploadContent(tieziEdit.getText().toString(), files ,  2);
                            GuiMiController.getInstance().savePostComment(GMTieZiCommentActivity.this , id , content);

                        } else {
                            // A null or empty result counts as a failure: the dialog closes and no
                            // comment is sent.
                            dialog.dismiss();
                            Toast.makeText(GMTieZiCommentActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Any exception, such as an unexpected obj type, is handled the same way
                        // as a failed upload.
                        dialog.dismiss();
                        e.printStackTrace();
                        Toast.makeText(GMTieZiCommentActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }

                    break;

            }


        }
    };

    /**
     * Removes the image at position from bmp, then updates the counter and passes bmp back to the
     * adapter. position must be a valid index in bmp.
     */
    public void deleteImage(int position){
        bmp.remove(position);
        imageCount.setText(bmp.size() + "/9");
        gridAdapter.setBitmaps(bmp);
    }

    /**
     * Hides the keyboard only when the input method manager reports itself active, using the
     * window token of the view that currently has focus.
     */
    private void hideInput(){
        InputMethodManager imm;
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        boolean isOpen=imm.isActive();
        if(isOpen) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),2);
        }
    }

}
