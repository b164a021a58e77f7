/*
 * Shows a VIP page in a WebView and sells VIP membership through WeChat Pay, Alipay or a wallet
 * password payment. A tap on the bottom bar opens a pay-type popup, or the login screen when
 * logged out. The chosen type sends a MainController request, and its reply in onData starts the
 * matching payment and stores the server's batchId. Results come back through the Alipay thread,
 * the wallet password callback or "weixinpay" broadcasts. Each success path ends in a background
 * status check posted to handler as PAYSTATUS, where a confirmed status marks the user as VIP and
 * finishes with RESULT_OK.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.base.view.R;
import com.base.view.view.dialog.factory.DialogFacory;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgPayTypeSelectPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgWalletPassWordPayPop;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyApayBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyWxBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.TypePriceBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.UserVipTimeBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.NoResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.JsonUitl;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.PaySuccess;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.open.utils.Global;

import java.io.Serializable;
import java.util.Map;

public class MineMyVipActivity extends BaseActivity implements SgPayTypeSelectPop.SgPaySelectListener, SgWalletPassWordPayPop.SgWalletPassWordListener {

    /**
     * These five fields are filled by the generated ViewBinder when ButterKnife.bind runs in
     * initView, so they are null before that.
     */
    @Bind(com.telbevio.gui.R.id.cancelTextView)
    ImageView cancelTextView;
    @Bind(com.telbevio.gui.R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.bottom)
    LinearLayout bottom;
    @Bind(com.telbevio.gui.R.id.bottom_tv)
    TextView bottomTv;
    @Bind(com.telbevio.gui.R.id.webView)
    WebView webView;
    /**
     * Created in initView with this activity as listener, so a chosen pay type arrives in
     * commodityOnClick.
     */
    private SgPayTypeSelectPop payTypeSelectPop;
    /**
     * Built anew for each successful addOrderPay reply.
     */
    private SgWalletPassWordPayPop sgWalletPassWordPayPop;
    /**
     * Order id from the latest successful payment request; payStatusThread sends it, so it is null
     * until one onData branch has set it.
     */
    private String batchId;
    /**
     * 1 makes closing the page also start the main screen; a missing extra gives 0.
     */
    private int whereGo;
    /**
     * what codes for handler messages: 5 carries the Alipay result map, 6 the check result, 7 the
     * payment status.
     */
    private final int ALIPAYTRUE = 5;
    private final int WEIXINCHECK = 6;
    private final int PAYSTATUS = 7;

    /**
     * Latest expiry data from the userVipTime reply.
     */
    UserVipTimeBean.DataBean vipTime;
    /**
     * Shown only before a WeChat request, and dismissed on that request's failure, on Alipay
     * failure and on either broadcast.
     */
    private Dialog runDialog;
    /**
     * Registered in initView and unregistered in onDestroy.
     */
    VipReceiver providerReceiver;

    @Override
    protected void initView() {
        // Must run first, since the listeners below use the bound fields.
        ButterKnife.bind(this);
        payTypeSelectPop = new SgPayTypeSelectPop(this, 12);
        payTypeSelectPop.setSgPaySelectListener(this);
        whereGo=getIntent().getIntExtra("whereGo",0);

        // The receiver is registered here once per activity, pairing with the single unregister in
        // onDestroy.
        registerReceiveInit();
        runDialog = DialogFacory.getInstance().createRunDialog(MineMyVipActivity.this, "正在提交。。");

        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(whereGo==1){
                    IntentTools.startMain(MineMyVipActivity.this);
                }
                finish();
            }
        });

        // Only a logged-in VIP has the expiry fetched; its reply rewrites bottomTv with the
        // renewal text.
        if (StaticControll.isLogin() && "1".equals(UserPreference.getIsVip())) {
            MainController.getInstance().userVipTime(this);
        }
        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StaticControll.isLogin()) {
                    // Opens the pay-type choice; the selection comes back through
                    // commodityOnClick.
                    payTypeSelectPop.initPopup("", true);
                } else {
                    IntentTools.startLogin(MineMyVipActivity.this);
                }
            }
        });

    }

    @Override
    protected void initEvent() {
        // Loads the VIP page address kept in StaticControll.vipWeb.
        init(StaticControll.vipWeb);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return com.telbevio.gui.R.layout.mine_activity_vip;
    }

    /**
     * Dispatches on way to the request that produced result, casting it to that request's bean
     * type. In each branch status 1 means success; any other status shows the server message.
     */
    @Override
    public void onData(Serializable result, int way, boolean fromCache, Object other, Map<String, Object> params) {
        if (way == HttpConfig.wxUserVip.getType()) {
            final BuyWxBean wxBean = (BuyWxBean) result;
            if (wxBean.getStatus() == 1) {
                // The reply fields are copied into a PayReq. The numeric timestamp is turned into
                // text, since PayReq fields are strings.
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                BuyWxBean.DataBean wxData = wxBean.getData();

                // Saved before the WeChat app takes over, so the later "weixinpay" broadcast can
                // check this order's status.
                batchId = wxData.getBatchId();
                api.registerApp("YOUR_WX_APP_ID");
                BuyWxBean.DataBean.PayUrlBean payUrl = wxData.getPayUrl();

                PayReq payReq = new PayReq();
                payReq.appId = "YOUR_WX_APP_ID";
                payReq.partnerId = payUrl.getPartnerid();
                payReq.prepayId = payUrl.getPrepayid();
                payReq.packageValue = payUrl.getPackageX();
                payReq.nonceStr = payUrl.getNoncestr();
                payReq.timeStamp = String.valueOf(payUrl.getTimestamp());
                payReq.sign = payUrl.getSign();
                api.sendReq(payReq);
            } else {
                // Only this branch dismisses runDialog, since only the WeChat request showed it.
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
                Toast.makeText(this, wxBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (way == HttpConfig.alipayUserVip.getType()) {
            final BuyApayBean apayBean = (BuyApayBean) result;
            if (apayBean.getStatus() == 1) {
                final BuyApayBean.DataBean data = apayBean.getData();
                batchId = data.getBatchId();
                // payV2 blocks until the Alipay flow ends, so it runs on its own thread. The
                // result map is posted to handler to be read on the main thread.
                final Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(MineMyVipActivity.this);
                        Map<String, String> result = alipay.payV2(data.getPayUrl(), true);
                        Message msg = new Message();
                        msg.what = ALIPAYTRUE;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                Toast.makeText(this, apayBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (way == HttpConfig.addOrderPay.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // For a wallet payment the reply data is the order id itself, used both as batchId
                // and for the password popup.
                batchId = resultBean.getData();
                sgWalletPassWordPayPop = new SgWalletPassWordPayPop(this, 12, resultBean.getData());
                sgWalletPassWordPayPop.setSgWalletPassWordListener(this);
                sgWalletPassWordPayPop.initPopup();
                sgWalletPassWordPayPop.tab1OnClick();
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (way == HttpConfig.userVipTime.getType()) {
            UserVipTimeBean vipTimeBean = (UserVipTimeBean) result;
            if (vipTimeBean.getStatus() == 1) {
                UserVipTimeBean.DataBean data = vipTimeBean.getData();
                vipTime = data;
                // Shows the expiry date formatted by CreateTimeUtil, followed by the renewal
                // prompt.
                bottomTv.setText("到期时间：" + CreateTimeUtil.time(data.getVipTime(), 6) + "，马上续费");
            } else {
                Toast.makeText(this, vipTimeBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (way == HttpConfig.getTypePrice.getType()) {
            TypePriceBean resultBean = (TypePriceBean) result;
            if (resultBean.getStatus() == 1) {
                resultBean.getData();
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Pay type 2 is WeChat, 1 Alipay and 0 a wallet order; any other value does nothing. Only
     * WeChat shows runDialog.
     */
    @Override
    public void commodityOnClick(int payType) {
        if (payType == 2) {
            if (runDialog != null) {
                runDialog.show();
            }
            MainController.getInstance().wxUserVip(MineMyVipActivity.this);
        } else if (payType == 1) {
            MainController.getInstance().alipayUserVip(MineMyVipActivity.this);
        } else if (payType == 0) {
            MainController.getInstance().addOrderPay(MineMyVipActivity.this, 12, null, null, null);
        }
    }

    @Override
    public void popIsDismiss() {

    }

    /**
     * The page loads first and the settings follow. The client loads every followed link in this
     * same WebView, returning true so no outside browser opens.
     */
    private void init(String webUrl) {
        webView.loadUrl(webUrl);
        WebSettings webSettings = webView.getSettings();
        webView.requestFocusFromTouch();
        webSettings.setJavaScriptEnabled(true);  //支持js
        webSettings.setUseWideViewPort(true);  //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;// 返回true
            }

        });
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there. The background
     * tasks below post their results here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAYTRUE:
                    try {
                        @SuppressWarnings("unchecked")
                        Map<String, String> result = (Map<String, String>) msg.obj;
                        // An Alipay success is then confirmed with the server through wxCheck, and
                        // from there through payStatusThread.
                        if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                            // 判断resultStatus 为9000则代表支付成功
                            Toast.makeText(MineMyVipActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            wxCheck();
                        } else {
                            // For 8000 and for any other status, the toast shows Alipay's memo
                            // text.
                            if (runDialog != null && runDialog.isShowing()) {
                                runDialog.dismiss();
                            }
                            // 判断resultStatus 为非“9000”则代表可能支付失败
                            // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                            if (TextUtils.equals(result.get("resultStatus"), "8000")) {
                                Toast.makeText(MineMyVipActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                            } else {
                                // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                                Toast.makeText(MineMyVipActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        // A malformed message object ends here with only a stack trace and no
                        // toast.
                        e.printStackTrace();
                    }
                    break;
                case WEIXINCHECK:
                    try {
                        NoResultBean noResultBean = (NoResultBean) msg.obj;
                        // Status 1 moves on to the order status query for batchId; otherwise the
                        // server message is shown using the global context.
                        if (noResultBean.getStatus() == 1) {
                            payStatusThread();
                        } else {
                            Toast.makeText(Global.getContext(), noResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case PAYSTATUS:
                    PaySuccess showSuccessBean = (PaySuccess) msg.obj;
                    if (showSuccessBean.getStatus() == 1) {
                        // Stores the VIP flag locally and returns RESULT_OK, so the calling screen
                        // can react to the purchase.
                        UserPreference.setIsVip("1");
                        Toast.makeText(MineMyVipActivity.this, "支付成功！", Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Toast.makeText(MineMyVipActivity.this, showSuccessBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * Runs JsonUitl.weiXinCheck on a ThreadUtil worker and posts the result as WEIXINCHECK. It
     * follows an Alipay success or a confirmed wallet password.
     */
    private void wxCheck() {//校验微信支付是否成功
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                NoResultBean aBoolean = JsonUitl.weiXinCheck(MineMyVipActivity.this);
                Message message = handler.obtainMessage();
                message.obj = aBoolean;
                message.what = WEIXINCHECK;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Queries the status of the order in batchId off the main thread and posts it as PAYSTATUS.
     * Called after a passed check or a "weixinpay" broadcast.
     */
    private void payStatusThread() {//校验支付是否成功
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                PaySuccess showSuccessBean = StaticJson.payStatus(MineMyVipActivity.this, batchId);
                Message message = handler.obtainMessage();
                message.obj = showSuccessBean;
                message.what = PAYSTATUS;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public void passwordTrueOnClick() {
        wxCheck();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1099 with RESULT_OK is handled; it refetches the expiry when a
        // logged-in VIP returns.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1099:
                    if (StaticControll.isLogin() && "1".equals(UserPreference.getIsVip())) {
                        MainController.getInstance().userVipTime(this);
                    }
                    break;
            }
        }
    }

    /**
     * Listens for the WeChat pay outcome broadcasts, "weixinpay" and "deleteweixinpay".
     */
    private void registerReceiveInit() {
        providerReceiver = new VipReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("weixinpay");
        filter.addAction("deleteweixinpay");
        registerReceiver(providerReceiver, filter);//注册
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiveInit in initView.
        unregisterReceiver(providerReceiver);//注销
    }

    /**
     * "weixinpay" dismisses the progress dialog and starts the order status query.
     * "deleteweixinpay" only dismisses the dialog.
     */
    public class VipReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();//获取启动该Receiver的Action
            // The filter admits only the two actions tested here.
            if (action.equals("weixinpay")) {
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
                payStatusThread();
            } else if (action.equals("deleteweixinpay")) {
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
            }
        }
    }

    /**
     * Back behaves like the close button and is consumed by returning true; every other key goes
     * to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(whereGo==1){
                IntentTools.startMain(MineMyVipActivity.this);
            }
            finish();
        }else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }
}
