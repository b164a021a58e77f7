/*
 * Opens the device's video camera as soon as the screen loads, with a limit of MAX_SECONDS, and
 * again on each tap of the record button. The camera returns the recording as a content Uri, and
 * the video is copied into the app's cache folder. The copy's path then goes to
 * GuiXuReleaseVideoGongQiuActivity, with "isSelect" 0 and the "type", "varietyId" and
 * "varietyName" extras of the starting intent, and this screen finishes. If no camera app can take
 * the intent, or the copy fails, a toast is shown and the screen stays open.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Map;

/**
 * Records a short video for a supply/want-buy post (IntentTools.startGQVideo) with the device's
 * camera: extras "type" and "intoType", or "type", "varietyId" and "varietyName". When a video was
 * recorded it goes on to GuiXuReleaseVideoGongQiuActivity with the file and those extras.
 */
public class GuiXuRecordVideoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code matched in onActivityResult; results with any other code go only to the base
     * class.
     */
    private static final int RECORD = 1;
    /**
     * Sent as EXTRA_DURATION_LIMIT, which the platform reads in seconds.
     */
    private static final int MAX_SECONDS = 15;

    @Override
    protected int getLayoutId() {
        return R.layout.hp_activity_record_video;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The camera opens at once, so the layout's record button serves to try again after a
        // cancelled or failed recording.
        record();
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.hp_record_start).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.hp_record_start) {
            record();
        } else {
            // Any other registered view, here the back button, closes the screen.
            finish();
        }
    }

    private void record() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, MAX_SECONDS);
        // Without an app that handles ACTION_VIDEO_CAPTURE, startActivityForResult would throw
        // ActivityNotFoundException, so a toast is shown instead.
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivityForResult(intent, RECORD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled recording, or one that comes back without a Uri, is ignored and leaves this
        // screen open for another try.
        if (requestCode == RECORD && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = copy(data.getData());
            if (path == null) {
                Toast.makeText(this, "视频读取失败", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, GuiXuReleaseVideoGongQiuActivity.class);
            intent.putExtra("path", path);
            intent.putExtra("isSelect", 0);
            // type falls back to 1 when the caller gave none.
            intent.putExtra("type", getIntent().getIntExtra("type", 1));
            intent.putExtra("varietyId", getIntent().getStringExtra("varietyId"));
            intent.putExtra("varietyName", getIntent().getStringExtra("varietyName"));
            startActivity(intent);
            finish();
        }
    }

    /** The recorded video copied into the cache folder, for the upload; null when unreadable. */
    private String copy(Uri uri) {
        // The timestamp in the name gives each recording its own file in the cache.
        File video = new File(getCacheDir(), "gongqiu_" + System.currentTimeMillis() + ".mp4");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(video);
            try {
                byte[] buf = new byte[8192];
                // Copies in 8 KB chunks until read no longer returns a positive count.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } finally {
                // Both streams are closed even when a read or write throws; the exception then
                // reaches the catch and the method returns null.
                in.close();
                out.close();
            }
            return video.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
    }
}
