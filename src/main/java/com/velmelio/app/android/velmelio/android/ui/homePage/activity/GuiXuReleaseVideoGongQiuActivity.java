package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;

import com.velmelio.app.android.velmelio.android.ui.homePage.model.OkHttpJson;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布供求 with a video (IntentTools.startSelectVideoGQRelease): extras "path" (the video file)
 * and "isSelect" (1 picked from the gallery, 0 just recorded), and from the recorder also "type"
 * and "varietyId"/"varietyName". The video and a frame of it as the cover are uploaded, then the
 * post is saved as the photo release does.
 */
public class GuiXuReleaseVideoGongQiuActivity extends GuiXuReleasePhotoGongQiuActivity {
    private String path;
    /** A frame near the start of the video, the post's cover; null when none could be read. */
    private volatile Bitmap cover;

    @Override
    protected void initMedia() {
        path = getIntent().getStringExtra("path");
        gridView.setVisibility(View.GONE);
        imageCount.setVisibility(View.GONE);
        videoImage.setVisibility(View.VISIBLE);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    cover = retriever.getFrameAtTime(5000L, MediaMetadataRetriever.OPTION_CLOSEST);
                } catch (Exception e) {
                    cover = null;
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
                if (cover != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            videoImage.setImageBitmap(cover);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected boolean hasMedia() {
        return path != null && path.length() > 0;
    }

    @Override
    protected void upload() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                List<UploadBean> uploads = new ArrayList<>();
                uploads.add(OkHttpJson.uploadVideo(GuiXuReleaseVideoGongQiuActivity.this, path, 2));
                if (cover != null) {
                    uploads.addAll(OkHttpJson.uploadBitmap(GuiXuReleaseVideoGongQiuActivity.this, new Bitmap[]{cover}, 2));
                }
                uploaded(uploads, "3");
            }
        });
    }
}
