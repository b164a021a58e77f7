/*
 * Runs a one-to-one chat screen for a goods or shop conversation. It loads message history in
 * pages, polls for new messages every ten seconds, and sends text, image, video, voice and
 * goods-card messages. Network work runs on ThreadUtil worker threads, and each posts its parsed
 * result to the main-thread handler under a what code. The handler then updates the shared
 * chatMessage list, its adapter and two time cursors: endSendTime marks the first list item and
 * steers loading of older pages, while beginSendTime marks the last item and steers polling and
 * the show-time flag. Every send ends in saveChat, whose reply restarts polling.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter;

import android.Manifest.permission;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.base.platform.utils.android.Logger;
import com.base.platform.utils.java.StringTools;
import com.base.view.view.dialog.factory.DialogFacory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseCallBack;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.im.MessageSendViewNew;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.CaseDetailsActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.SGHMGSVideoActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.SGHJsonUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.adapter.SMChatRecylerViewAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.ChatUserMsgBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.SMChatMessageBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.SendResultBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.ShopCenterJson;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.configer.constants.Constant;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.utils.android.CompressPhotoUtils;
import com.velmelio.app.android.velmelio.utils.net.HttpUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SMContactCSActivity extends BaseCallBack implements MessageSendViewNew.MessageSendViewDelegate {
    private static final int SELECT_IMAGE_RESULT_CODE = 999;
    private static final int CAPTURE_IMAGE_RESULT_CODE = 1000;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.shop_manage_business_shop_header)
    LinearLayout shopManageBusinessShopHeader;
    @Bind(R.id.contact_goods_name)
    TextView contactGoodsName;
    @Bind(R.id.contact_goods_price)
    TextView contactGoodsPrice;
    @Bind(R.id.contact_send_url)
    TextView contactSendUrl;
    @Bind(R.id.goods_msg)
    LinearLayout goodsMsg;
    @Bind(R.id.contact_chat_msg)
    RecyclerView contactChatMsg;
    @Bind(R.id.message_send_view)
    MessageSendViewNew messageSendView;
    @Bind(R.id.chat)
    FrameLayout chat;
    @Bind(R.id.contact_goods_cover)
    ImageView contactGoodsCover;
    @Bind(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.msg_title)
    TextView msgTitle;
    @Bind(com.base.view.R.id.title)
    LinearLayout title;
    /**
     * Conversation id from the intent; every history fetch, poll and send uses it, and so does the
     * logoutMessage call.
     */
    private String userGroupInfoId;
    private String goodsId;
    private String goodsCover;
    private String goodsName;
    private int goodsPrice;
    private InputMethodManager methodManager;
    private Dialog soundVolumeDialog = null;
    private ImageView soundVolumeImg = null;
    private LinearLayout soundVolumeLayout = null;
    private String sessionId = "";
    /**
     * Show-time flag and timestamp in seconds, set by isShowTime() and copied into each outgoing
     * text or media payload; time keeps its old value whenever the flag is 0.
     */
    int isShowTime = 0;
    long time = 0;
    /**
     * what codes for the messages that worker threads post to handler; each matches one case in
     * handleMessage.
     */
    private final int UPLOADAUDIO = 6;
    private final int UPLOADIMAGE = 7;
    private final int UPLOADVIDEO = 8;
    private final int SAVECHAT = 9;
    private final int REFLASHDATA = 2;
    private final int CHATMSG = 1;
    private final int VIDEOCOVER = 10;
    private final int CHATMSGDATA = 11;
    private int p = 1;
    private boolean haveData = true;
    private LinearLayoutManager layoutManager;
    /**
     * Send time of the last item in chatMessage. Polls ask for messages after it, and isShowTime()
     * measures the gap from it.
     */
    private int beginSendTime = 0;
    /**
     * Shared with the adapter by reference, so every change must be followed by a notify call on
     * the main thread. Older pages are inserted at the front and polled messages are appended at
     * the end.
     */
    List<SMChatMessageBean.DataBean> chatMessage = new ArrayList<>();
    private SMChatRecylerViewAdapter smChatRecylerViewAdapter;
    /**
     * intoType extra, default 1. A value of 3 hides the title bar; 1 may use the business name as
     * the title; 1 and 4 choose the goods card's isOnline value.
     */
    private int type;
    private int fromUserId;
    private AlertDialog alertDialog;
    private Uri mImageCaptureUri;
    private Dialog runDialog;
    private String titleName;
    private String touxiang;

    private CaseDetailsActivity.VideoReceiver videoReceiver;

    /**
     * Frame taken from the last captured video; UPLOADVIDEO checks it to decide whether a cover is
     * uploaded first.
     */
    private Bitmap bitmap;

    /**
     * Server path of the uploaded video, kept between the UPLOADVIDEO and VIDEOCOVER steps.
     */
    private String files;

    private String audioFileName;

    /**
     * Created on the main thread with the no-argument constructor, so every case below runs there;
     * fetching stays on worker threads. Each case treats a null msg.obj as a failed fetch.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CHATMSG:
                    // A page from ThreadData, inserted in front of the messages already held.
                    List<SMChatMessageBean.DataBean> chatMessageBean = (List<SMChatMessageBean.DataBean>) msg.obj;
                    if (chatMessageBean != null) {
                        chatMessage.addAll(0, chatMessageBean);
                        // A page shorter than 10 clears canReflash for good: 4 items clear it, 10
                        // keep it, and after that pull-to-refresh makes no request.
                        if (chatMessageBean.size() < 10) {
                            canReflash = false;
                        }
                        // endSendTime is still 0 only after the first load. The adapter is created
                        // here, or by the first poll when this load failed. Polling starts only if
                        // that first load returned at least one message.
                        if (endSendTime == 0) {
                            smChatRecylerViewAdapter = new SMChatRecylerViewAdapter(chatMessage, SMContactCSActivity.this);
                            contactChatMsg.setAdapter(smChatRecylerViewAdapter);
                            if (chatMessageBean.size() > 0) {
                                endSendTime = chatMessage.get(0).getSendTime();
                                beginSendTime = chatMessage.get(chatMessage.size() - 1).getSendTime();
                                reflashData();
                                runnable.run();
                            }

                        } else {
                            // After the insert, the first item's time becomes the cursor for the
                            // next older page; for example, a first item sent at 1000 makes the
                            // next refresh call ThreadData(1000).
                            endSendTime = chatMessage.get(0).getSendTime();
                            beginSendTime = chatMessage.get(chatMessage.size() - 1).getSendTime();
                            smChatRecylerViewAdapter.notifyDataSetChanged();
                        }
                    } else {
                        Toast.makeText(SMContactCSActivity.this, "数据连接错误，请稍后再试。。", Toast.LENGTH_SHORT).show();
                    }

                    break;
                case REFLASHDATA:
                    // New messages from a poll, appended at the end. An empty list changes
                    // nothing, and the next poll asks again from the same beginSendTime.
                    List<SMChatMessageBean.DataBean> reflashChatBean = (List<SMChatMessageBean.DataBean>) msg.obj;
                    if (reflashChatBean != null) {
                        if (reflashChatBean.size() > 0) {
                            chatMessage.addAll(reflashChatBean);
                            // Moving the cursor to the newest item keeps the next poll from
                            // returning these same messages again.
                            beginSendTime = chatMessage.get(chatMessage.size() - 1).getSendTime();
                            // The adapter is created here instead when the first history load
                            // failed.
                            if (smChatRecylerViewAdapter == null) {
                                smChatRecylerViewAdapter = new SMChatRecylerViewAdapter(chatMessage, SMContactCSActivity.this);
                                contactChatMsg.setAdapter(smChatRecylerViewAdapter);
                            }
                            smChatRecylerViewAdapter.notifyDataSetChanged();
                            // Scrolls the outer NestedScrollView to its end 560 ms after the
                            // adapter change; the list cannot scroll by itself (see the layout
                            // manager in onCreate).
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (reflashChatBean.size() > 0) {
                                                nestedScrollview.fullScroll(View.FOCUS_DOWN);
                                            }
                                        }
                                    });
                                }
                            }, 560);
                        }
                    } else {
                        Toast.makeText(SMContactCSActivity.this, "数据连接错误，请稍后再试。。", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case VIDEOCOVER:
                    try {
                        // Reply to the cover upload started under UPLOADVIDEO; files already holds
                        // the video's server path.
                        UploadBean uploadVideoImg = (UploadBean) msg.obj;
                        if (uploadVideoImg != null && uploadVideoImg.getStatus() == 1) {
                            // With a cover, the message carries both url and img; without one, it
                            // is sent as a plain video of type 3.
                            img = uploadVideoImg.getData();
                            String s1 = jsonUploadVideo(files, 3, uploadVideoImg.getData(), isShowTime, time);
                            saveChat(3, s1);
                        } else {
                            String content = jsonUploadContent(files, 3, isShowTime, time);
                            saveChat(3, content);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case UPLOADVIDEO:
                    // Reply to the video upload from onActivityResult; on success the server path
                    // is kept in files for the cover step.
                    UploadBean uploadBean = (UploadBean) msg.obj;
                    if (uploadBean != null && uploadBean.getStatus() == 1) {
                        files = uploadBean.getData();
                        // bitmap is the frame taken in onActivityResult. When it is present, the
                        // cover image is uploaded on a worker thread first, and the send continues
                        // in VIDEOCOVER.
                        if (bitmap != null) {
                            ThreadUtil.execute(new Runnable() {
                                @Override
                                public void run() {
                                    String url = Api.baseUrl + "/api/public/upload.json";
                                    UploadBean videoImg = HttpUtil.postUploadVideoImg(SMContactCSActivity.this, url, bitmap, 1);
                                    Message message = handler.obtainMessage();
                                    message.obj = videoImg;
                                    message.what = VIDEOCOVER;
                                    handler.sendMessage(message);
                                }
                            });
                        } else {
                            isShowTime();
                            String video = jsonUploadContent(uploadBean.getData(), 3, isShowTime, time);
                            saveChat(3, video);
                        }
                    } else {
                        // The progress dialog shown in onActivityResult is closed here only on
                        // failure; on success it stays open until SAVECHAT.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(SMContactCSActivity.this, "视频上传失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // A send with no reply or a status other than 1 is told as failed. Either way the
                // progress dialog is closed and polling restarts at once, unless the screen is gone
                // (see reflashData). removeCallbacks drops the pending old loop before reflashData
                // replaces the runnable, so only one loop keeps rescheduling.
                case SAVECHAT:
                    SendResultBean obj = (SendResultBean) msg.obj;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (obj == null || obj.getStatus() != 1) {
                        Toast.makeText(SMContactCSActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
                    }
                    handler.removeCallbacks(runnable);
                    reflashData();
                    runnable.run();
                    break;
                case UPLOADIMAGE:
                    try {
                        // A null reply throws on getStatus and lands in the catch below, which
                        // shows the same toast as a failed status.
                        UploadBean IMAGEBean = (UploadBean) msg.obj;
                        if (IMAGEBean.getStatus() == 1) {
                            // Images are sent as type 2, video as 3 and voice as 4, each as a JSON
                            // string from jsonUploadContent or jsonUploadVideo.
                            isShowTime();
                            String image = jsonUploadContent(IMAGEBean.getData(), 2, isShowTime, time);
                            saveChat(2, image);
                        } else {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            Toast.makeText(SMContactCSActivity.this, "图片上传失败，请重新选择图片！", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(SMContactCSActivity.this, "图片上传失败，请重新选择图片！", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    break;

                case UPLOADAUDIO:
                    UploadBean audioBean = (UploadBean) msg.obj;
                    if (audioBean != null && audioBean.getStatus() == 1) {
                        isShowTime();
                        String audio = jsonUploadContent(audioBean.getData(), 4, isShowTime, time);
                        saveChat(4, audio);
                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(SMContactCSActivity.this, "语音上传失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case CHATMSGDATA:
                    // Reply to the conversation info request made in onCreate. A null reply
                    // changes nothing; a failed status shows the server's message.
                    ChatUserMsgBean obj1 = (ChatUserMsgBean) msg.obj;
                    if (obj1 != null && obj1.getStatus() == 1) {
                        Log.e("test", "handleMessage: " + obj1.getData().getToUserName());
                        ChatUserMsgBean.DataBean data = obj1.getData();
                        // For intoType 1 the business name is used when it is non-empty;
                        // otherwise, and for every other type, the other party's user name is
                        // shown.
                        if (type == 1 && !StringTools.isNullOrEmpty(data.getBusinessName())) {
                            msgTitle.setText(data.getBusinessName());
                        } else {
                            msgTitle.setText(data.getToUserName());
                        }
                    } else if (obj1 != null) {
                        Toast.makeText(SMContactCSActivity.this, obj1.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };
    /**
     * Server path of the video cover, set by VIDEOCOVER on a successful upload.
     */
    private String img;

    /**
     * Decides whether the next outgoing message carries a time mark, working in seconds. With
     * beginSendTime 1000 and now 1400, the gap of 400 exceeds 300, so isShowTime becomes 1 and
     * time becomes 1400. At now 1200 the gap is 200, so only the flag is reset to 0 and time keeps
     * its earlier value.
     */
    private void isShowTime() {
        if ((System.currentTimeMillis() / 1000 - beginSendTime) > 300) {
            isShowTime = 1;
            time = System.currentTimeMillis() / 1000;
        } else {
            isShowTime = 0;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which finds the fields in the inflated
        // layout.
        setContentView(R.layout.sm_activity_contact_customer_service);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // goodsPrice defaults to 0 and intoType to 1 when those extras are absent.
        goodsId = intent.getStringExtra("goodsId");
        goodsCover = intent.getStringExtra("goodsCover");
        goodsName = intent.getStringExtra("goodsName");
        goodsPrice = intent.getIntExtra("goodsPrice", 0);
        userGroupInfoId = intent.getStringExtra("userGroupInfoId");
        type = intent.getIntExtra("intoType", 1);
        // Title info is fetched alongside the first history page, and the two replies may reach
        // the handler in either order.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                ChatUserMsgBean chatUserMsgBean = ShopCenterJson.chatUserMsgBean(userGroupInfoId, SMContactCSActivity.this);
                Message message = handler.obtainMessage();
                message.what = CHATMSGDATA;
                message.obj = chatUserMsgBean;
                handler.sendMessage(message);
            }
        });
        messageSendView.emojiBtnVisibility();
        if (type == 3) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
        }
        // goodsId alone decides whether the goods card is shown; the other goods extras are read
        // only for display.
        if (goodsId != null) {
            goodsMsg.setVisibility(View.VISIBLE);
            contactGoodsName.setText(goodsName);
            // The price is held in hundredths and printed as a double: 1990 shows as ¥19.9 and
            // 1999 as ¥19.99.
            contactGoodsPrice.setText("¥" + goodsPrice / 100.0);
            // The cover path is joined to Api.imageServer with a width-320 query.
            Glide.with(this).load(Api.imageServer + goodsCover + "?w=320")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .into(contactGoodsCover);
        } else {
            goodsMsg.setVisibility(View.GONE);
        }
        // Vertical scrolling is switched off, so the RecyclerView never scrolls by itself; the
        // enclosing NestedScrollView moves it, as the fullScroll call under REFLASHDATA does.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        contactChatMsg.setLayoutManager(layoutManager);
        // The back button and the back key both call logoutMessage before finishing; onData checks
        // that request's result.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainController.getInstance().logoutMessage(SMContactCSActivity.this, userGroupInfoId);
                finish();
            }
        });

        contactSendUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the goods card as message type 5. intoType 1 marks it isOnline "0" and
                // intoType 4 marks it "1".
                String s = "";
                if (type == 1) {
                    s = jsonBuild("0");
                } else if (type == 4) {
                    s = jsonBuild("1");
                }
                saveChat(5, s);
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 1 s delay, asks for the page older than endSendTime unless an earlier
                // page came back short. The spinner is stopped either way, including when no
                // request is made.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (canReflash) {
                            ThreadData(endSendTime);
                        }
                        refreshLayout.setRefreshing(false);
                    }
                }, 1000);
            }
        });
        // First page with cursor 0. endSendTime still being 0 is what marks the reply in CHATMSG
        // as the first load.
        ThreadData(0);
        initView();
    }

    /**
     * Fetches one history page for cursor i on a worker thread and posts it as CHATMSG. It is
     * called with 0 once from onCreate and with endSendTime on each refresh.
     */
    private void ThreadData(final int i) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                List<SMChatMessageBean.DataBean> dataBeen = ShopCenterJson.messageInfo(SMContactCSActivity.this, userGroupInfoId, i);
                Message message = handler.obtainMessage();
                message.what = CHATMSG;
                message.obj = dataBeen;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Cleared once a page returns fewer than 10 messages and never set back, so older-page loading
     * ends for this screen.
     */
    private boolean canReflash = true;
    /**
     * Send time of the first item in chatMessage; it stays 0 until the first non-empty load and is
     * the cursor for the next older page.
     */
    private int endSendTime = 0;

    /**
     * This only builds the polling runnable and does not start it. Each run fetches and then
     * reschedules itself in 10 s, so a direct run() starts the loop. onDestroy removes it, and a
     * run after onDestroy does neither, so a send or first load that comes back later does not
     * start it again.
     */
    private void reflashData() {
        runnable = new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                beginSend();
                handler.postDelayed(this, 10000);
            }
        };
    }

    /**
     * One poll: fetches the messages after beginSendTime off the main thread and posts them as
     * REFLASHDATA. The cursor is read when the worker runs, not when the poll is scheduled.
     */
    private void beginSend() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                List<SMChatMessageBean.DataBean> dataBeen = ShopCenterJson.messageReflash(SMContactCSActivity.this, userGroupInfoId, beginSendTime);
                Message message = handler.obtainMessage();
                message.what = REFLASHDATA;
                message.obj = dataBeen;
                handler.sendMessage(message);
            }
        });

    }

    /**
     * Current polling loop; it is null until the first reflashData call and replaced by each later
     * one.
     */
    Runnable runnable;
    /** Set in onDestroy; the polling runnable then stops instead of fetching and rescheduling. */
    private boolean destroyed;

    /**
     * Called at the end of onCreate. It asks for the microphone permission with request code 1202
     * when that permission is not granted, without waiting for the answer. It also makes this
     * activity the send view's delegate, so the touch callbacks below arrive here, and it creates
     * dialog, which every send path shows.
     */
    protected void initView() {
        if (ContextCompat.checkSelfPermission(this, permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            String[] perms = {permission.RECORD_AUDIO};
            ActivityCompat.requestPermissions(this, perms, 1202);
        }
        messageSendView.setDelegate(this);
        initSoundVolumeDlg();
        //初始化进度条
        dialog = DialogFacory.getInstance().createRunDialog(this, "正在发送。。");
    }

    /**
     * Builds the recording overlay once: a full-screen, untitled dialog that closes on an outside
     * touch. The recording callbacks swap its image and background to show the recording, cancel
     * and too-short states.
     */
    private void initSoundVolumeDlg() {

        soundVolumeDialog = new Dialog(this, R.style.SoundVolumeStyle);
        soundVolumeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        soundVolumeDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        soundVolumeDialog.setContentView(R.layout.im_sound_volume_dialog);
        soundVolumeDialog.setCanceledOnTouchOutside(true);

        soundVolumeImg = (ImageView) soundVolumeDialog.findViewById(R.id.sound_volume_img);
        soundVolumeLayout = (LinearLayout) soundVolumeDialog.findViewById(R.id.sound_volume_bk);
    }

    /**
     * Hides the keyboard for the focused view; with no focused view, getCurrentFocus() returns
     * null and the resulting NullPointerException is caught and dropped.
     */
    private void hideInput() {
        try {
            methodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getCurrentFocus().getWindowToken() != null) {
                methodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (NullPointerException npe) {
            npe.getMessage();
        }
    }

    //发送消息
    private void saveChat(int type, String chatText) {
        // Every send path reaches this method with a type: 1 text, 2 image, 3 video, 4 voice, 5
        // goods card. Each type other than text first calls VisiBilityAboutVideo on the send view.
        if (type != 1) {
            messageSendView.VisiBilityAboutVideo();
        }
        // The caller's JSON string is posted as the content form field together with the
        // conversation id. The reply is handled under SAVECHAT, which closes the dialog and
        // restarts polling.
        FormBody formBody = new FormBody.Builder()
                .add("content", chatText)
                .add("userGroupInfoId", userGroupInfoId)
                .build();
        Log.e("shopping", "saveChat: " + chatText + "  " + userGroupInfoId);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                SendResultBean sendResultBean = ShopCenterJson.sendMsg(SMContactCSActivity.this, formBody);
                Message message = handler.obtainMessage();
                message.what = SAVECHAT;
                message.obj = sendResultBean;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Goods card payload. discountPrice is sent as the raw integer in hundredths, so 1999 becomes
     * "1999", not 19.99. Returns an empty string if JSONObject rejects a value.
     */
    public String jsonBuild(String isOnline) {
        String jsonresult = "";
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("goodsId", goodsId);
            jsonObj.put("goodsCover", goodsCover);
            jsonObj.put("name", goodsName);
            jsonObj.put("discountPrice", goodsPrice + "");
            jsonObj.put("type", "5");
            jsonObj.put("isOnline", isOnline);
            jsonresult = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("shopping", "jsonBuild: " + jsonresult);
        return jsonresult;
    }

    /**
     * Media payload with every value as a string: type 2, flag 1 and time 1400 give isShowTime
     * "1", time "1400", type "2" and url s. Returns an empty string if building fails.
     */
    private String jsonUploadContent(String s, int type, int isShowTime, long time) {
        String jsonresult = "";
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("isShowTime", isShowTime + "");
            jsonObj.put("time", time + "");
            jsonObj.put("type", type + "");
            jsonObj.put("url", s);
            jsonresult = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonresult;
    }

    /**
     * Same as jsonUploadContent plus the cover path under img; used only when the cover upload
     * succeeded.
     */
    private String jsonUploadVideo(String s, int type, String img, int isShowTime, long time) {
        String videoJson = "";
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("isShowTime", isShowTime + "");
            jsonObj.put("time", time + "");
            jsonObj.put("type", type + "");
            jsonObj.put("url", s);
            jsonObj.put("img", img);
            videoJson = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return videoJson;
    }

    /**
     * Progress dialog created in initView. Each send path shows it, and SAVECHAT or an upload
     * failure closes it.
     */
    private Dialog dialog;

    @Override
    public void touchSendTextMessageButton(String text) {
        hideInput();
        dialog.show();
        String jsonresult = "";
        try {
            isShowTime();
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("message", text);
            jsonObj.put("isShowTime", isShowTime + "");
            jsonObj.put("time", time + "");
            jsonObj.put("type", "1");
            jsonresult = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        saveChat(1, jsonresult);
    }

    @Override
    public void touchSwitchButton() {

    }

    /**
     * Request code that pairs the video capture launch with onActivityResult.
     */
    private int REQUESTCODE = 100;

    @Override
    public void touchPickCameraPhotoButton() {
        // Opens the capture screen; it returns the video file path in the result extra.
        startActivityForResult(new Intent(this, SGHMGSVideoActivity.class), REQUESTCODE);
    }

    /**
     * Passed unchanged to every upload call; it is never reassigned in this class.
     */
    private int filesType = 3;

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only a successful result with this request code is handled here; every result is then
        // passed on to super.
        if (resultCode == RESULT_OK && requestCode == REQUESTCODE) {
            final String path = data.getStringExtra("result");
            File file = new File(path);
            // A frame is taken only from a non-empty file, and it becomes the cover uploaded under
            // UPLOADVIDEO. The video upload itself starts either way.
            if (file.length() != 0) {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(path);
                Bitmap bitmap = media.getFrameAtTime();
                this.bitmap = bitmap;
                try { media.release(); } catch (java.io.IOException ignored) { } // throws since API 29
            }
            dialog.show();
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    UploadBean uploadBean = SGHJsonUtil.uploadVideo(SMContactCSActivity.this, path, filesType);
                    Message message = handler.obtainMessage();
                    message.obj = uploadBean;
                    message.what = UPLOADVIDEO;
                    handler.sendMessage(message);
                }
            });
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void touchLibraryPhotoButton() {
        // Opens a single-choice image picker without cropping. The picked image is compressed, and
        // only the first compressed path is uploaded, as UPLOADIMAGE. A null or empty compressed
        // list starts no upload.
        RxGalleryFinal.with(this)
                .image()
                .radio()
                .crop(false)
                .imageLoader(ImageLoaderType.GLIDE)
                .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        ImageCropBean result = imageRadioResultEvent.getResult();
                        dialog.show();
                        List<String> imagePaths = new ArrayList<>();
                        imagePaths.add(result.getOriginalPath());
                        new CompressPhotoUtils().CompressPhoto(SMContactCSActivity.this, imagePaths,
                                new CompressPhotoUtils.CompressCallBack() {
                                    @Override
                                    public void success(final List<String> list) {
                                        if (list != null && list.size() > 0) {
                                            ThreadUtil.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    UploadBean uploadBean = SGHJsonUtil.uploadImg(SMContactCSActivity.this, list.get(0), filesType);
                                                    Message message = handler.obtainMessage();
                                                    message.obj = uploadBean;
                                                    message.what = UPLOADIMAGE;
                                                    handler.sendMessage(message);
                                                }
                                            });
                                        }
                                    }
                                });
                    }
                })
                .openGallery();
    }

    private long audioDuration = 0;
    private MediaRecorder recorder;

    @Override
    public void touchDownAudioRecordButton(MotionEvent event) {
        Log.e("test", "touchDownAudioRecordButton: " + event);
        // A down event while the overlay is already showing is ignored, so a repeat event does not
        // start a second recorder.
        if (!soundVolumeDialog.isShowing()) {
            // Each recording gets a new .amr file under AUDIO_TEMP_PATH, named by the current time
            // in milliseconds; audioFileName keeps the path for the upload.
            audioFileName = Constant.AUDIO_TEMP_PATH + File.separator + new Date().getTime() + ".amr";
            Log.e("test", "touchDownAudioRecordButton: " + audioFileName);
            mAudioRecordStartTimeMS = System.currentTimeMillis();
            Log.e("test", "touchDownAudioRecordButton: " + mAudioRecordStartTimeMS);
            start(audioFileName);
            // y1 is the touch-down height that the move and up events compare against.
            y1 = event.getY();
            soundVolumeImg.setImageResource(R.drawable.im_sound_volume_01);
            soundVolumeImg.setVisibility(View.VISIBLE);
            soundVolumeLayout.setBackgroundResource(R.drawable.i_sound_volume_default_bk);
            soundVolumeDialog.show();
        }
    }

    private long mAudioRecordStartTimeMS;

    /**
     * Any exception from setup or start is swallowed; the recorder is then released and left null.
     */
    private void start(String audioFileName) {
        try {
            recorder = new MediaRecorder();                               // 新建录音机
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);       // 设置输入为MIC
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);  // 设置输出为 AMR 文件
            recorder.setAudioChannels(2);                                 // 设置双声道录音
            recorder.setAudioSamplingRate(8000);                          // 设置采样率为 8000Hz
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);  // 用 AMR 格式编码音频
            recorder.setOutputFile(audioFileName);                        // 设置输出文件
            recorder.prepare();                                            // 准备录音
            recorder.start();                                              // 开始录音

        } catch (Exception e) {
            // Intercept exception, but no log required
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
        }

    }

    private float y1;
    private float y2;

    @Override
    public void touchMoveAudioRecordButton(MotionEvent event) {
        // Dragging more than 180 px upward from the touch-down point switches the overlay to its
        // cancel look. For example, y1 900 and y2 700 differ by 200, so the cancel look shows; y2
        // 800 differs by 100, so the normal look stays.
        y2 = event.getY();
        if (y1 - y2 > 180) {
            soundVolumeImg.setVisibility(View.GONE);
            soundVolumeLayout.setBackgroundResource(R.drawable.im_sound_volume_cancel_bk);

        } else {
            soundVolumeImg.setVisibility(View.VISIBLE);
            soundVolumeLayout.setBackgroundResource(R.drawable.i_sound_volume_default_bk);
        }
    }

    @Override
    public void touchUpAudioRecordButton(MotionEvent event) {
        if (soundVolumeDialog.isShowing()) {
            soundVolumeDialog.dismiss();
        }
        try {
            // Uses the absolute distance, so a drag of more than 180 px in either direction drops
            // the recording. y2 is updated only by move events.
            if (Math.abs(y1 - y2) > 180) {

            } else {
                // Durations are in milliseconds: 700 shows the too-short tip for 500 ms, 2500 is
                // stopped and uploaded, and 6000 or more sends nothing.
                audioDuration = System.currentTimeMillis() - mAudioRecordStartTimeMS;
                if (audioDuration >= 1000) {
                    if (audioDuration < 6000) {
                        dialog.show();
                        recorder.stop();     // 結束録音
                        recorder.release();   // 釋放資源
                        recorder = null;
                        Log.e("test", "touchUpAudioRecordButton: " + audioFileName);
                        // The upload runs off the main thread and returns as UPLOADAUDIO; the
                        // dialog shown above stays open until that reply or the send reply.
                        ThreadUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                UploadBean uploadBean = SGHJsonUtil.uploadAudio(SMContactCSActivity.this, audioFileName, filesType);
                                Message message = handler.obtainMessage();
                                message.obj = uploadBean;
                                message.what = UPLOADAUDIO;
                                handler.sendMessage(message);
                            }
                        });
                    }
                } else {
                    soundVolumeImg.setVisibility(View.GONE);
                    soundVolumeLayout.setBackgroundResource(R.drawable.im_sound_volume_short_tip_bk);
                    soundVolumeDialog.show();
                    // A Timer closes the tip after 500 ms and then cancels its own task.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (soundVolumeDialog.isShowing()) {
                                soundVolumeDialog.dismiss();
                            }
                            this.cancel();
                        }
                    }, 500);
                }
            }
        } catch (Exception e1) {
            // The recorder did not start (recorder is null) or could not stop: nothing is sent.
            Logger.e("exceptioin" + e1.getMessage());
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Toast.makeText(SMContactCSActivity.this, "录音失败", Toast.LENGTH_SHORT).show();
        } finally {
            // A recording that is cancelled, too short or too long is not stopped above; releasing
            // it here lets the microphone go.
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The destroyed flag and the removeCallbacks call stop further fetches and rescheduling. A
        // poll already running on a worker thread may still post REFLASHDATA.
        super.onDestroy();
        JCVideoPlayer.releaseAllVideos();
        destroyed = true;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        if (smChatRecylerViewAdapter != null) {
            smChatRecylerViewAdapter.stopMedia();
        }
        // Glide's memory is cleared only when this runs on the main thread.
        if (Util.isOnMainThread()) {
            Glide.get(this).clearMemory();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean value = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                MainController.getInstance().logoutMessage(this, userGroupInfoId);
                finish();
                value = true;
                break;
            default:
                value = super.onKeyDown(keyCode, event);
        }
        return value;


    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        if (flag == HttpConfig.logoutMessage.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() != 1) {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
