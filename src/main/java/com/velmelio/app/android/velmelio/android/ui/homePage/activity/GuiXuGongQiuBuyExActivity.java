/*
 * Screen for buying an extension option on a supply listing and paying for it by WeChat, Alipay or
 * wallet. initData reads the supplyId extra and requests the price list, onData fills a
 * three-column grid, showPop records the picked option in chooseId and opens the pay-type popup,
 * and commodityOnClick sends the order for the chosen pay type. Each route stores the server's
 * batchId and then reaches payStatusThread: WeChat through the "weixinpay" broadcast, Alipay and
 * wallet through wxCheck. A successful status check requests paySuccessStatus, whose reply updates
 * User flags, sets RESULT_OK and finishes. Worker threads return their results to the handler by
 * message code.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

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
import com.velmelio.app.android.velmelio.android.ui.homePage.model.TopAndExStatusBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.TopOrExPriceBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.NoResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.JsonUitl;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.User;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.PaySuccess;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.HomePagerController;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.open.utils.Global;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The activity listens to both popups: commodityOnClick receives the pay type choice and
 * passwordTrueOnClick receives the wallet password confirmation.
 */
public class GuiXuGongQiuBuyExActivity extends BaseActivity implements SgPayTypeSelectPop.SgPaySelectListener, SgWalletPassWordPayPop.SgWalletPassWordListener {
    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.ex_price_recyler_view)
    RecyclerView exPriceRecylerView;
    public SgPayTypeSelectPop payTypeSelectPop;
    /**
     * Id of the selected price option, sent with every order request; it stays empty until showPop
     * runs.
     */
    String chooseId = "";
    private String supplyId;
    /**
     * Backing list shared with the adapter; onData and showPop change its select flags in place,
     * and the grid is refreshed afterwards.
     */
    List<TopOrExPriceBean.DataBean> data = new ArrayList<>();
    private HpTopOrExPriceAdapter hpTopOrExPriceAdapter;
    /**
     * Progress dialog that only the WeChat path shows here; the error branches, the Alipay handler
     * and the broadcast receiver dismiss it.
     */
    private Dialog runDialog;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The pay-type popup is built once with mode 5 and reused for each selection; its price is
        // set through initPop.
        payTypeSelectPop = new SgPayTypeSelectPop(this, 5);
        payTypeSelectPop.setSgPaySelectListener(this);
        payTypeSelectPop.initPopup();
        exPriceRecylerView.setLayoutManager(new GridLayoutManager(this, 3));
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在提交。。");
        // The receiver registered here is released with unregisterReceiver in onDestroy.
        registerReceiveInit();
    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // supplyId is passed unchanged to every order request and is null if the extra is absent.
        supplyId = getIntent().getStringExtra("supplyId");
        HomePagerController.getInstance().extensionPrice(GuiXuGongQiuBuyExActivity.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hp_activity_gongqiu_buy_ex;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object extra, Map<String, Object> param) {
        // Dispatches on the request type carried in flag; each branch casts result to that
        // request's bean, so flag and bean type must match.
        if (flag == (HttpConfig.hpExtensionPrice.getType())) {
            TopOrExPriceBean topOrExPrice = (TopOrExPriceBean) result;
            if (topOrExPrice.getStatus() == 1) {
                List<TopOrExPriceBean.DataBean> topOrExPriceData = topOrExPrice.getData();
                data.addAll(topOrExPriceData);
                // Clears every select flag so that no option appears chosen until showPop marks
                // one.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(false);
                }
                hpTopOrExPriceAdapter = new HpTopOrExPriceAdapter(this, data);
                exPriceRecylerView.setAdapter(hpTopOrExPriceAdapter);
            }
        } else if (flag == (HttpConfig.topOrExtensionPayWx.getType())) {
            BuyTopOrExWxBean wxBean = (BuyTopOrExWxBean) result;
            if (wxBean.getStatus() == 1) {
                // The same app id creates the API, registers it and fills the request, while the
                // other PayReq fields come straight from the server's prepay data.
                IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
                BuyTopOrExWxBean.DataBean wxData = wxBean.getData();
                // batchId is kept for the later status query in payStatusThread.
                batchId = wxData.getBatchId();
                api.registerApp("WX_APP_ID_PLACEHOLDER");
                PayReq payReq = new PayReq();
                payReq.appId = "WX_APP_ID_PLACEHOLDER";
                payReq.partnerId = wxData.getPartnerid();
                payReq.prepayId = wxData.getPrepayid();
                payReq.packageValue = wxData.getPackageX();
                payReq.nonceStr = wxData.getNoncestr();
                // The numeric timestamp is converted because PayReq takes it as a string.
                payReq.timeStamp = String.valueOf(wxData.getTimestamp());
                payReq.sign = wxData.getSign();
                // The payment result comes back as a broadcast handled by ProviderReceiver, not
                // through onData.
                api.sendReq(payReq);
            } else {
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
                Toast.makeText(this, wxBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == (HttpConfig.alipayTopOrExtensionPay.getType())) {
            BuyApayBean apayBean = (BuyApayBean) result;
            if (apayBean.getStatus() == 1) {
                // This local shadows the price list field within this branch.
                BuyApayBean.DataBean data = apayBean.getData();
                batchId = data.getBatchId();
                // payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread,
                // and its result map reaches the handler as an ALIPAYTRUE message.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(GuiXuGongQiuBuyExActivity.this);
                        Map<String, String> result = alipay.payV2(data.getPayUrl(), true);
                        Message msg = new Message();
                        msg.what = ALIPAYTRUE;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
                Toast.makeText(this, apayBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.addOrderPay.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // For wallet payment the data field itself is the batch id; it is used both for
                // the status query and for the password popup.
                batchId = resultBean.getData();
                sgWalletPassWordPayPop = new SgWalletPassWordPayPop(this, 5, resultBean.getData());
                sgWalletPassWordPayPop.setSgWalletPassWordListener(this);
                sgWalletPassWordPayPop.initPopup();
                // tab1OnClick is called on the new popup in the same way showPop calls it on the
                // pay-type popup.
                sgWalletPassWordPayPop.tab1OnClick();
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.paySuccessStatus.getType()) {
            TopAndExStatusBean statusResult = (TopAndExStatusBean) result;
            if (statusResult.getStatus() == 1) {
                TopAndExStatusBean.DataBean data = statusResult.getData();
                // Stores the new top and extension flags in static User fields, which outlive this
                // screen.
                User.isExtension = data.isIs_extension();
                User.isTop = data.isIs_top();
            }
            // The result is set and the screen is closed whether or not the status request
            // reported 1.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void commodityOnClick(int payType) {
        // Pay type 2 sends the WeChat order, 1 the Alipay order and 0 the wallet order; other
        // values do nothing.
        if (payType == 2) {
            if (runDialog != null) {
                runDialog.show();
            }
            HomePagerController.getInstance().topOrExtensionPayWx(this, 1, supplyId, chooseId);
        } else if (payType == 1) {
            HomePagerController.getInstance().alipayTopOrExtensionPay(this, 1, supplyId, chooseId);
        } else if (payType == 0) {
            MainController.getInstance().addOrderPay(this, 5, supplyId, chooseId, null);
        }
    }

    @Override
    public void popIsDismiss() {

    }

    public void initPop(String price) {
        payTypeSelectPop.setPrice(price);
    }

    /**
     * Marks the option at position as the only selected one, so position 1 of three items gives
     * false, true, false; it then refreshes the grid and opens the pay-type popup. The adapter is
     * created in onData, so this must only run after the price list has loaded.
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
        hpTopOrExPriceAdapter.notifyDataSetChanged();
        payTypeSelectPop.tab1OnClick();
    }

    /**
     * 支付宝支付结果
     */
    private final int ALIPAYTRUE = 5;
    /**
     * These codes, with ALIPAYTRUE above, only need to differ from each other so that
     * handleMessage can tell the worker results apart.
     */
    private final int WEIXINCHECK = 6;
    private final int PAYSTATUS = 7;
    /**
     * It is created without a Looper argument, so it runs on the thread that builds the activity;
     * worker threads post their results here so that toasts and dialogs are handled on that
     * thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAYTRUE: {
                    try {
                        // A failed cast or a missing map entry lands in the catch below and is
                        // only printed.
                        Map<String, String> result = (Map<String, String>) msg.obj;
                        if (runDialog != null && runDialog.isShowing()) {
                            runDialog.dismiss();
                        }

                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                            Toast.makeText(GuiXuGongQiuBuyExActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            // A confirmed Alipay payment goes on to wxCheck and then to the status
                            // query.
                            wxCheck();
                        } else {
                            // Any other status only shows the memo text from the result map, and
                            // the flow stops there.
                            if (TextUtils.equals(result.get("resultStatus"), "8000")) {
                                Toast.makeText(GuiXuGongQiuBuyExActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(GuiXuGongQiuBuyExActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                case WEIXINCHECK: {
                    try {
                        NoResultBean obj = (NoResultBean) msg.obj;
                        if (obj.getStatus() == 1) {
                            // Only status 1 goes on to the payment status query; otherwise the
                            // server's message is shown.
                            payStatusThread();
                        } else {
                            Toast.makeText(Global.getContext(), obj.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                case PAYSTATUS: {
                    PaySuccess payStatus = (PaySuccess) msg.obj;
                    if (payStatus.getStatus() == 1) {
                        Toast.makeText(GuiXuGongQiuBuyExActivity.this, "购买成功！", Toast.LENGTH_SHORT).show();
                        // The reply to this request arrives in onData, which updates the User
                        // flags and closes the screen.
                        HomePagerController.getInstance().paySuccessStatus(GuiXuGongQiuBuyExActivity.this);
                    } else {
                        Toast.makeText(GuiXuGongQiuBuyExActivity.this, payStatus.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
    };

    /**
     * 检查一下微信的验证问题
     */
    private void wxCheck() {
        // Runs the check on a ThreadUtil worker and posts the bean back as WEIXINCHECK; both
        // Alipay success and wallet password confirmation start here.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                NoResultBean aBoolean = JsonUitl.weiXinCheck(GuiXuGongQiuBuyExActivity.this);
                Message message = handler.obtainMessage();
                message.obj = aBoolean;
                message.what = WEIXINCHECK;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Written on the main thread by each order reply and read on a worker thread in
     * payStatusThread, so the order reply must arrive before the status query starts.
     */
    private String batchId;

    /**
     * 请求支付状态
     */
    private void payStatusThread() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Queries the payment status for the stored batchId and passes the bean to
                // handleMessage as PAYSTATUS.
                PaySuccess showSuccessBean = StaticJson.payStatus(GuiXuGongQiuBuyExActivity.this, batchId);
                Message message = handler.obtainMessage();
                message.obj = showSuccessBean;
                message.what = PAYSTATUS;
                handler.sendMessage(message);
            }
        });
    }

    private SgWalletPassWordPayPop sgWalletPassWordPayPop;

    @Override
    public void passwordTrueOnClick() {
        // Wallet payment continues along the same check-then-status path as Alipay.
        wxCheck();
    }

    ProviderReceiver providerReceiver;

    /**
     * 注册广播事件
     */
    private void registerReceiveInit() {
        providerReceiver = new ProviderReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("weixinpay");//付款成功广播
        filter.addAction("deleteweixinpay");//付款失败广播
        registerReceiver(providerReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in initView so that it does not outlive the activity.
        unregisterReceiver(providerReceiver);
    }

    public class ProviderReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Either action closes the progress dialog; only "weixinpay" goes on to the status
            // query.
            if (runDialog != null && runDialog.isShowing()) {
                runDialog.dismiss();
            }
            if (action.equals("weixinpay")) {
                payStatusThread();
            } else if (action.equals("deleteweixinpay")) {
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
            }
        }
    }
}
