/*
 * Lets a provider renew their shop subscription: it shows the current period, fetches the yearly
 * renewal price and takes payment by WeChat, Alipay or wallet. Requests go out through the
 * controllers, and every reply comes back through onData, which tells replies apart by flag and
 * keeps providerData and batchId for later steps. Alipay success and wallet password confirmation
 * run wxCheck, whose success runs payStatusThread; WeChat completion arrives as a weixinpay
 * broadcast that runs payStatusThread directly. Background results reach the UI through handler,
 * and a final status of 1 closes the screen.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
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
import com.velmelio.app.android.velmelio.android.ui.mine.model.TypePriceBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderMyBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.NoResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.JsonUitl;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.PaySuccess;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.controller.ServiceController;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.open.utils.Global;

import java.io.Serializable;
import java.util.Map;

public class ProviderShopRenewActivity extends BaseActivity implements SgPayTypeSelectPop.SgPaySelectListener, SgWalletPassWordPayPop.SgWalletPassWordListener {

    @Bind(R.id.back)
    ImageView back;

    @Bind(com.base.view.R.id.title)
    TextView title;

    @Bind(R.id.begin_time)
    TextView beginTime;
    @Bind(R.id.end_time)
    TextView endTime;
    @Bind(com.base.view.R.id.bottom)
    TextView bottom;

    /**
     * Created in initEvent, but initialized only when the provider record loads successfully.
     */
    public SgPayTypeSelectPop payTypeSelectPop;

    private Dialog runDialog;
    /**
     * Set by whichever payment reply arrived last; payStatusThread sends it to the status query.
     */
    private String batchId;
    private SgWalletPassWordPayPop sgWalletPassWordPayPop;

    /**
     * Message codes for handler; each background task posts its result under one of these codes.
     */
    private final int ALIPAYTRUE = 5;//支付宝
    private final int WEIXINCHECK = 6;//微信点击检测
    private final int PAYSTATUS = 7;//订单支付状态

    @Override
    protected void initView() {
        // The views must be bound before this request, because its reply fills beginTime and
        // endTime in onData.
        ButterKnife.bind(this);
        //我的信息
        ServiceController.getInstance().providerMyItem(this);


    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The same 14 is passed to addOrderPay when the wallet is chosen.
        payTypeSelectPop = new SgPayTypeSelectPop(this, 14);
        // The chosen pay type comes back through commodityOnClick.
        payTypeSelectPop.setSgPaySelectListener(this);
        // The reply to this request sets the text of the bottom button.
        MainController.getInstance().getTypePrice(this);
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在提交。。");

        // The receiver stays registered until onDestroy.
        registerReceiveInit();

        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payTypeSelectPop.tab1OnClick();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.service_activity_shop_renew;
    }

    /**
     * 联网回调统一在此处
     *
     * @param result
     * @param flag
     * @param fromNet
     * @param o
     * @param param
     */
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        // Each reply is recognized by comparing flag with a request type from HttpConfig, and
        // result is cast to that request's bean; status 1 means success, and any other status
        // shows the server message.
        if (flag == HttpConfig.providerMyItem.getType()) {//个人中心入住状态
            ProviderMyBean providerMy = (ProviderMyBean) result;
            if (providerMy.getStatus() == 1) {
                ProviderMyBean.DataBean data = providerMy.getData();
                // commodityOnClick needs providerData; it stays null while this reply fails.
                providerData = data;
                payTypeSelectPop.initPopup("");
                String createTime = CreateTimeUtil.time(data.getCreateTime(), 5);
                beginTime.setText(createTime);
                String endtime = CreateTimeUtil.time(data.getEndTime(), 5);
                endTime.setText(endtime);
            } else {
                Toast.makeText(this, providerMy.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.wxProvider.getType()) {//微信支付续费
            BuyWxBean wxBean = (BuyWxBean) result;
            if (wxBean.getStatus() == 1) {
                // The WeChat reply carries a prepared order whose fields are copied unchanged into
                // PayReq and sent to WeChat; the outcome arrives later as a broadcast to
                // ProviderReceiver, not here.
                IWXAPI api = WXAPIFactory.createWXAPI(ProviderShopRenewActivity.this, "YOUR_WECHAT_APP_ID");//appid
                BuyWxBean.DataBean wxBeanData = wxBean.getData();
                batchId = wxBeanData.getBatchId();
                BuyWxBean.DataBean.PayUrlBean wxData = wxBeanData.getPayUrl();
                api.registerApp("YOUR_WECHAT_APP_ID");//appid
                PayReq payReq = new PayReq();
                payReq.appId = "YOUR_WECHAT_APP_ID";//appid
                payReq.partnerId = wxData.getPartnerid();
                payReq.prepayId = wxData.getPrepayid();
                payReq.packageValue = wxData.getPackageX();
                payReq.nonceStr = wxData.getNoncestr();
                // PayReq takes the timestamp as a string.
                payReq.timeStamp = String.valueOf(wxData.getTimestamp());
                payReq.sign = wxData.getSign();
                api.sendReq(payReq);
            } else {
                Toast.makeText(this, wxBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.alipayProvider.getType()) {//阿里续费
            BuyApayBean apayBean = (BuyApayBean) result;
            if (apayBean.getStatus() == 1) {
                BuyApayBean.DataBean data = apayBean.getData();
                batchId = data.getBatchId();
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread and passes
                // the result map back to handler under ALIPAYTRUE.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(ProviderShopRenewActivity.this);
                        Map<String, String> result = alipay.payV2(data.getPayUrl(), true);
                        Message msg = new Message();
                        msg.what = ALIPAYTRUE;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                };
                // 启动支付宝，获取支付结果
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                Toast.makeText(this, apayBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.addOrderPay.getType()) {//钱包支付订单
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // For wallet payment, the reply data is the batch id itself, which is also handed
                // to the password popup.
                batchId = resultBean.getData();
                sgWalletPassWordPayPop = new SgWalletPassWordPayPop(this, 13, resultBean.getData());
                sgWalletPassWordPayPop.setSgWalletPassWordListener(this);
                sgWalletPassWordPayPop.initPopup();
                sgWalletPassWordPayPop.tab1OnClick();
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.getTypePrice.getType()) {//价格
            TypePriceBean resultBean = (TypePriceBean) result;
            if (resultBean.getStatus() == 1) {
                // Example: a price of 36500 divided by 100.0 gives a double, so the button reads
                // 马上续费:365.0/年.
                bottom.setText("马上续费:" + resultBean.getData().getProviderPriceXF() / 100.0 + "/年");
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private ProviderMyBean.DataBean providerData;

    @Override
    public void commodityOnClick(int payType) {

        if (payType == 2) {//微信支付
            ServiceController.getInstance().wxProvider(this, providerData.getId());

        } else if (payType == 1) {//支付宝支付
            ServiceController.getInstance().alipayProvider(this, providerData.getId());

        } else if (payType == 0) {//钱包支付
            MainController.getInstance().addOrderPay(this, 14, providerData.getId(), null, null);

        }
    }


    @Override
    public void popIsDismiss() {
    }

    /**
     * 请求接口检测支付状态
     */
    private void wxCheck() {
        // Runs JsonUitl.weiXinCheck off the main thread and posts the result as WEIXINCHECK;
        // Alipay success and wallet confirmation both start here, and status 1 leads on to
        // payStatusThread.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                NoResultBean aBoolean = JsonUitl.weiXinCheck(ProviderShopRenewActivity.this);
                Message message = handler.obtainMessage();
                message.obj = aBoolean;
                message.what = WEIXINCHECK;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 请求接口检查订单的支付状态
     */
    private void payStatusThread() {
        // Queries the payment state for the current batchId in the background; PAYSTATUS handling
        // closes the screen on status 1.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                PaySuccess showSuccessBean = StaticJson.payStatus(ProviderShopRenewActivity.this, batchId);
                Message message = handler.obtainMessage();
                message.obj = showSuccessBean;
                message.what = PAYSTATUS;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 支付宝支付，微信支付请求返回
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // A Handler built with no arguments uses the looper of the thread that constructs the
            // activity, the main thread, so every case below may update views and show toasts.
            switch (msg.what) {
                case ALIPAYTRUE:
                    try {
                        Map<String, String> result = (Map<String, String>) msg.obj;
                        // Only 9000 continues to the server check; 8000 and every other code only
                        // show the memo, and the screen stays open.
                        if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                            Toast.makeText(ProviderShopRenewActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            wxCheck();
                        } else {
                            // 判断resultStatus 为非“9000”则代表可能支付失败
                            // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                            if (TextUtils.equals(result.get("resultStatus"), "8000")) {
                                Toast.makeText(ProviderShopRenewActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                            } else {
                                // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                                Toast.makeText(ProviderShopRenewActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        // A result map of the wrong type or with missing entries is caught here
                        // and only logged.
                        e.printStackTrace();
                    }
                    break;
                case WEIXINCHECK:
                    try {
                        NoResultBean obj = (NoResultBean) msg.obj;
                        // Status 1 starts the order status query; any other status shows the
                        // server message.
                        if (obj.getStatus() == 1) {
                            payStatusThread();
                        } else {
                            Toast.makeText(Global.getContext(), obj.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case PAYSTATUS:
                    PaySuccess payStatus = (PaySuccess) msg.obj;
                    // Status 1 ends the flow by closing the screen.
                    if (payStatus.getStatus() == 1) {
                        Toast.makeText(ProviderShopRenewActivity.this, "续费成功！", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(ProviderShopRenewActivity.this, payStatus.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void passwordTrueOnClick() {
        // A wallet payment confirmed by password joins the same check chain as an Alipay success.
        wxCheck();
    }

    //微信监听广播
    private void registerReceiveInit() {
        // Both actions reach the activity only while it is registered, from initEvent until
        // onDestroy.
        providerReceiver = new ProviderReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("weixinpay");
        filter.addAction("deleteweixinpay");
        registerReceiver(providerReceiver, filter);
    }

    ProviderReceiver providerReceiver;

    public class ProviderReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter admits only these two actions, so action is never null here; weixinpay
            // skips wxCheck and queries the order status directly, while deleteweixinpay only
            // closes the progress dialog.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiveInit in initEvent, so the receiver does not outlive the
        // activity.
        unregisterReceiver(providerReceiver);
    }

}
