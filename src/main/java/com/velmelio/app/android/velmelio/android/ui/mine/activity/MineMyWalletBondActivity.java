/*
 * Shows a bond page whose web content is loaded from StaticControll.bzj, plus a bottom button that
 * either withdraws or pays the bond. initView builds the popups and dialog, requests the account
 * and registers a broadcast receiver. onData then switches the button's mode from the bond amount.
 * Paying goes through one of three routes: wallet password, an Alipay task on its own thread, or a
 * WeChat request whose result arrives as a broadcast. Every route ends in payStatusThread, which
 * checks the stored batchId and closes the page on status 1. Background results return to the UI
 * thread through handler messages 5 to 7.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgPayTypeSelectPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgWalletBondDrawPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgWalletPassWordPayPop;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyApayBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyWxBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.WalletAccountBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.NoResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.JsonUitl;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.PaySuccess;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.android.ui.utilsview.DialogFacory;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.open.utils.Global;

import java.io.Serializable;
import java.util.Map;

public class MineMyWalletBondActivity extends BaseActivity implements SgWalletBondDrawPop.SgWalletBondDrawListener, SgPayTypeSelectPop.SgPaySelectListener, SgWalletPassWordPayPop.SgWalletPassWordListener {

    /**
     * Set only from the myAccount response: true when the bond is above zero, and it decides which
     * popup the bottom button opens.
     */
    private boolean isBond = false;
    @Bind(R.id.back)
    ImageView back;
    @Bind(com.base.view.R.id.title)
    TextView title;
    @Bind(com.base.view.R.id.bottom)
    LinearLayout bottom;
    @Bind(R.id.bottom_tv)
    TextView bottomTv;
    /**
     * These three popups report back to this activity through the listener interfaces it
     * implements; the password popup is created fresh for each wallet order.
     */
    private SgWalletBondDrawPop sgWalletBondDrawPop;
    private SgPayTypeSelectPop payTypeSelectPop;
    private SgWalletPassWordPayPop sgWalletPassWordPayPop;
    @Bind(R.id.webView)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_wallet_bond;
    }

    @Override
    protected void initView() {
        // Binds the @Bind fields, so every view access below and in initEvent needs this call to
        // run first.
        ButterKnife.bind(this);
        sgWalletBondDrawPop = new SgWalletBondDrawPop(this);
        sgWalletBondDrawPop.setSgWalletBondDrawListener(this);
        sgWalletBondDrawPop.initPopup();

        // The value 13 also appears as the argument to addOrderPay, and the type popup reports the
        // chosen row to commodityOnClick.
        payTypeSelectPop = new SgPayTypeSelectPop(MineMyWalletBondActivity.this, 13);
        payTypeSelectPop.initPopup("");
        payTypeSelectPop.setSgPaySelectListener(this);

        // Shared busy dialog, shown for WeChat payment and dismissed on a failed request, a WeChat
        // broadcast or a failed Alipay result.
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在提交。。");

        // The reply arrives in onData under HttpConfig.myAccount and sets isBond and the button
        // text.
        MainController.getInstance().myAccount(this);

        // Registered here and unregistered in onDestroy, which pairs the two calls for every
        // created activity.
        registerReceiveInit();
    }

    @Override
    protected void initEvent() {
        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a bond, the click opens the withdrawal popup; its choice comes back in
                // bondOnClick. Otherwise the click opens the payment type popup.
                if (isBond) {
                    sgWalletBondDrawPop.tab1OnClick(v);
                } else {
                    payTypeSelectPop.tab1OnClick();
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        init(StaticControll.bzj);
    }

    /**
     * Loads the page, enables JavaScript and sets wide viewport with overview mode so the page is
     * scaled to fit the screen width.
     */
    private void init(String url) {
        webView.loadUrl(url);
        WebSettings webSettings = webView.getSettings();
        webView.requestFocusFromTouch();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        webSettings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题


        //设置webview客户
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link inside this WebView and returns true, so navigation never
                // leaves for an external browser.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initData() {


    }


    /**
     * Branches on the request type carried in type. The first chain handles the account and
     * withdrawal replies, and the second handles the three payment-start replies. Each reply is
     * cast to the bean class of its request, and status 1 marks success.
     */
    @Override
    public void onData(Serializable paramO, int type, boolean isFromNet, Object paramObject, Map<String, Object> saveMap) {

        if (type == HttpConfig.myAccount.getType()) {
            WalletAccountBean accountBean = (WalletAccountBean) paramO;
            if (accountBean.getStatus() == 1) {
                WalletAccountBean.DataBean data = accountBean.getData();
                // Example: a bond of 0 leaves isBond false with the pay label, while any positive
                // bond switches the button to withdrawal.
                if (data.getBond() > 0) {
                    isBond = true;
                    bottomTv.setText("保证金提现");
                } else {
                    isBond = false;
                    bottomTv.setText("保证金缴纳");

                }
            } else {
                Toast.makeText(this, accountBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (type == HttpConfig.applybond.getType()) {
            //提现返回信息
            SuccessResultBean resultBean = (SuccessResultBean) paramO;
            if (resultBean.getStatus() == 1) {
                Toast.makeText(this, "提现成功！正在审核中....", Toast.LENGTH_SHORT).show();
                // A successful withdrawal closes the page, so the stale bond state is never shown.
                finish();
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        if (type == HttpConfig.wxUserBzj.getType()) {
            BuyWxBean wxBean = (BuyWxBean) paramO;
            if (wxBean.getStatus() == 1) {
                IWXAPI api = WXAPIFactory.createWXAPI(MineMyWalletBondActivity.this, "WECHAT_APP_ID_PLACEHOLDER");
                BuyWxBean.DataBean wxData = wxBean.getData();
                // Stored so the status check after the WeChat broadcast can query this batch.
                batchId = wxData.getBatchId();
                api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
                BuyWxBean.DataBean.PayUrlBean payUrl = wxData.getPayUrl();
                PayReq request = new PayReq();
                request.appId = "WECHAT_APP_ID_PLACEHOLDER";
                request.partnerId = payUrl.getPartnerid();
                request.prepayId = payUrl.getPrepayid();
                request.packageValue = payUrl.getPackageX();
                request.nonceStr = payUrl.getNoncestr();
                // PayReq takes the timestamp as text, so the numeric value from the bean is
                // converted here.
                request.timeStamp = String.valueOf(payUrl.getTimestamp());
                request.sign = payUrl.getSign();
                // The result does not come back to this method; it arrives as a "weixinpay" or
                // "deleteweixinpay" broadcast handled by VipReceiver.
                api.sendReq(request);
            } else {
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
                Toast.makeText(this, wxBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (type == HttpConfig.alipayUserBzj.getType()) {
            BuyApayBean apayBean = (BuyApayBean) paramO;
            if (apayBean.getStatus() == 1) {
                BuyApayBean.DataBean data = apayBean.getData();
                batchId = data.getBatchId();
                // payV2 runs on a new thread, and its result map is sent to handler as ALIPAYTRUE
                // so the toasts and the next steps run on the UI thread.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(MineMyWalletBondActivity.this);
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
        } else if (type == HttpConfig.addOrderPay.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) paramO;
            if (resultBean.getStatus() == 1) {
                // The order id returned in data serves both as batchId and as the password popup's
                // order reference; passwordTrueOnClick continues the flow.
                batchId = resultBean.getData();
                sgWalletPassWordPayPop = new SgWalletPassWordPayPop(MineMyWalletBondActivity.this,
                        14, resultBean.getData());
                sgWalletPassWordPayPop.setSgWalletPassWordListener(this);
                sgWalletPassWordPayPop.initPopup();
                sgWalletPassWordPayPop.tab1OnClick();
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Position 0 creates a wallet-balance order, position 1 starts Alipay and position 2 starts
     * WeChat, each answered later in onData.
     */
    @Override
    public void commodityOnClick(int position) {
        //1：支付宝,2:微信
        if (position == 0) {
            MainController.getInstance().addOrderPay(MineMyWalletBondActivity.this,
                    13, null, null, null);
        } else if (position == 1) {
            MainController.getInstance().alipayUserBzj(MineMyWalletBondActivity.this);
        } else if (position == 2) {
            // The dialog is shown only for the WeChat route; it stays up until a failed reply or a
            // broadcast dismisses it.
            if (runDialog != null && !runDialog.isShowing()) {
                runDialog.show();
            }
            MainController.getInstance().wxUserBzj(MineMyWalletBondActivity.this);
        }
    }

    @Override
    public void popIsDismiss() {

    }

    @Override
    public void bondOnClick(int position) {
        // The position chosen in the withdrawal popup is passed unchanged to the applybond
        // request, whose reply is handled in onData.
        MainController.getInstance().applybond(MineMyWalletBondActivity.this, position);
    }

    private VipReceiver providerReceiver;
    private Dialog runDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initView, which stops broadcasts from reaching a
        // destroyed activity.
        unregisterReceiver(providerReceiver);
    }

    /**
     * Inner class, so it can reach runDialog and payStatusThread. "weixinpay" dismisses the dialog
     * and starts the status check, while "deleteweixinpay" only dismisses the dialog.
     */
    public class VipReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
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

    private void registerReceiveInit() {
        providerReceiver = new VipReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("weixinpay");
        filter.addAction("deleteweixinpay");
        registerReceiver(providerReceiver, filter);
    }

    /**
     * Values for msg.what, chosen to keep the three handler cases apart.
     */
    private final int ALIPAYTRUE = 5;
    private final int WEIXINCHECK = 6;
    private final int PAYSTATUS = 7;
    /**
     * Created with no Looper argument, so it binds to the thread that creates the activity and
     * every case below runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAYTRUE:
                    try {
                        @SuppressWarnings("unchecked")
                        Map<String, String> result = (Map<String, String>) msg.obj;
                        String resultStatus = result.get("resultStatus");
                        // Only "9000" leads on to wxCheck; any other code dismisses the dialog and
                        // shows the memo text, and the "8000" branch does the same as the rest.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Toast.makeText(MineMyWalletBondActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            wxCheck();
                        } else {
                            if (runDialog != null && runDialog.isShowing()) {
                                runDialog.dismiss();
                            }
                            if (TextUtils.equals(resultStatus, "8000")) {
                                Toast.makeText(MineMyWalletBondActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MineMyWalletBondActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Status 1 from the check moves on to the final status query; any other status
                // only shows the message.
                case WEIXINCHECK:
                    try {
                        NoResultBean obj = (NoResultBean) msg.obj;
                        if (obj.getStatus() == 1) {
                            payStatusThread();
                        } else {
                            Toast.makeText(Global.getContext(), obj.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Status 1 closes the page; otherwise the message is shown and the page stays
                // open.
                case PAYSTATUS:
                    PaySuccess payStatus = (PaySuccess) msg.obj;
                    if (payStatus.getStatus() == 1) {
                        finish();

                    } else {
                        Toast.makeText(MineMyWalletBondActivity.this, payStatus.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

        }
    };


    /**
     * Runs JsonUitl.weiXinCheck on the ThreadUtil pool and returns its result to handler as
     * WEIXINCHECK. The Alipay success case and the password popup both call it.
     */
    private void wxCheck() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                NoResultBean checkResult = JsonUitl.weiXinCheck(MineMyWalletBondActivity.this);
                Message message = handler.obtainMessage();
                message.obj = checkResult;
                message.what = WEIXINCHECK;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Queries the payment status of the current batchId off the UI thread and posts the result as
     * PAYSTATUS, where status 1 finishes the activity.
     */
    private void payStatusThread() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                PaySuccess showSuccessBean = StaticJson.payStatus(MineMyWalletBondActivity.this, batchId);
                Message message = handler.obtainMessage();
                message.obj = showSuccessBean;
                message.what = PAYSTATUS;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Set by each successful payment-start reply and read only by payStatusThread, so the status
     * check uses whichever batch started last.
     */
    private String batchId;

    /**
     * Called by the password popup after the wallet payment, and joins the Alipay route at the
     * same check.
     */
    @Override
    public void passwordTrueOnClick() {
        wxCheck();
    }
}
