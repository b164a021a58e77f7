/*
 * Lists business extension price options in a three-column grid and lets the user pay for the
 * chosen one by WeChat, Alipay or wallet password. initData requests the prices, and onData
 * handles every network result by its flag. showPop records the chosen id and opens the pay-type
 * popup, whose choice comes back through commodityOnClick to start a payment. Each payment path
 * stores the server's batchId, which the final status check sends. Background results reach the
 * screen through handler messages or the WeChat broadcasts, and a confirmed status closes the
 * activity.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage;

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
import com.velmelio.app.android.velmelio.controller.ShopController;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.open.utils.Global;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SMBusinessBuyExActivity extends BaseActivity implements SgPayTypeSelectPop.SgPaySelectListener, SgWalletPassWordPayPop.SgWalletPassWordListener {

    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.ex_price_recyler_view)
    RecyclerView exPriceRecylerView;
    /**
     * Progress dialog shown only when a WeChat payment starts; it is dismissed when the server
     * refuses or when either WeChat broadcast arrives.
     */
    private Dialog runDialog;
    public SgPayTypeSelectPop payTypeSelectPop;
    /**
     * Handler message codes, one per background result; each must stay distinct for the switch in
     * handleMessage.
     */
    private final int ALIPAYTRUE = 5;
    private final int WEIXINCHECK = 6;
    private final int PAYSTATUS = 7;
    /**
     * Empty until showPop runs, and commodityOnClick sends whatever value it holds.
     */
    String chooseId = "";
    private HpTopOrExPriceAdapter hpTopOrExPriceAdapter;
    /**
     * Shared by the adapter and showPop, so selection flags set here show up in the grid after
     * notifyDataSetChanged.
     */
    List<TopOrExPriceBean.DataBean> data = new ArrayList<>();
    private SgWalletPassWordPayPop sgWalletPassWordPayPop;
    /**
     * Written by whichever payment path answers last and read by payStatusThread to check that
     * payment.
     */
    private String batchId;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        payTypeSelectPop = new SgPayTypeSelectPop(this, 10);
        payTypeSelectPop.setSgPaySelectListener(this);
        payTypeSelectPop.initPopup();
        // Three columns, so price options wrap every third item.
        exPriceRecylerView.setLayoutManager(new GridLayoutManager(this, 3));

        runDialog = DialogFacory.getInstance().createRunDialog(SMBusinessBuyExActivity.this, "正在提交。。");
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
        // The reply comes back in onData under the businessExtensionPrice flag; the receiver is
        // registered right after the request is sent.
        ShopController.getInstance().businessExtensionPrice(SMBusinessBuyExActivity.this);
        registerReceiveInit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.service_activity_provider_buy_ex;
    }


    /**
     * Picks a branch by flag and casts result to that call's bean type; flags that match no branch
     * are ignored.
     */
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        if (flag == HttpConfig.businessExtensionPrice.getType()) {
            TopOrExPriceBean topOrExPrice = (TopOrExPriceBean) result;
            if (topOrExPrice.getStatus() == 1) {
                List<TopOrExPriceBean.DataBean> topOrExPriceData = topOrExPrice.getData();
                // Appends rather than replaces, so a second price reply would add its items after
                // the existing ones.
                data.addAll(topOrExPriceData);
                // Clears every selection so no option is highlighted until the user taps one.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(false);
                }
                hpTopOrExPriceAdapter = new HpTopOrExPriceAdapter(SMBusinessBuyExActivity.this, data);
                exPriceRecylerView.setAdapter(hpTopOrExPriceAdapter);
            }
        } else if (flag == HttpConfig.businessExtensionWeiXin.getType()) {
            BuyTopOrExWxBean wxBean = (BuyTopOrExWxBean) result;
            if (wxBean.getStatus() == 1) {
                // Builds the WeChat PayReq from the server's signed fields; the outcome arrives
                // later as a broadcast handled by ProviderReceiver.
                final IWXAPI api = WXAPIFactory.createWXAPI(SMBusinessBuyExActivity.this, "WECHAT_APP_ID_PLACEHOLDER");
                final BuyTopOrExWxBean.DataBean wxData = wxBean.getData();
                // Stored before the request is sent so that payStatusThread can check this batch
                // once "weixinpay" is received.
                batchId = wxData.getBatchId();
                api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
                PayReq request = new PayReq();
                request.appId = "WECHAT_APP_ID_PLACEHOLDER";
                request.partnerId = wxData.getPartnerid();
                request.prepayId = wxData.getPrepayid();
                request.packageValue = wxData.getPackageX();
                request.nonceStr = wxData.getNoncestr();
                // PayReq holds the timestamp as a string, so the number is converted here.
                request.timeStamp = String.valueOf(wxData.getTimestamp());
                request.sign = wxData.getSign();
                api.sendReq(request);

            } else {
                // Dismisses the dialog that commodityOnClick showed for the WeChat path before
                // reporting the server message.
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
                Toast.makeText(SMBusinessBuyExActivity.this, wxBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.businessExtensionAliPay.getType()) {
            BuyApayBean apayBean = (BuyApayBean) result;
            if (apayBean.getStatus() == 1) {
                final BuyApayBean.DataBean data = apayBean.getData();
                batchId = data.getBatchId();
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and
                // hands its result map to the handler as ALIPAYTRUE.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(SMBusinessBuyExActivity.this);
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
                Toast.makeText(SMBusinessBuyExActivity.this, apayBean.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else if (flag == HttpConfig.addOrderPay.getType()) {
            // Wallet path: the server returns the batch id as data, which is both stored for the
            // status check and passed to the password popup.
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                batchId = resultBean.getData();
                sgWalletPassWordPayPop = new SgWalletPassWordPayPop(SMBusinessBuyExActivity.this, 10, resultBean.getData());
                // The listener is set before the popup is built and opened, so passwordTrueOnClick
                // can reach this activity.
                sgWalletPassWordPayPop.setSgWalletPassWordListener(this);
                sgWalletPassWordPayPop.initPopup();
                sgWalletPassWordPayPop.tab1OnClick();
            } else {
                Toast.makeText(SMBusinessBuyExActivity.this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * payType 2 starts WeChat, 1 Alipay and 0 the wallet order; any other value does nothing, and
     * only the WeChat path shows runDialog.
     */
    @Override
    public void commodityOnClick(int payType) {
        if (payType == 2) {
            if (runDialog != null) {
                runDialog.show();
            }
            ShopController.getInstance().businessExtensionWeiXin(SMBusinessBuyExActivity.this, chooseId, "WECHAT_APP_ID_PLACEHOLDER");
        } else if (payType == 1) {
            ShopController.getInstance().businessExtensionAliPay(SMBusinessBuyExActivity.this, chooseId);
        } else if (payType == 0) {
            MainController.getInstance().addOrderPay(SMBusinessBuyExActivity.this, 10, chooseId, null, null);
        }
    }

    @Override
    public void popIsDismiss() {

    }

    /**
     * Sets the amount the pay-type popup shows; nothing in this class calls it.
     */
    public void initPop(String price) {
        payTypeSelectPop.setPrice(price);
    }

    /**
     * Marks only the item at position as selected and clears the rest. For example, position 2 in
     * a list of 4 sets item 2 true and items 0, 1 and 3 false. A position outside the list leaves
     * nothing selected.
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
        // hpTopOrExPriceAdapter stays null until a successful price reply, so showPop relies on
        // that reply having arrived.
        hpTopOrExPriceAdapter.notifyDataSetChanged();
        payTypeSelectPop.tab1OnClick();
    }

    /**
     * Runs JsonUitl.weiXinCheck off the main thread and posts its bean as WEIXINCHECK; both the
     * Alipay success path and the wallet password path start the check chain here.
     */
    private void wxCheck() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                NoResultBean aBoolean = JsonUitl.weiXinCheck(SMBusinessBuyExActivity.this);
                Message message = handler.obtainMessage();
                message.obj = aBoolean;
                message.what = WEIXINCHECK;
                handler.sendMessage(message);
            }
        });
    }

    //验证状态
    private void payStatusThread() {
        // Queries the payment status for the current batchId in the background and posts the
        // result as PAYSTATUS.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                PaySuccess showSuccessBean = StaticJson.payStatus(SMBusinessBuyExActivity.this, batchId);
                Message message = handler.obtainMessage();
                message.obj = showSuccessBean;
                message.what = PAYSTATUS;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Created with no Looper, so it uses the thread that builds the activity, which is the main
     * thread, and handleMessage can show toasts.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAYTRUE:
                    try {
                        Map<String, String> result = (Map<String, String>) msg.obj;
                        // "9000" shows success and starts wxCheck, then payStatusThread, which
                        // finishes the screen. Every other code only shows the memo text.
                        if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                            Toast.makeText(SMBusinessBuyExActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                            wxCheck();
                        } else if (TextUtils.equals(result.get("resultStatus"), "8000")) {
                            Toast.makeText(SMBusinessBuyExActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SMBusinessBuyExActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case WEIXINCHECK:
                    try {
                        NoResultBean obj = (NoResultBean) msg.obj;
                        // Status 1 moves on to the payment status check; otherwise the message is
                        // shown through the global context.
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
                    // Unlike the other cases this one has no try block, and the screen closes only
                    // when the server confirms status 1.
                    PaySuccess payStatus = (PaySuccess) msg.obj;
                    if (payStatus.getStatus() == 1) {
                        SMBusinessBuyExActivity.this.finish();
                    } else {
                        Toast.makeText(SMBusinessBuyExActivity.this, payStatus.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };


    /**
     * A correct wallet password continues with the same check chain as an Alipay success.
     */
    @Override
    public void passwordTrueOnClick() {
        wxCheck();
    }

    ProviderReceiver providerReceiver;

    /**
     * Registered from initData and unregistered in onDestroy; the receiver listens for both WeChat
     * actions.
     */
    private void registerReceiveInit() {
        providerReceiver = new ProviderReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("weixinpay");
        filter.addAction("deleteweixinpay");
        registerReceiver(providerReceiver, filter);
    }

    public class ProviderReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // "weixinpay" dismisses the dialog and checks the batch status; "deleteweixinpay" only
            // dismisses the dialog.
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
        // Unregisters the receiver from registerReceiveInit so it does not outlive the activity.
        unregisterReceiver(providerReceiver);
    }


}
