/*
 * Publishes a video post once the user has written text and picked a circle. The video file and
 * its cover frame are uploaded before the post is saved. initData reads the cover from path, and
 * the push click validates the input, sets sending and calls upload. upload runs both uploads on a
 * ThreadUtil worker and hands a two-element result array to handler on the main thread. handler
 * builds the type 3 content and calls GuiMiController.save; onData clears sending when the save
 * answers, and onFail clears it on any failed request. The city is never shown, because
 * cityDisplay is always sent as 0.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.base.platform.utils.java.StringTools;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiDetailBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.OkHttpJson;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.GuiMiController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Publish a post with a video (IntentTools.startSelectVideoTZRelease, from a circle's "+" sheet or
 * the recorder): extras "path" (the video file) and "isSelect" (1 picked from the gallery, 0
 * recorded). The circle is picked with GMTzCircleActivity. The video and a frame of it as cover
 * are uploaded first; the post goes out with GuiMiController.save, its content
 * {"type":"3","message":..,"url":video,"img":cover}.
 */
public class GMTieZiReleaseVideoActivity extends BaseActivity implements View.OnClickListener {
    private EditText tieziEdit;
    private TextView circleName;
    private ImageView videoCover;
    /**
     * Read once in initView; it is null when the extra is missing, and push then refuses to send.
     */
    private String path;
    private String circleId;
    /**
     * Null when no frame could be read; only the video is then uploaded, and the content has no
     * img.
     */
    private Bitmap cover;
    /**
     * Request code for the circle picker, matched in onActivityResult.
     */
    private final int CIRCLE = 1002;
    private final int UPLOAD = 1;
    /**
     * Set only after every check passes; cleared on video failure, on the save answer or on any
     * failed request.
     */
    private boolean sending = false;

    @Override
    protected int getLayoutId() {
        return R.layout.gm_activity_release_video;
    }

    @Override
    protected void initView() {
        path = getIntent().getStringExtra("path");
        tieziEdit = (EditText) findViewById(R.id.tiezi_edit);
        circleName = (TextView) findViewById(R.id.circle_name);
        videoCover = (ImageView) findViewById(R.id.video_cover);
    }

    @Override
    protected void initData() {
        // The first frame is the cover, shown here and uploaded with the video.
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // Any failure while setting the source or grabbing the frame, including a null
                // path, is caught below and leaves cover null.
                retriever.setDataSource(path);
                cover = retriever.getFrameAtTime();
            } finally {
                // Runs even when reading fails, so the retriever is always released.
                retriever.release();
            }
        } catch (Exception e) {
            cover = null;
        }
        if (cover != null) {
            videoCover.setImageBitmap(cover);
        }
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.cancelTextView).setOnClickListener(this);
        findViewById(R.id.pushTextView).setOnClickListener(this);
        findViewById(R.id.circle_select).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelTextView:
                finish();
                break;
            case R.id.circle_select:
                IntentTools.startTieZiCircleSelcet(this, circleId, CIRCLE);
                break;
            case R.id.pushTextView:
                // A tap while a send is running does nothing.
                if (sending) {
                    return;
                }
                if (tieziEdit.getText().toString().trim().length() == 0) {
                    Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                } else if (StringTools.isNullOrEmpty(circleId)) {
                    Toast.makeText(this, "请选择圈子", Toast.LENGTH_SHORT).show();
                } else if (path == null || !new File(path).isFile()) {
                    Toast.makeText(this, "视频文件不存在", Toast.LENGTH_SHORT).show();
                } else {
                    sending = true;
                    upload();
                }
                break;
        }
    }

    /**
     * Uploads the video, then its cover, on a worker thread; the handler gets both results.
     */
    private void upload() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The video goes first. The cover upload is tried only when a frame exists, and an
                // empty result from it counts as no cover.
                UploadBean video = OkHttpJson.uploadVideo(GMTieZiReleaseVideoActivity.this, path, 5);
                UploadBean image = null;
                if (cover != null) {
                    List<UploadBean> covers = OkHttpJson.uploadBitmap(GMTieZiReleaseVideoActivity.this, new Bitmap[]{cover}, 5);
                    image = covers.isEmpty() ? null : covers.get(0);
                }
                Message m = handler.obtainMessage();
                m.what = UPLOAD;
                // Index 0 is the video and index 1 the cover, the order handleMessage reads them
                // in.
                m.obj = new UploadBean[]{video, image};
                handler.sendMessage(m);
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != UPLOAD) {
                return;
            }
            UploadBean[] uploaded = (UploadBean[]) msg.obj;
            // The video must come back with status 1, or nothing is saved; clearing sending allows
            // a retry.
            if (uploaded[0] == null || uploaded[0].getStatus() != 1) {
                sending = false;
                Toast.makeText(GMTieZiReleaseVideoActivity.this, "视频上传失败", Toast.LENGTH_SHORT).show();
                return;
            }
            String content = "";
            try {
                JSONObject json = new JSONObject();
                json.put("type", "3");
                json.put("message", tieziEdit.getText().toString());
                json.put("url", uploaded[0].getData());
                // A missing or failed cover does not block the post; img is simply left out.
                if (uploaded[1] != null && uploaded[1].getStatus() == 1) {
                    json.put("img", uploaded[1].getData());
                }
                content = json.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // cityDisplay is always 0 on this screen, though the location and city are still sent.
            GuiMiController.getInstance().save(GMTieZiReleaseVideoActivity.this, circleId, content, UserPreference.getLng(),
                    UserPreference.getLat(), 0, UserPreference.getCityID(), UserPreference.getCityName());
        }
    };

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        if (flag == HttpConfig.gmSave.getType()) {
            // Only the save answer is handled; sending is cleared whatever its status, and any
            // status but 1 keeps the screen open with the server's message.
            sending = false;
            GMTieZiDetailBean bean = (GMTieZiDetailBean) result;
            if (bean.getStatus() == 1) {
                Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFail(Exception e) {
        super.onFail(e);
        // Any failed request clears sending, after the base class has handled the failure.
        sending = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the previous circle in place.
        if (requestCode == CIRCLE && resultCode == RESULT_OK && data != null) {
            circleId = data.getStringExtra("circleId");
            circleName.setText(data.getStringExtra("circleName"));
        }
    }
}
