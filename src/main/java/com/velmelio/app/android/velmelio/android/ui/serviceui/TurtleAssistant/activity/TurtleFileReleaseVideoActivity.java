/*
 * Runs a two-stage publish: initView reads the intent extras, initData takes a frame from the
 * video as the cover, and the push button uploads the video and the cover on a worker thread. The
 * worker hands both upload results to the handler, which builds the comma-joined file list and
 * calls TurtleController.save, and onData then gets the save result. The sending flag is shared by
 * all these steps: onClick sets it, and a failed video upload, the save result or onFail clears
 * it, so only one publish runs at a time.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleReleaseResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.SGHJsonUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.TurtleController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;
import com.velmelio.app.android.velmelio.utils.net.HttpUtil;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

/**
 * Adds a video with a text to an archive's timeline (IntentTools.startSelectVideoTurtleRelease,
 * from the gallery or the recorder): extras "path", "fileId", "circleId" and "circleName". The
 * video and a frame of it as cover are uploaded, then the entry is saved with TurtleController.save
 * (content type 3, files "video,cover") and the archive's timeline opens again.
 */
public class TurtleFileReleaseVideoActivity extends BaseActivity implements View.OnClickListener {
    private EditText edit;
    private String path;
    private String fileId;
    private String circleId;
    private Bitmap cover;
    private boolean sending = false;

    /**
     * Created with no looper argument, so it binds to the thread that builds the activity, the
     * main thread, and handleMessage may touch views and start the save.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Slot 0 holds the video result and slot 1 the cover result, which is null when no
            // frame was taken.
            UploadBean[] uploaded = (UploadBean[]) msg.obj;
            // Without the video nothing is saved; clearing sending lets the user tap push again.
            if (uploaded[0] == null || uploaded[0].getStatus() != 1) {
                sending = false;
                Toast.makeText(TurtleFileReleaseVideoActivity.this, "视频上传失败", Toast.LENGTH_SHORT).show();
                return;
            }
            String files = uploaded[0].getData();
            // The cover is optional: with data "a" for the video and "b" for the cover, files
            // becomes "a,b", and if the cover failed it stays "a".
            if (uploaded[1] != null && uploaded[1].getStatus() == 1) {
                files = files + "," + uploaded[1].getData();
            }
            // sending stays true here and is cleared only when onData or onFail answers the save.
            TurtleController.getInstance().save(TurtleFileReleaseVideoActivity.this, fileId, edit.getText().toString(), files, 3,
                    "", 0, UserPreference.getCityID(), circleId == null ? "" : circleId);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.service_activity_turtle_release_video;
    }

    @Override
    protected void initView() {
        path = getIntent().getStringExtra("path");
        fileId = getIntent().getStringExtra("fileId");
        circleId = getIntent().getStringExtra("circleId");
        edit = (EditText) findViewById(R.id.tiezi_edit);
        ((TextView) findViewById(R.id.circle_name)).setText(getIntent().getStringExtra("circleName"));
    }

    @Override
    protected void initData() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // The frame may be null as well; either way the screen and the upload go on without a
            // cover.
            cover = retriever.getFrameAtTime();
        } catch (Exception e) {
            cover = null;
        } finally {
            try {
                // release is guarded so that a failure there can't end initData after the cover is
                // already taken.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (cover != null) {
            ((ImageView) findViewById(R.id.video_cover)).setImageBitmap(cover);
        }
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.cancelTextView).setOnClickListener(this);
        findViewById(R.id.pushTextView).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancelTextView) {
            finish();
        } else if (!sending) {
            if (path == null || !new File(path).isFile()) {
                Toast.makeText(this, "视频文件不存在", Toast.LENGTH_SHORT).show();
                return;
            }
            // Set before the worker starts, so taps during the upload fall through the else-if.
            sending = true;
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    UploadBean video = SGHJsonUtil.uploadVideo(TurtleFileReleaseVideoActivity.this, path, 5);
                    UploadBean image = cover == null ? null
                            : HttpUtil.postUploadVideoImg(TurtleFileReleaseVideoActivity.this, Api.baseUrl + "/api/public/upload.json", cover, 5);
                    handler.sendMessage(handler.obtainMessage(0, new UploadBean[]{video, image}));
                }
            });
        }
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        if (flag == HttpConfig.archivesSave.getType()) {
            // Cleared before the status check, so a rejected save can be retried from this screen.
            sending = false;
            TurtleReleaseResultBean bean = (TurtleReleaseResultBean) result;
            if (bean.getStatus() == 1) {
                Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show();
                // Only a status of 1 leaves the screen, opening the archive's timeline for the
                // same fileId.
                IntentTools.startTurtleFile(this, fileId, 0);
                finish();
            } else {
                Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFail(Exception e) {
        super.onFail(e);
        // A failed request also unlocks the push button.
        sending = false;
    }
}
