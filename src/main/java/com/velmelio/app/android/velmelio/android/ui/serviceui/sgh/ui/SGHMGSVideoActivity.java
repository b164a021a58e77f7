/*
 * Records one video from the camera and microphone into an MP4 in the app's cache. The record
 * button runs start() or stop() depending on whether `recorder` is null, and that field is the
 * only marker of a recording in progress. start() checks both permissions; if either is missing it
 * asks for both and returns, so recording needs another tap. stop() returns the file path as the
 * result and finishes. onPause releases any running recorder, which leaves no result.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;

import java.io.File;

/**
 * Records a short video (started for a result by the chat screen and by the hospital's ask sheet):
 * the camera preview and one button that starts and then stops the recording; on stop it returns
 * RESULT_OK with the file's path in the "result" extra.
 */
public class SGHMGSVideoActivity extends SGUHBaseActivity implements View.OnClickListener {
    /**
     * Surface given to MediaRecorder as its preview display, so the live camera image shows while
     * recording.
     */
    private SurfaceView preview;
    private TextView recordButton;
    /**
     * Non-null exactly while a take is being recorded; onClick relies on this to choose between
     * start() and stop(), and every failure path sets it back to null.
     */
    private MediaRecorder recorder;
    /**
     * Output of the current take. start() sets it before the recorder is built, and stop() reads
     * it both to delete a failed take and to return the path.
     */
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sgh_activity_record_video);
        preview = (SurfaceView) findViewById(R.id.video_preview);
        recordButton = (TextView) findViewById(R.id.record_button);
        findViewById(R.id.cancelTextView).setOnClickListener(this);
        recordButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancelTextView) {
            finish();
        } else if (recorder == null) {
            start();
        } else {
            stop();
        }
    }

    private void start() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        for (String perm : perms) {
            // One missing permission is enough to request both, with request code 10001. Nothing
            // in this class reacts to the user's answer, so after granting, the user must tap
            // record again.
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, perms, 10001);
                return;
            }
        }
        // The external cache dir is used when available, and the internal cache otherwise. The
        // name carries the current millis, so each take gets a new file, for example
        // sgh_video_<millis>.mp4.
        file = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "sgh_video_" + System.currentTimeMillis() + ".mp4");
        recorder = new MediaRecorder();
        try {
            // MediaRecorder requires the sources before setOutputFormat, the encoders and output
            // after it, and prepare() before start(). Reordering these calls throws, which the
            // catch below turns into a toast.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            // Caps the take at 15000 ms, which is 15 seconds.
            recorder.setMaxDuration(15000);
            recorder.setOutputFile(file.getPath());
            recorder.setPreviewDisplay(preview.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
            recordButton.setText("停止");
        } catch (Exception e) {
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
            // The failed take's file is removed so nothing is handed back. Resetting the label
            // matches `recorder` being null again, so the next tap starts a new recording.
            file.delete();
            Toast.makeText(this, "无法录制视频", Toast.LENGTH_SHORT).show();
            recordButton.setText("录制");
            return;
        }
        recorder.release();
        recorder = null;
        // The caller reads the recorded file's path from the "result" extra.
        setResult(RESULT_OK, new Intent().putExtra("result", file.getPath()));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The recorder must be released when the screen is left, or it keeps the camera. Nulling
        // it makes the next tap start a fresh file. No result is set on this path.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
