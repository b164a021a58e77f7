/*
 * Fetches one question on a worker thread through ThreadUtil and SGHJsonUtil.inquiryItem, posts
 * the DataBean to the main thread through a Handler, and show() rebuilds the status, text, picture
 * row, video player and answer list from it. load() and show() are protected so a subclass can
 * reload and add to the display, and data keeps the last item shown. A receiver registered in
 * onCreate and unregistered in onDestroy starts further reloads. Both the back button and the back
 * key go through back(), so the splash entry case still reaches the main screen.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.platform.utils.java.StringTools;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.InquiryItemBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.SGHJsonUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * One hospital question (case) with the doctors' answers: extras "inquiryId" and "whereInto" (1 =
 * opened from the splash, so back goes to the main screen). Shows its state, text, data type,
 * pictures and video, loaded with SGHJsonUtil.inquiryItem; it loads again when a WeChat payment
 * is reported ("weixinpay").
 */
public class CaseDetailsActivity extends SGUHBaseActivity {
    protected String inquiryId;
    private int whereInto;
    /**
     * Last item passed to show(); null until the first load completes.
     */
    protected InquiryItemBean.DataBean data;
    private VideoReceiver videoReceiver;

    /**
     * Built while the activity is constructed on the main thread, so show() runs where views may
     * be touched; a null result leaves the screen as it was.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj != null) {
                show((InquiryItemBean.DataBean) msg.obj);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sgh_activity_case_details);
        inquiryId = getIntent().getStringExtra("inquiryId");
        whereInto = getIntent().getIntExtra("whereInto", 0);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        videoReceiver = new VideoReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("weixinpay");
        filter.addAction("deleteweixinpay");
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(videoReceiver, filter);
        load();
    }

    protected void load() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The fetch blocks, so it runs off the UI thread; its result, possibly null, goes
                // back with what 0.
                handler.sendMessage(handler.obtainMessage(0, SGHJsonUtil.inquiryItem(CaseDetailsActivity.this, inquiryId)));
            }
        });
    }

    protected void show(InquiryItemBean.DataBean item) {
        data = item;
        // With no doctor name the prefix is empty, so a status 3 case reads just "已解决问题"; status 3
        // is solved, 2 is answering, and any other value is waiting.
        String doctor = StringTools.isNullOrEmpty(item.getDoctorName()) ? "" : item.getDoctorName() + "医生";
        ((TextView) findViewById(R.id.case_status)).setText(item.getStatus() == 3 ? doctor + "已解决问题"
                : item.getStatus() == 2 ? doctor + "解答中" : "待接诊");
        ((TextView) findViewById(R.id.case_title)).setText(item.getTitle());
        ((TextView) findViewById(R.id.case_type)).setText(item.getDataTypeName() == null ? "" : "病例类型：" + item.getDataTypeName());
        LinearLayout images = (LinearLayout) findViewById(R.id.case_images);
        // Cleared first so that each reload replaces the pictures instead of appending a second
        // copy.
        images.removeAllViews();
        if (!StringTools.isNullOrEmpty(item.getFiles())) {
            // files is a comma-separated list, so "a.jpg,b.jpg" yields two image views.
            for (String file : item.getFiles().split(",")) {
                ImageView image = new ImageView(this);
                // Width 0 with weight 1 shares the row equally, so three pictures each take a
                // third; the height is 240 pixels.
                image.setLayoutParams(new LinearLayout.LayoutParams(0, 240, 1));
                images.addView(image);
                GlideImage.glideInto(this, file, image, 2);
            }
        }
        JCVideoPlayerStandard video = (JCVideoPlayerStandard) findViewById(R.id.case_video);
        if (!StringTools.isNullOrEmpty(item.getVideo())) {
            video.setVisibility(View.VISIBLE);
            // The stored video path is relative and is prefixed with Api.imageServer to make a
            // playable address.
            video.setUp(Api.imageServer + item.getVideo(), 0, "");
        } else {
            video.setVisibility(View.GONE);
        }
        LinearLayout answers = (LinearLayout) findViewById(R.id.case_answers);
        // Cleared for the same reason as the pictures; a null answer list leaves the section
        // empty.
        answers.removeAllViews();
        if (item.getAnswers() != null) {
            for (InquiryItemBean.Answer answer : item.getAnswers()) {
                TextView line = new TextView(this);
                line.setPadding(0, 8, 0, 8);
                line.setText(answer.getUserName() + "医生：" + answer.getContent());
                answers.addView(line);
            }
        }
    }

    private void back() {
        // When the screen was opened from the splash there is no screen beneath it, so the main
        // screen is started before this one finishes.
        if (whereInto == 1) {
            IntentTools.startMain(this);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the player consumes the key itself, for example to leave full screen, the
            // activity stays open.
            if (JCVideoPlayer.backPress()) {
                return true;
            }
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases any playing video whenever the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(videoReceiver);
    }

    /** A WeChat payment reported paid loads the case again. */
    public class VideoReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action reloads; other actions delivered to the receiver are ignored.
            if ("weixinpay".equals(intent.getAction())) {
                load();
            }
        }
    }
}
