/*
 * Shows an offline activity's detail page in a WebView and lets the user sign up for it or share
 * it to WeChat. initView reads id, type, price, title and whereGo from the launching intent,
 * requests the activity data through OtherController and registers the WeChat API. onResume loads
 * the page for id, and onData then replaces type, price and title with the server's values and
 * shows or hides the bottom sign-up bar. Signing up opens GMActivityDownLineBaoMing with request
 * code 1001, and its OK result hides the bar. Sharing runs from the dialog's OnClick through
 * weiChat to shareImg, which relies on api from regToWx.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.platform.utils.android.ToastTool;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.ShareShopPopUpDialog;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMDownLineDetailBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.configer.constants.Constant;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.controller.OtherController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.Map;

public class GMActivityDownLineDetail extends BaseActivity implements  ShareShopPopUpDialog.OnClickLintener {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.share)
    ImageView share;
    @Bind(R.id.shop_manage_business_shop_header)
    LinearLayout shopManageBusinessShopHeader;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.pay_and_sign)
    LinearLayout payAndSign;
    @Bind(com.base.view.R.id.bottom)
    LinearLayout bottom;

    /**
     * Activity id from the intent; used by the detail request, the page URL, the sign-up intent
     * and the shared link.
     */
    private String id;
    /**
     * Intent value (default 1) until onData overwrites it with the server status; onActivityResult
     * sets it to 2 after a successful sign-up.
     */
    private int type;
    private String price;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.gm_activity_webview;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // whereGo 1 starts the main screen before this one finishes; any other value only
                // finishes.
                if (whereGo==1){
                    IntentTools.startMain(GMActivityDownLineDetail.this);
                }
                finish();
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareShopPopUpDialog();
            }
        });
        // Extras are read before the detail request so offLineGet sends the intent's id; price and
        // title serve sign-up and sharing until onData replaces them.
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type",1);
        price=getIntent().getStringExtra("price");
        title=getIntent().getStringExtra("title");
        whereGo = getIntent().getIntExtra("whereGo",0);
        OtherController.getInstance().offLineGet(this,id);
        regToWx();
        payAndSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to login instead; the sign-up screen receives id and
                // price and answers on request code 1001, handled in onActivityResult.
                if (StaticControll.isLogin()){
                    Intent intent = new Intent(GMActivityDownLineDetail.this, GMActivityDownLineBaoMing.class);
                    intent.putExtra("id",id);
                    intent.putExtra("price",price);
                    startActivityForResult(intent,1001);

                }else {
                    IntentTools.startLogin(GMActivityDownLineDetail.this);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init runs on every resume, so the page is reloaded each time the activity comes back to
        // the front, for example after the sign-up screen closes.
        init(id);
    }
    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {


        // Only the offLineGet response is handled, and only status 1 is used; the server status
        // replaces type, where 1 shows the bottom bar and any other value, such as 2, hides it.
        if (flag == HttpConfig.offLineGet.getType()){
            GMDownLineDetailBean detailBean = (GMDownLineDetailBean) result;
            if (detailBean.getStatus()==1){
                GMDownLineDetailBean.DataBean data = detailBean.getData();
                type = data.getStatus();
                if (type==1){
                    bottom.setVisibility(View.VISIBLE);
                }else {
                    bottom.setVisibility(View.GONE);
                }
                // Server price and title replace the intent values, so later sign-up and share use
                // them.
                price = data.getPrice();
                title = data.getTitle();

            }
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void init(String id) {
        // Nothing is loaded while the WebView is not bound.
        if (webView != null) {

            // For id 42 the URL is Api.baseUrl + /api/offline/activityDetail.do?activityId=42; a
            // null id is concatenated as the text null.
            webView.loadUrl(Api.baseUrl + "/api/offline/activityDetail.do?activityId=" + id);

            WebSettings webSettings;
            webSettings = webView.getSettings();
            webView.requestFocusFromTouch();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);

            // Loading each requested URL in the same view and returning true keeps followed links
            // inside this WebView.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from request 1001 counts; type becomes 2 and the bar is hidden, the
        // same outcome as onData's non-1 case.
        if (resultCode==RESULT_OK&&requestCode==1001){
            type=2;
            bottom.setVisibility(View.GONE);
        }
    }

    /**
     * Picture URL plus file/logo.png, built when the instance is created; it goes to the share
     * dialog, while shareImg uses a bundled drawable as the thumbnail.
     */
    String shareImage = UrlRes.getInstance().getPictureUrl()+"file/logo.png";
    String shareDescription="我从#示例APP#上发现了一个有趣的线下活动，快来报名参加吧，和我们广大的龟友一起交流，分享！";

    //    微信分享
    private   IWXAPI api;
    private final    String W_APPID = "YOUR_WECHAT_APP_ID";
    //    注册第三方微信 appid
    private void   regToWx(){
         // Creates and registers the WeChat API with W_APPID; this must happen before weiChat,
         // which dereferences api, so initView calls it.
         api = WXAPIFactory.createWXAPI(this,W_APPID,  true);
        api.registerApp(W_APPID);
    }

    public void ShareShopPopUpDialog() {
        // Hands the description, id, title and image URL to the dialog together with 10, and
        // registers this activity so the chosen option returns through OnClick.
        ShareShopPopUpDialog PopUpDialogs = new ShareShopPopUpDialog(GMActivityDownLineDetail.this,
                shareDescription, 10,id,title,shareImage);
                PopUpDialogs.listener(GMActivityDownLineDetail.this);
                FragmentTransaction  fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // Shown through a new fragment transaction with an empty tag.
                PopUpDialogs.show(fragmentTransaction,"");
    }
    @Override
    public void OnClick(int type) {
        // The dialog's type is passed on unchanged and later selects the share scene.
        weiChat(type);
    }

    private void weiChat(int type){
        // Without the WeChat app installed a toast is shown and nothing is sent.
        if(!api.isWXAppInstalled()) {
            ToastTool.show("您还未安装微信");
        } else { shareImg(type); }
    }

    private void shareImg(int type) {
        WXWebpageObject mWXWebpageObject = new WXWebpageObject();
        // The shared link is Constant.ActivityDetailUrl followed by id; title is the latest value
        // from the intent or from onData.
        mWXWebpageObject.webpageUrl =  Constant.ActivityDetailUrl + id; //分享要跳转的页面
        WXMediaMessage wxmsg = new WXMediaMessage(mWXWebpageObject);
        wxmsg.title = title;  //分享的标题
        wxmsg.description = shareDescription; //分享的内容
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.logo_true); //分享的图片
        wxmsg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond timestamp serves as the transaction, giving each request its own
        // identifier unless two are sent in the same millisecond.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxmsg;
        // type 1 selects scene 0; any other type selects scene 1.
        req.scene =  type == 1?  0 : 1 ;
        api.sendReq(req);
    }
    /**
     * Read from the intent in initView (default 0); 1 makes both the back button and the back key
     * open the main screen before finishing.
     */
    private int whereGo;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key repeats the back button's behaviour and returns true so the key is
        // consumed; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (whereGo==1){
                IntentTools.startMain(GMActivityDownLineDetail.this);
            }
            finish();
        }else {
            return super.onKeyDown(keyCode, event);

        }
        return true;
    }
}
