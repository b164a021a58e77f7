/*
 * Records camera video with microphone audio into a timestamped mp4 in the cache directory,
 * previewed live on a SurfaceView. The one button toggles on whether a recorder exists: with none
 * it starts, after checking both permissions; with one it stops, keeps the file and hands its path
 * to recorded. Subclasses can change the file prefix and what happens with the finished file. The
 * recorder is released and dropped on pause, so a tap after returning starts a new recording.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

/**
 * Records a short video for a new post (IntentTools.startTieZiVideoRelease, from a circle's "+"
 * sheet): the camera preview and one button, which starts and then stops the recording; the file
 * goes on to GMTieZiReleaseVideoActivity.
 */
public class GMRecordVideoActivity extends BaseActivity implements View.OnClickListener {
    private SurfaceView preview;
    private TextView recordButton;
    private MediaRecorder recorder;
    /**
     * The file of the current or last recording; stop deletes it when nothing was written.
     */
    private File file;

    @Override
    protected int getLayoutId() {
        return R.layout.gm_activity_record_video;
    }

    @Override
    protected void initView() {
        preview = (SurfaceView) findViewById(R.id.video_preview);
        recordButton = (TextView) findViewById(R.id.record_button);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.cancelTextView).setOnClickListener(this);
        recordButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // recorder doubles as the recording flag: it is non-null only between a successful start
        // and a stop or pause.
        if (v.getId() == R.id.cancelTextView) {
            finish();
        } else if (recorder == null) {
            start();
        } else {
            stop();
        }
    }

    private void start() {
        // If either permission is missing, both are requested and nothing is recorded; the user
        // taps again after granting them.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, perms, 10001);
                return;
            }
        }
        // Uses the external cache when available, else the internal one. For example, the default
        // prefix and 12345 ms give gm_video_12345.mp4.
        file = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), filePrefix() + System.currentTimeMillis() + ".mp4");
        recorder = new MediaRecorder();
        try {
            // MediaRecorder requires this order: sources, then output format, then encoders and
            // file, then prepare and start. Out of order it throws, and the catch turns that into
            // a toast.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            // 15000 ms caps a recording at 15 seconds.
            recorder.setMaxDuration(15000);
            recorder.setOutputFile(file.getPath());
            recorder.setPreviewDisplay(preview.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
            recordButton.setText("停止");
        } catch (Exception e) {
            // Any failure in setup or start releases the recorder and clears the field, so the
            // next tap tries start again.
            recorder.release();
            recorder = null;
            Toast.makeText(this, "无法录制视频", Toast.LENGTH_SHORT).show();
        }
    }

    private void stop() {
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped right after starting: no video was written.
            recorder.release();
            recorder = null;
            // The empty file is removed and the button label reset, leaving the screen ready for
            // another try.
            file.delete();
            recordButton.setText("录制");
            return;
        }
        recorder.release();
        recorder = null;
        // recorded runs before finish, so a subclass can launch the next screen from this
        // activity.
        recorded(file.getPath());
        finish();
    }

    /** The recorded file's name starts with this. */
    protected String filePrefix() {
        return "gm_video_";
    }

    /** The video at path is recorded: it goes on to the post's release screen. */
    protected void recorded(String path) {
        recordButton.setText("录制");
        IntentTools.startSelectVideoTZRelease(this, path, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing frees the camera and microphone; a recording that was still running is dropped
        // without calling recorded.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
    }
}
