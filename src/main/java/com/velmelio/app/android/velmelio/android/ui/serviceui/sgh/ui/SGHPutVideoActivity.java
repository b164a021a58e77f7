/*
 * Video variant of the question form: it overrides the parent's initMedia and upload hooks.
 * initMedia reads the "path" extra and swaps the image grid and counter for a video player. upload
 * sends the file on a ThreadUtil worker and posts the UploadBean to videoHandler. The handler then
 * either clears the parent's `sending` flag with a toast, or passes the returned data to the
 * parent's save.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.adapter.JCVideoPlayerStandard;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.SGHJsonUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.telbevio.gui.R;

import java.io.File;

/**
 * Ask the turtle hospital a question with a video (IntentTools.startSelectVideoInquiryRelease):
 * extras "path" (the video file) and "type"; as PutQuestionsActivity, but the video is uploaded
 * with SGHJsonUtil.uploadVideo and saved as the question's video.
 */
public class SGHPutVideoActivity extends PutQuestionsActivity {
    /**
     * Local video file from the "path" extra; it may be null, in which case no upload is
     * attempted.
     */
    private String path;

    /**
     * Created as an instance field on the main thread, so the no-argument Handler binds to the
     * main looper. handleMessage can therefore show toasts and call save while the upload ran
     * elsewhere.
     */
    private Handler videoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            UploadBean bean = (UploadBean) msg.obj;
            // A null bean (no path, or no response) and any status other than 1 both count as
            // failure. Resetting `sending` lets the user submit again.
            if (bean == null || bean.getStatus() != 1) {
                sending = false;
                Toast.makeText(SGHPutVideoActivity.this, "视频上传失败", Toast.LENGTH_SHORT).show();
            } else {
                // The uploaded video's data from the server goes into save in place of the first
                // argument, which is null here.
                save(null, bean.getData());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initMedia() {
        path = getIntent().getStringExtra("path");
        // The image grid and the image counter are hidden for this form, and the video player
        // shows the chosen file instead.
        findViewById(R.id.mGridView).setVisibility(View.GONE);
        imageCount.setVisibility(View.GONE);
        JCVideoPlayerStandard player = (JCVideoPlayerStandard) findViewById(R.id.question_video);
        player.setVisibility(View.VISIBLE);
        if (path != null) {
            // The player gets a file: URI built from the path. Without a path the player is shown
            // but given nothing to play.
            player.setUp(new File(path).toURI().toString(), 0, "");
        }
    }

    @Override
    protected void upload() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // uploadVideo runs on the worker, never on the main thread. A null path skips it
                // and sends null, which the handler reports as a failed upload.
                videoHandler.sendMessage(videoHandler.obtainMessage(0, path == null ? null : SGHJsonUtil.uploadVideo(SGHPutVideoActivity.this, path, 3)));
            }
        });
    }
}
