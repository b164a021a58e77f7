/*
 * Collects a contact name and phone for the item whose id arrives as an intent extra, asks the
 * server through checkPrice whether sign-up completes directly, and otherwise offers wallet,
 * Alipay or WeChat payment through SgPayTypeSelectPop. Every server reply comes back through
 * onData and is routed by its flag. Background work returns to the main thread through handler as
 * message codes 1, 2 and 3. The wallet and Alipay paths go through wxCheck and then
 * payStatusThread, while WeChat reaches payStatusThread through a broadcast caught by
 * ProviderReceiver. batchId is the shared state linking each payment request to the final status
 * query, and a confirmed status ends the activity with RESULT_OK.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.base.view.view.dialog.factory.DialogFacory;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgPayTypeSelectPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgWalletPassWordPayPop;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyApayBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyWxBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.NoResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.JsonUitl;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.PaySuccess;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.controller.OtherController;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.open.utils.Global;

import java.io.Serializable;
import java.util.Map;

public class GMActivityDownLineBaoMing extends BaseActivity implements SgPayTypeSelectPop.SgPaySelectListener, SgWalletPassWordPayPop.SgWalletPassWordListener {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.apply_name)
    EditText applyName;
    @Bind(R.id.apply_phone)
    EditText applyPhone;
    @Bind(R.id.publish)
    TextView publish;

    /**
     * Both come from intent extras in initView. id is sent with every request, and price is only
     * shown in the payment popup label.
     */
    private String id;
    private String price;

    private SgPayTypeSelectPop payTypeSelectPop;

    ProviderReceiver providerReceiver;            //监听微信返还结果
    private SgWalletPassWordPayPop sgWalletPassWordPayPop;
    /**
     * Set from whichever payment reply arrived in onData, and read by payStatusThread only when
     * its background task runs, so it must be stored before that poll starts.
     */
    private String batchId;

    /**
     * Handler message code for the Alipay result. It is kept distinct from WEIXINCHECK (2) and
     * PAYSTATUS (3) so handleMessage can route each reply.
     */
    private final int ALIPAYTRUE = 1;

    //加载框
    private Dialog runDialog;


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        price = getIntent().getStringExtra("price");
        // The same 9 is passed to addOrderPay and to the wallet password popup.
        payTypeSelectPop = new SgPayTypeSelectPop(this, 9);
        payTypeSelectPop.setSgPaySelectListener(this);
        payTypeSelectPop.initPopup(price + "元");

        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        registerReceiveInit();
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在提交。。");
    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String name = applyName.getText().toString();
                String telPhone = applyPhone.getText().toString();
                // Only length is checked, with no trimming. A name of a single space passes, and a
                // phone of "12345" (5 characters) is rejected because at least 6 are required.
                if (name.length() < 1) {
                    Toast.makeText(GMActivityDownLineBaoMing.this, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
                } else if (telPhone.length() < 6) {
                    Toast.makeText(GMActivityDownLineBaoMing.this, "请输入联系电话", Toast.LENGTH_SHORT).show();
                } else {
                    // The reply arrives in onData under the checkPrice flag.
                    OtherController.getInstance().checkPrice(GMActivityDownLineBaoMing.this, id, name, telPhone);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.gm_activity_down_line_baoming;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        // This check is a separate if, so a checkPrice reply also falls through the chain below
        // without matching any of its branches.
        if (flag == HttpConfig.checkPrice.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // A data value of "1" completes sign-up without payment. Any other value hands off
                // to the payment popup, whose choice returns through commodityOnClick.
                if (resultBean.getData().equals("1")) {
                    Toast.makeText(this, "报名成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    payTypeSelectPop.tab1OnClick();
                }
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        if (flag == HttpConfig.wxActMember.getType()) {
            BuyWxBean wxBean = (BuyWxBean) result;
            if (wxBean.getStatus() == 1){
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                BuyWxBean.DataBean wxBeanData = wxBean.getData();
                // Stored before launching WeChat so the status poll started by the "weixinpay"
                // broadcast queries this batch.
                batchId = wxBeanData.getBatchId();
                final BuyWxBean.DataBean.PayUrlBean wxData = wxBeanData.getPayUrl();

                api.registerApp("YOUR_WX_APP_ID");
                PayReq payReq = new PayReq();
                payReq.appId = "YOUR_WX_APP_ID";
                payReq.partnerId = wxData.getPartnerid();
                payReq.prepayId = wxData.getPrepayid();
                payReq.packageValue = wxData.getPackageX();
                payReq.nonceStr = wxData.getNoncestr();
                // PayReq takes the timestamp as a string, so the server's numeric value is
                // converted here.
                payReq.timeStamp = String.valueOf(wxData.getTimestamp());
                payReq.sign = wxData.getSign();
                // No result comes back from sendReq here. The outcome reaches this activity only
                // through the broadcasts ProviderReceiver listens for.
                api.sendReq(payReq);

            }else {
                if (runDialog != null && runDialog.isShowing()){
                    runDialog.dismiss();
                }
                Toast.makeText(this, wxBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }else if (flag == HttpConfig.alipayActMember.getType()){
            final BuyApayBean apayBean = (BuyApayBean) result;
            if (apayBean.getStatus() == 1){
                final BuyApayBean.DataBean data = apayBean.getData();
                batchId = data.getBatchId();

                // The result map goes to handler because the Toast and dialog calls that use it
                // run in handleMessage on the main thread.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(GMActivityDownLineBaoMing.this);
                        Map<String, String> result = alipay.payV2(data.getPayUrl(),true);
                        Message msg = new Message();
                        msg.what = ALIPAYTRUE;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();

            }else {

                if (runDialog != null && runDialog.isShowing()){
                    runDialog.dismiss();
                }

                Toast.makeText(this, apayBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }else if (flag == HttpConfig.addOrderPay.getType()){
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // For wallet payment the returned data is the batch id itself, also given to the
                // password popup. A correct password calls passwordTrueOnClick.
                batchId = resultBean.getData();
                sgWalletPassWordPayPop = new SgWalletPassWordPayPop(this, 9, resultBean.getData());
                sgWalletPassWordPayPop.setSgWalletPassWordListener(this);
                sgWalletPassWordPayPop.initPopup();
                sgWalletPassWordPayPop.tab1OnClick();
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void commodityOnClick(int payType) {
        // Codes 0, 1 and 2 select wallet, Alipay and WeChat. Any other value does nothing.
        if (payType == 0) {//钱包支付
            MainController.getInstance().addOrderPay(this, 9, id, applyName.getText().toString(), applyPhone.getText().toString());
        } else if (payType == 1) {//支付宝支付
            OtherController.getInstance().alipayActMember(this, id,applyName.getText().toString(), applyPhone.getText().toString());
        } else if (payType == 2) {//微信支付

            if (runDialog != null){
                runDialog.show();
            }

            OtherController.getInstance().wxActMember(this, id, applyName.getText().toString(), applyPhone.getText().toString());
        }
    }


    @Override
    public void popIsDismiss() {

    }

    private final int WEIXINCHECK = 2;
    private final int PAYSTATUS = 3;
    /**
     * Runs JsonUitl.weiXinCheck off the main thread and posts the result as WEIXINCHECK. Status 1
     * there continues to payStatusThread, so this is the step between a wallet or Alipay payment
     * and the status query.
     */
    private void wxCheck() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                NoResultBean noResult = JsonUitl.weiXinCheck(GMActivityDownLineBaoMing.this);
                Message message = handler.obtainMessage();
                message.obj = noResult;
                message.what = WEIXINCHECK;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Queries the payment status for the current batchId on a worker thread and posts the result
     * as PAYSTATUS for handleMessage.
     */
    private void payStatusThread() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                PaySuccess showSuccessBean = StaticJson.payStatus(GMActivityDownLineBaoMing.this, batchId);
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

    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views and show Toasts.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAYTRUE:
                    try {
                        @SuppressWarnings("unchecked")
                        Map<String, String> result = (Map<String, String>) msg.obj;

                        if (runDialog != null && runDialog.isShowing()){
                            runDialog.dismiss();
                        }

                        // "9000" shows success and continues to wxCheck. "8000" and every other
                        // status only show the returned memo, so the activity stays open and the
                        // user can choose again.
                        if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                            Toast.makeText(GMActivityDownLineBaoMing.this, "支付成功", Toast.LENGTH_SHORT).show();
                            wxCheck();
                        } else if (TextUtils.equals(result.get("resultStatus"), "8000")) {
                            Toast.makeText(GMActivityDownLineBaoMing.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(GMActivityDownLineBaoMing.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // A null or non-map obj, or a failing call, is printed and swallowed,
                        // leaving the activity as it was.
                        e.printStackTrace();
                    }
                    break;
                case WEIXINCHECK:
                    try {
                        NoResultBean obj = (NoResultBean) msg.obj;
                        if (obj.getStatus() == 1) {
                            // Continues to the final status query, which alone decides whether the
                            // activity closes.
                            payStatusThread();
                        } else {
                            // This Toast uses Global.getContext() instead of the activity, unlike
                            // the other messages here.
                            Toast.makeText(Global.getContext(), obj.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case PAYSTATUS:
                    PaySuccess payStatus = (PaySuccess) msg.obj;
                    // Status 1 ends the activity with RESULT_OK, the same outcome as the free
                    // sign-up path in onData.
                    if (payStatus.getStatus() == 1) {

                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Toast.makeText(GMActivityDownLineBaoMing.this, payStatus.getMessage(), Toast.LENGTH_SHORT).show();
                    }


                    break;
            }
        }
    };

    /**********************************************广播**************************************************************************/

    private void registerReceiveInit() {
        // Listens for two actions: "weixinpay" starts the status poll, and "deleteweixinpay" only
        // closes the loading dialog.
        providerReceiver = new ProviderReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("weixinpay");
        filter.addAction("deleteweixinpay");
        registerReceiver(providerReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiveInit, which always runs in initView, so the receiver is
        // registered by the time this runs.
        unregisterReceiver(providerReceiver);
    }

    public class ProviderReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Dismissed for any received action before branching, so the loading dialog closes
            // whether the WeChat payment went through or was cancelled.
            if (runDialog != null && runDialog.isShowing()) {
                runDialog.dismiss();
            }

            if (action.equals("weixinpay")) {
                // Uses the batchId saved when the WeChat reply arrived in onData.
                payStatusThread();
            } else if (action.equals("deleteweixinpay")) {
                //取消
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }

            }
        }
    }

}
