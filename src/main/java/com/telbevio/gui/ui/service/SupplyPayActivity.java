/*
 * Lets the user pay for the order whose id arrives in the "orderId" extra, through one of three
 * channels chosen by button. A click sets payType (and, for the WeChat button, the client IP),
 * then OrderPayPreTask sends orderId, payType and clientIp to the server. On success the response
 * string is stored in requestString, and onPayPreResponse routes the result to the payment service
 * launcher, a web page or the WeChat client. Results come back through onActivityResult or the
 * PayReceiver broadcast, and the handler is passed to the launcher. The receiver is registered in
 * initViews and unregistered in onDestroy.
 */
package com.telbevio.gui.ui.service;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.SupplyDemandGradeOrderPayPreRequest;
import com.telbevio.gui.entity.response.SupplyDemandGradeOrderPayPreResponse;
import com.telbevio.gui.ui.base.BaseActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import unnamed.ActivityHandler;
import unnamed.ApiTask;
import unnamed.DisplayUtils;
import unnamed.FeedAdViewFactory;
import unnamed.Logger;
import unnamed.NetworkChecker;
import unnamed.PayServiceLauncher;
import unnamed.ToastUtils;

public class SupplyPayActivity extends BaseActivity {
    /**
     * Read from the intent in initActivity; -1 means the extra was missing and the screen closes.
     */
    private long          orderId;
    /**
     * Channel set by the last click: 1, 2 or 3, or -1 when the clicked view matched no button. It
     * is sent to the server and read again in onPayPreResponse.
     */
    private int           payType;
    /**
     * Only the WeChat button refreshes this; other channels send whatever value is left, either
     * the loopback default or an earlier lookup.
     */
    private String        clientIp      = "127.0.0.1";
    /**
     * Response string from the pre-pay call, stored before dispatch. Channel 1 hands it to the
     * payment service, and channel 2 opens it as a URL.
     */
    private String        requestString;

    IWXAPI                wxApi         = WXAPIFactory.createWXAPI(this, null);
    private PayReceiver   payReceiver = new PayReceiver();
    /**
     * Cleared in onDestroy so queued messages are dropped with the activity.
     */
    private Handler       handler     = new ActivityHandler(this);

    @Override
    public void onClick(View v) {
        // Reset first, so a click on any other view still runs the request but ends in the default
        // error branch of onPayPreResponse.
        payType = -1;
        switch (v.getId()){
            case R.id.btn_wx_payment:
                payType  = 3;
                clientIp = DisplayUtils.getIpAddress(activity);
                break;
            case R.id.btn_quick_payment:
                payType = 1;
                break;
            case R.id.btn_web_payment:
                payType = 2;
                break;
        }

        // An empty IP lookup falls back to the loopback value, so the request always carries one.
        if (payType == 3 && TextUtils.isEmpty(clientIp)){
            clientIp = "127.0.0.1";
        }
        // Stops before any network call when the WeChat app (package name from resources) is not
        // installed, and tells the user in a dialog.
        if (payType == 3 && !DisplayUtils.isAppInstalled(activity, getResources().getString(R.string.wx_package))) {
            new AlertDialog.Builder(activity).setTitle("温馨提示").setMessage(getResources().getString(R.string.wx_noExist)).setPositiveButton("我知道了", null).create().show();
            return;
        }

        new OrderPayPreTask().execute();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.pay_layout;
    }

    @Override
    protected void initViews() {
        initActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10013 with RESULT_OK is handled: it reports success and returns
        // RESULT_OK to the caller. Every other code or result is ignored.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case 10013:
                    ToastUtils.show("支付成功");
                    setResult(RESULT_OK);
                    finish();
                   break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the registration in initActivity, which runs before any early finish.
        unregisterReceiver(payReceiver);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void onPayPreResponse(SupplyDemandGradeOrderPayPreResponse response) {
        // payType still holds the value from the click that started this request.
        switch (payType){
            case 1: // 快捷支付
                // When no connection is reported, this branch ends without launching anything.
                if (new NetworkChecker(this).isAvailable()) {
                    try{
                        // Progress is shown only when launch returns true. An exception from
                        // launch is logged and reported by toast instead of propagating.
                        if (new PayServiceLauncher().launch(requestString, handler, 1, this)) {
                            showProgress("正在支付");
                        }
                    } catch (Exception e) {
                        Logger.error("%s", e);
                        ToastUtils.show("调用支付服务失败");
                    }
                }
                break;
            case 2: // 跳转网页支付
                FeedAdViewFactory.openUrl(activity, requestString);
                break;
            case 3: // 微信客户端支付
                startWxPay(response);
                break;
            default:
                ToastUtils.show("支付错误，请重试");
                break;
        }
    }

    /**
     * 启动微信支付
     */
    private void startWxPay(SupplyDemandGradeOrderPayPreResponse response) {

        // Copies the seven fields of the server's pre-pay response unchanged into the WeChat
        // request, so the client receives them exactly as issued.
        PayReq req       = new PayReq();
        req.appId        = response.getAppId();
        req.partnerId    = response.getPartnerId();
        req.prepayId     = response.getPrepayId();
        req.packageValue = response.getPackageValue();
        req.nonceStr     = response.getNonceStr();
        req.timeStamp    = response.getTimestamp();
        req.sign         = response.getSign();

        // Registers with the app id from the same response before sending the request.
        wxApi.registerApp(response.getAppId());
        wxApi.sendReq(req);

        ToastUtils.show("正在启动微信支付，请稍候");
    }

    /**
     * Wraps the pre-pay call: onStart shows loading, onFinish hides progress, and onSuccess feeds
     * the response into the routing.
     */
    class OrderPayPreTask extends ApiTask<SupplyDemandGradeOrderPayPreResponse> {

        @Override
        protected BaseRequest createRequest() {
            return new SupplyDemandGradeOrderPayPreRequest(orderId, payType, clientIp);
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            hideProgress();
        }

        @Override
        public void onSuccess(SupplyDemandGradeOrderPayPreResponse response) {
            // Must be set before onPayPreResponse, which reads it for channels 1 and 2.
            requestString = response.getRequestString();
            onPayPreResponse(response);
        }
    }

    private void initActivity() {
        // Registered before the orderId check, so the unconditional unregister in onDestroy also
        // holds when the screen finishes at once.
        activity.registerReceiver(payReceiver, new IntentFilter("com.telbevio.gui.pay.receive"));
        orderId = getIntent().getLongExtra("orderId", -1);
        // getLongExtra returns the -1 default when no id was passed.
        if (orderId == -1) {
            finish();
        }
    }

    public static Intent createIntent(Context context, long orderId) {
        return new Intent(context, SupplyPayActivity.class).putExtra("orderId", orderId);
    }

    public class PayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only while the host field is a SupplyPayActivity. A "resp" of 0 means success
            // and finishes the screen; any other value, including -1 when the extra is missing,
            // shows failure and keeps the screen open.
            if(activity != null && activity instanceof SupplyPayActivity){
                int resp = intent.getIntExtra("resp", -1);
                if (resp == 0){
                    ToastUtils.show("支付成功");
                    activity.finish();
                }else{
                    ToastUtils.show("支付失败");
                }
            }
        }
    }

}
