/*
 * Shows one case, identified by the "officialId" intent extra, in a WebView for logged-in VIP
 * users and an open-VIP panel for everyone else, and lets the user favorite the case and share it
 * to WeChat. Network calls run on ThreadUtil threads and post their results to the handler with a
 * what code, and the handler updates the views on the main thread and keeps fav in step with the
 * server. onCreate binds the views, reads the extras, registers with WeChat, creates the loading
 * dialog and then runs initMsg. onActivityResult runs initMsg again after a VIP or login screen
 * returns.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.platform.utils.android.ToastTool;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.ShareShopPopUpDialog;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.InquiryItemBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.SGHJsonUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.utilsview.DialogFacory;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.configer.constants.Constant;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.FormBody;

public class OfficialCaseDetailActivity extends SGUHBaseActivity implements ShareShopPopUpDialog.OnClickLintener {

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.user_collect)
    LinearLayout userCollect;
    @Bind(R.id.share_view)
    ImageView shareView;
    @Bind(R.id.user_collect_tv)
    TextView userCollectTv;
    @Bind(R.id.user_vip_tv)
    TextView userVipTv;
    private String officialId;
    private String title;
    private IWXAPI api;

    /**
     * A Handler built with no Looper uses the looper of the thread that creates it, which is the
     * main thread here, so the background results can touch the views from inside it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // fav 0 shows the "collect" label on the main color, and any other value shows the
                // "cancel" label on gray, so fav 1 shows "取消收藏".
                case INQUIRYITEMBEAN:
                    InquiryItemBean.DataBean data = (InquiryItemBean.DataBean) msg.obj;
                    fav = data.getFav();
                    Log.e("test", "handleMessage: " + fav);
                    if (data.getFav() == 0) {
                        userCollectTv.setText("收藏案例");
                        userCollectTv.setBackgroundColor(getResources().getColor(R.color.main_color));
                    } else {
                        userCollectTv.setText("取消收藏");
                        userCollectTv.setBackgroundColor(getResources().getColor(com.base.view.R.color.gray));
                    }
                    break;
                // Code 2 carries the result of the mode-2 call, which is sent only when fav > 0.
                // On true the label is reset and fav becomes 0. On false only a toast is shown and
                // fav keeps its value.
                case INQUIRYCOLLECT:
                    boolean bCancel = (boolean) msg.obj;
                    if (bCancel) {
                        Toast.makeText(OfficialCaseDetailActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                        userCollectTv.setBackgroundColor(getResources().getColor(R.color.main_color));
                        userCollectTv.setText("收藏案例");
                        fav = 0;
                    } else {
                        Toast.makeText(OfficialCaseDetailActivity.this, "取消收藏失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Code 3 carries the result of the mode-1 call, which is sent when fav <= 0. On
                // true fav becomes 1 and the label switches to gray "cancel".
                case INQUIRYCANCELCOLLECT:
                    boolean bCollect = (boolean) msg.obj;
                    if (bCollect) {
                        Toast.makeText(OfficialCaseDetailActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                        fav = 1;
                        userCollectTv.setBackgroundColor(getResources().getColor(com.base.view.R.color.gray));
                        userCollectTv.setText("取消收藏");
                    } else {
                        Toast.makeText(OfficialCaseDetailActivity.this, "收藏失败", Toast.LENGTH_SHORT).show();
                    }
                    break;

            }
        }
    };
    /**
     * These are final ints set from literals, so they are constant variables and can serve as case
     * labels above even though they are declared after the handler.
     */
    private final int INQUIRYITEMBEAN = 1;
    /**
     * fav stays -1 until the item data arrives, and the click handler treats any value <= 0 as
     * "not collected".
     */
    private int fav = -1;
    private final int INQUIRYCOLLECT = 2;
    private final int INQUIRYCANCELCOLLECT = 3;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.go_open_vip)
    TextView goOpenVip;
    @Bind(R.id.not_vip_layout)
    RelativeLayout notVipLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sgh_webview);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        officialId = intent.getStringExtra("officialId");
        title = intent.getStringExtra("title");
        // The intent title doubles as the WeChat share description.
        shareDescription = title;
        regToWx(); // 将该app注册到微信
        // The dialog must exist before initMsg, which shows it for VIP users. onPageFinished
        // dismisses it.
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在加载。。。",
                1);
        initMsg();
        // goOpenVip and userVipTv share this rule: a logged-in user goes to the VIP screen and
        // anyone else goes to login.
        this.goOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StaticControll.isLogin()) {
                    IntentTools.startVip(OfficialCaseDetailActivity.this);
                } else {
                    IntentTools.startLogin(OfficialCaseDetailActivity.this);
                }
            }
        });

        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareShopPopUpDialog();
            }
        });
        userVipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StaticControll.isLogin()) {
                    IntentTools.startVip(OfficialCaseDetailActivity.this);
                } else {
                    IntentTools.startLogin(OfficialCaseDetailActivity.this);
                }
            }
        });
        // The toggle picks its request from fav. For example, fav 1 sends mode 2 with what code 2,
        // while fav 0 or the initial -1 sends mode 1 with what code 3.
        userCollectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StaticControll.isLogin()) {
                    // The form is built once per click and captured by whichever Runnable runs. It
                    // carries only the case id.
                    final FormBody formBody = new FormBody.Builder()
                            .add("inquiryId", officialId)
                            .build();
                    if (fav > 0) {

                        ThreadUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                boolean b = SGHJsonUtil.collectInquiry(OfficialCaseDetailActivity.this, formBody, 2);
                                Message message = handler.obtainMessage();
                                message.obj = b;
                                message.what = INQUIRYCOLLECT;
                                handler.sendMessage(message);
                            }
                        });
                    } else {
                        ThreadUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                boolean b = SGHJsonUtil.collectInquiry(OfficialCaseDetailActivity.this, formBody, 1);
                                Message message = handler.obtainMessage();
                                message.obj = b;
                                message.what = INQUIRYCANCELCOLLECT;
                                handler.sendMessage(message);
                            }
                        });
                    }
                } else {
                    // A logged-out user is sent to login, and that screen's result comes back
                    // through onActivityResult and refreshes the page.
                    IntentTools.startLogin(OfficialCaseDetailActivity.this);
                    Toast.makeText(OfficialCaseDetailActivity.this, "您还未登录", Toast.LENGTH_SHORT).show();
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Chooses between the WebView and the open-VIP panel. Item data and the favorite state are
     * fetched first, in both branches.
     */
    private void initMsg() {
        dataInit();
        // Both conditions must hold, and the VIP flag must be exactly "1". Because &&
        // short-circuits, the preference is not read for a logged-out user.
        if (StaticControll.isLogin() && UserPreference.getIsVip().equals("1")) {
            webView.setVisibility(View.VISIBLE);
            notVipLayout.setVisibility(View.GONE);
            if (runDialog != null) {
                runDialog.show();
            }
            // The page URL is the API base plus the show path with the case id as the id query
            // parameter.
            init(Api.baseUrl + "/api/inquiry/showinto.do?id=" + officialId);
        } else {
            webView.setVisibility(View.GONE);
            notVipLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the VIP tag for logged-in VIP users and shows it otherwise, then fetches the item on a
     * worker thread.
     */
    private void dataInit() {
        if (StaticControll.isLogin() && UserPreference.getIsVip().equals("1")) {
            userVipTv.setVisibility(View.GONE);
        } else {
            userVipTv.setVisibility(View.VISIBLE);
        }
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // This network call runs off the main thread, and its result reaches the views
                // only through the handler message.
                InquiryItemBean.DataBean dataBean = SGHJsonUtil.inquiryItem(OfficialCaseDetailActivity.this, officialId);
                Message message = handler.obtainMessage();
                message.obj = dataBean;
                message.what = INQUIRYITEMBEAN;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Loads the given URL, then turns on JavaScript and wide-viewport fit-to-screen scaling, and
     * installs a client that keeps navigation inside this WebView.
     */
    private void init(String img) {

        webView.loadUrl(img);//调用loadUrl方法为WebView加入链接
        WebSettings webSettings = webView.getSettings();
        webView.requestFocusFromTouch();//支持获取手势焦点
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setUseWideViewPort(true);        //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);    // 缩放至屏幕的大小
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //覆盖WebView默认使用第三方或系统默认浏览器打开网页的行为，使网页用WebView打开
                view.loadUrl(url);//调用loadUrl方法为WebView加入链接
                // Returning true after loading the URL manually tells the WebView the load is
                // already handled.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A page can finish more than once (for example after an in-view link), so the
                // isShowing check dismisses the dialog only while it is up.
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results refresh. Request 1097 and the login result both rerun initMsg, so
        // the VIP check, favorite state and page all reload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1097:
                    initMsg();
                    break;
                case StaticControll.LOGINRESULT:
                    initMsg();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Icon URL passed to the share dialog. The WeChat message itself uses a bundled drawable as
     * its thumbnail.
     */
    String shareImage = UrlRes.getInstance().getPictureUrl() + "file/logo.png";// 分享图标
    private Dialog runDialog;

    /**
     * Creates the WeChat API object with signature checking on and registers the app id. weiChat
     * and shareImg use api, so this must run before any share click, which onCreate ensures.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, W_APPID, true);
        // 将应用的appId注册到微信
        api.registerApp(W_APPID);
    }

    private final String W_APPID = "YOUR_WECHAT_APP_ID";
    String shareTitle = "医龟经典案例";
    String shareDescription = "";

    /**
     * Opens the share dialog with the description, case id, title and icon, and registers this
     * activity so the chosen share type comes back through OnClick.
     */
    public void ShareShopPopUpDialog() {
        ShareShopPopUpDialog PopUpDialogs = new ShareShopPopUpDialog(this, shareDescription, 9, officialId, shareTitle, shareImage);
        PopUpDialogs.listener(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        PopUpDialogs.show(fragmentTransaction, "ShareShopPopUpDialog");
    }

    @Override
    public void OnClick(int type) {
        weiChat(type);
    }

    /*
  * 微信分享
  */
    private void weiChat(int flag) {
        // Without the WeChat app installed only a toast is shown, and no request is built.
        if (!api.isWXAppInstalled()) {
            ToastTool.show("您还未安装微信");
        } else {
            shareImg(flag);
        }
    }

    /**
     * Builds a webpage message pointing at the detail URL for this case, titled and described from
     * the share fields, with a thumbnail decoded from a drawable.
     */
    private void shareImg(int type) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = Constant.InquiryDetailUrl + officialId;
        WXMediaMessage wxmsg = new WXMediaMessage(webpage);
        wxmsg.title = shareTitle;
        wxmsg.description = shareDescription;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.logo_true);
        wxmsg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds labels the request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxmsg;
        // Type 1 shares to a chat session and any other value goes to the timeline. For example,
        // type 2 selects WXSceneTimeline.
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
