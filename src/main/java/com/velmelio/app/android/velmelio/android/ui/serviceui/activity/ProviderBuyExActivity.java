/*
 * Lets the user pick one of a list of extension price options for a provider and pay for it by
 * WeChat, Alipay or wallet. The provider id comes from the "id" intent extra. The price list is
 * requested in initData and arrives through onData, which also receives the reply to each payment
 * request and stores its batchId. WeChat outcomes come back as broadcasts to ProviderReceiver,
 * while Alipay results and background checks come back as messages to handler on the main thread.
 * The "weixinpay" broadcast, and a status-1 reply from wxCheck on the Alipay and wallet paths,
 * lead to payStatusThread, which queries the status for batchId and finishes the activity on
 * status 1.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.velmelio.app.android.velmelio.android.ui.homePage.adapter.HpTopOrExPriceAdapter;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyApayBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyTopOrExWxBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.TopOrExPriceBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.NoResultBean;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProviderBuyExActivity extends BaseActivity implements SgPayTypeSelectPop.SgPaySelectListener, SgWalletPassWordPayPop.SgWalletPassWordListener {
    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.ex_price_recyler_view)
    RecyclerView exPriceRecylerView;
    /**
     * Created only once the price list has loaded; showPop relies on it being set.
     */
    private HpTopOrExPriceAdapter hpTopOrExPriceAdapter;
   //支付宝验证
    private final int ALIPAYTRUE = 5;
    //微信检查
    private final int WEIXINCHECK = 6;
    //支付状态
    private final int PAYSTATUS = 7;
    /**
     * Built in initView with this activity as its listener, so a chosen pay type comes back
     * through commodityOnClick.
     */
    public SgPayTypeSelectPop payTypeSelectPop;
    /**
     * Shown only before the WeChat order request; it is dismissed when that request fails or when
     * either WeChat broadcast arrives.
     */
    private Dialog runDialog;
    ProviderReceiver providerReceiver;

    @Override
    protected void initView() {
        // Binding must come first, since the lines below use exPriceRecylerView.
        ButterKnife.bind(this);
        payTypeSelectPop = new SgPayTypeSelectPop(this, 8);
        payTypeSelectPop.setSgPaySelectListener(this);
        payTypeSelectPop.initPopup();
        // Price options are laid out three per row.
        exPriceRecylerView.setLayoutManager(new GridLayoutManager(this, 3));
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在提交。。");
    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Read here, before any payment can be requested, and sent with every payment request.
        providerId = getIntent().getStringExtra("id");
        ServiceController.getInstance().shopExtensionPrice(this);
        // Registered here and unregistered in onDestroy, so WeChat outcome broadcasts reach this
        // screen for as long as it exists.
        registerReceiveInit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.service_activity_provider_buy_ex;
    }

    /**
     * Overwritten by each successful payment-creation reply (WeChat, Alipay or wallet) and read by
     * payStatusThread; it is null until one arrives.
     */
    private String batchId;

    @Override
    public void onData(Serializable serializableData, int type, boolean isSuccess, Object bean, Map<String, Object> otherData) {
        // Each reply is routed by its request type; a type not listed here is ignored.
        if (type == HttpConfig.shopExtensionPrice.getType()) {
            TopOrExPriceBean dataBean = (TopOrExPriceBean) serializableData;
            if (dataBean.getStatus() == 1) {
                List<TopOrExPriceBean.DataBean> data = dataBean.getData();
                // Items are appended to the shared list that the adapter holds, and every
                // selection flag is cleared so nothing appears chosen until showPop runs.
                this.data.addAll(data);
                for (int i = 0; i < this.data.size(); i++) {
                    this.data.get(i).setSelect(false);
                }
                hpTopOrExPriceAdapter = new HpTopOrExPriceAdapter(this, this.data);
                exPriceRecylerView.setAdapter(hpTopOrExPriceAdapter);
            }
        } else if (type == HttpConfig.shopExtensionPayWx.getType()) {
            BuyTopOrExWxBean buyTopOrExWxBean = (BuyTopOrExWxBean) serializableData;
            if (buyTopOrExWxBean.getStatus() == 1) {
                // Builds a WeChat PayReq from the server's prepay data and hands it to the WeChat
                // app; the outcome returns later as a broadcast to ProviderReceiver, not here, and
                // the progress dialog stays open meanwhile.
                IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
                BuyTopOrExWxBean.DataBean data = buyTopOrExWxBean.getData();
                batchId = data.getBatchId();
                api.registerApp("WX_APP_ID_PLACEHOLDER");
                PayReq request = new PayReq();
                request.appId = "WX_APP_ID_PLACEHOLDER";
                request.partnerId = data.getPartnerid();
                request.prepayId = data.getPrepayid();
                request.packageValue = data.getPackageX();
                request.nonceStr = data.getNoncestr();
                // PayReq keeps the timestamp as a String, so the numeric value from the reply is
                // converted.
                request.timeStamp = String.valueOf(data.getTimestamp());
                request.sign = data.getSign();
                api.sendReq(request);
            } else {
                // On failure the progress dialog opened in commodityOnClick is closed before the
                // server message is shown.
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
                Toast.makeText(this, buyTopOrExWxBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (type == HttpConfig.alipayShopExtension.getType()) {
            BuyApayBean buyApayBean = (BuyApayBean) serializableData;
            if (buyApayBean.getStatus() == 1) {
                BuyApayBean.DataBean data = buyApayBean.getData();
                batchId = data.getBatchId();
                // payV2 blocks until the Alipay flow returns, so it runs on a new thread and hands
                // its result map to handler as an ALIPAYTRUE message.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(ProviderBuyExActivity.this);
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
                Toast.makeText(this, buyApayBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (type == HttpConfig.addOrderPay.getType()) {
            SuccessResultBean dataBean = (SuccessResultBean) serializableData;
            if (dataBean.getStatus() == 1) {
                // The returned string serves both as the batch id for the later status query and
                // as the argument of the wallet password popup; this activity is that popup's
                // listener, so passwordTrueOnClick continues the flow.
                batchId = dataBean.getData();
                sgWalletPassWordPayPop = new SgWalletPassWordPayPop(this, 8, dataBean.getData());
                sgWalletPassWordPayPop.setSgWalletPassWordListener(this);
                sgWalletPassWordPayPop.initPopup();
                sgWalletPassWordPayPop.tab1OnClick();
            } else {
                Toast.makeText(this, dataBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Id of the chosen price option, set by showPop and sent with each payment request.
     */
    String chooseId = "";

    /**
     * 支付方式
     *
     * @param payType
     */
    @Override
    public void commodityOnClick(int payType) {
        // Any other payType sends nothing; only the WeChat request shows the progress dialog,
        // which its failure reply or a WeChat broadcast closes.
        if (payType == 2) {//微信支付；
            if (runDialog != null) {
                runDialog.show();
            }
            ServiceController.getInstance().shopExtensionPayWx(this, providerId, chooseId, "WX_APP_ID_PLACEHOLDER");
        } else if (payType == 1) {//支付宝；
            ServiceController.getInstance().alipayShopExtension(this, providerId, chooseId);
        } else if (payType == 0) {//钱包；
            // The wallet path first creates an order; its reply in onData opens the password
            // popup.
            MainController.getInstance().addOrderPay(this, 8, providerId, chooseId, null);
        }
    }

    @Override
    public void popIsDismiss() {

    }

    /**
     * Passes the price text on to the pay type popup.
     */
    public void initPop(String price) {
        payTypeSelectPop.setPrice(price);

    }

    private String providerId;
    List<TopOrExPriceBean.DataBean> data = new ArrayList<>();

    /**
     * Marks only the item at position as selected and stores id as chooseId, then refreshes the
     * grid and calls tab1OnClick on the pay type popup. For example, with three items and position
     * 1, item 1 is selected and items 0 and 2 are cleared; a position outside the list clears
     * every item.
     */
    public void showPop(String id, int position) {
        chooseId = id;
        for (int i = 0; i < data.size(); i++) {
            if (i == position) {
                data.get(position).setSelect(true);
            } else {
                data.get(i).setSelect(false);
            }
        }
        // Needs the adapter, which exists only after the price list has loaded.
        hpTopOrExPriceAdapter.notifyDataSetChanged();
        payTypeSelectPop.tab1OnClick();
    }


    /**
     * 启动一个线程进行支付验证
     */
    private void wxCheck() {
        // weiXinCheck runs on a ThreadUtil worker thread, and its result is posted to handler as
        // WEIXINCHECK, so the Toast and the follow-up query start on the main thread.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {

                NoResultBean aBoolean = JsonUitl.weiXinCheck(ProviderBuyExActivity.this);
                Message message = handler.obtainMessage();
                message.obj = aBoolean;
                message.what = WEIXINCHECK;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Created during activity construction, so it is bound to the main thread's Looper and handles
     * every message there, where Toasts and finish can be called. The what codes route each
     * message: ALIPAYTRUE carries the Alipay result map, WEIXINCHECK the wxCheck result and
     * PAYSTATUS the payment status.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WEIXINCHECK:
                    try {
                        NoResultBean statusResultBean = (NoResultBean) msg.obj;
                        // A status of 1 moves on to the payment status query; a null result throws
                        // in getStatus and is caught below, printing only a stack trace.
                        if (statusResultBean.getStatus() == 1) {
                            //验证成功;
                            payStatusThread();
                        } else {
                            //验证失败
                            Toast.makeText(Global.getContext(), statusResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case ALIPAYTRUE:
                    try {
                        @SuppressWarnings("unchecked")
                        Map<String, String> result = (Map<String, String>) msg.obj;
                        String resultStatus = result.get("resultStatus");
                        // Only "9000" counts as success here; it shows a toast and then runs the
                        // same wxCheck chain used after a wallet password, so the activity closes
                        // only once the later status query returns 1.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Toast.makeText(ProviderBuyExActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                            wxCheck();
                            //验证支付宝是否支付成功;


                        } else {
                            // 判断resultStatus 为非“9000”则代表可能支付失败
                            // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                            if (TextUtils.equals(resultStatus, "8000")) {
                                // The "8000" branch and the failure branch below behave the same,
                                // both showing the memo text from the result map.
                                Toast.makeText(ProviderBuyExActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                            } else {
                                // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误

                                Toast.makeText(ProviderBuyExActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case PAYSTATUS:
                    final PaySuccess payStatus = (PaySuccess) msg.obj;
                    // Status 1 closes the activity; anything else keeps it open and shows the
                    // server message.
                    if (payStatus.getStatus() == 1) {
                        finish();
                    } else {
                        Toast.makeText(ProviderBuyExActivity.this, payStatus.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Queries the payment status for the current batchId on a worker thread and posts the reply to
     * handler as PAYSTATUS. batchId must already be set by a payment reply, and it is read when
     * the task runs, not when it is queued.
     */
    private void payStatusThread() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {

                PaySuccess showSuccessBean = StaticJson.payStatus(ProviderBuyExActivity.this, batchId);
                Message message = handler.obtainMessage();
                message.obj = showSuccessBean;
                message.what = PAYSTATUS;
                handler.sendMessage(message);
            }
        });
    }

    SgWalletPassWordPayPop sgWalletPassWordPayPop;

    @Override
    public void passwordTrueOnClick() {
        // The wallet path continues with the same check chain as a successful Alipay result.
        wxCheck();
    }

    /**
     * Listens for the two WeChat outcome actions.
     */
    private void registerReceiveInit() {
        providerReceiver = new ProviderReceiver();
        IntentFilter ifl = new IntentFilter();
        ifl.addAction("weixinpay");
        ifl.addAction("deleteweixinpay");
        registerReceiver(providerReceiver, ifl);
    }

    /**
     * The filter admits only these two actions, so action is not null here. "weixinpay" closes the
     * dialog and starts the status query, while "deleteweixinpay" only closes the dialog.
     */
    public class ProviderReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("weixinpay")) {
                if (runDialog != null) {
                    if (runDialog.isShowing()) {
                        runDialog.dismiss();
                    }
                }
                payStatusThread();
            } else if (action.equals("deleteweixinpay")) {
                if (runDialog != null) {
                    if (runDialog.isShowing()) {
                        runDialog.dismiss();
                    }
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiveInit, which initData calls.
        unregisterReceiver(providerReceiver);
    }
}
