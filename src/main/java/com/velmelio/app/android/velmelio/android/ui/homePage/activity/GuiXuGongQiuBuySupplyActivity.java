/*
 * Shows a three-column grid of supply price options and lets the user pay for one through WeChat,
 * Alipay or an in-app wallet, then checks the payment status and closes with RESULT_OK on success.
 * initData requests the price list, and onData routes every network reply by its flag, either
 * filling the grid or starting the chosen payment. showPop records the picked option in chooseId
 * and opens the pay-type popup, whose choice comes back through commodityOnClick. Every successful
 * payment reply stores batchId, which the status check later sends. Background results reach the
 * UI thread as messages to handler.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import android.app.Activity;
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
import com.velmelio.app.android.velmelio.android.ui.homePage.adapter.HpSupplyPriceAdapter;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyApayBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyTopOrExWxBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SupplyPriceBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.NoResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.JsonUitl;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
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
 * Receives the pay-type choice from SgPayTypeSelectPop and the password confirmation from
 * SgWalletPassWordPayPop through the two listener interfaces.
 */
public class GuiXuGongQiuBuySupplyActivity extends BaseActivity implements SgPayTypeSelectPop.SgPaySelectListener, SgWalletPassWordPayPop.SgWalletPassWordListener {
    private HpSupplyPriceAdapter hpTopOrExPriceAdapter;
    @Bind(R.id.top_price_recyler_view)
    RecyclerView topPriceRecylerView;
    public SgPayTypeSelectPop payTypeSelectPop;
    @Bind(R.id.back)
    TextView back;
    /**
     * Starts empty and is set only in showPop, so choosing a payment type before any option is
     * picked sends an empty id.
     */
    String chooseId ="";
    private String supplyId;
    /**
     * This list is shared with the adapter. showPop changes the selection flags in place and then
     * asks the adapter to redraw.
     */
    List<SupplyPriceBean.DataBean> data = new ArrayList<>();
    private Dialog runDialog;
    /**
     * Written by whichever payment reply arrives last and read by payStatusThread, so it always
     * refers to the most recent payment attempt.
     */
    private String batchId;
    ProviderReceiver providerReceiver;
    private SgWalletPassWordPayPop sgWalletPassWordPayPop;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The popup must be wired to its listener and built here, because showPop and initPop use
        // it later without any null check.
        payTypeSelectPop =new SgPayTypeSelectPop(this,6);
        payTypeSelectPop.setSgPaySelectListener(this);
        payTypeSelectPop.initPopup();
        topPriceRecylerView.setLayoutManager(new GridLayoutManager(this,3));
        // The receiver stays registered until onDestroy, so WeChat result broadcasts can reach
        // this screen while it exists.
        registerReceiveInit();
        runDialog= DialogFacory.getInstance().createRunDialog(this,"正在提交。。");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // The supply id is read here, but nothing shown in this file uses it afterwards.
        supplyId = getIntent().getStringExtra("supplyId");
        HomePagerController.getInstance().supplyBuyPage(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hp_activity_gongqiu_buy_supply;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object object, Map<String, Object> param) {
        // The flag identifies which request produced the result, and the cast in each branch must
        // match that request's bean type.
        if (flag ==HttpConfig.supplyBuyPage.getType()){
            SupplyPriceBean topOrExPrice = (SupplyPriceBean) result;
            if (topOrExPrice.getStatus() == 1){
                List<SupplyPriceBean.DataBean> topOrExPriceData = topOrExPrice.getData();
                // New rows are appended to the shared list. Every row is then deselected so that
                // no option starts out highlighted.
                data.addAll(topOrExPriceData);
                for (int i=0;i<data.size();i++){
                    data.get(i).setSelect(false);
                }
                // The adapter is created only once the price list succeeds, so showPop must not
                // run before this branch has.
                hpTopOrExPriceAdapter =new HpSupplyPriceAdapter(this,data);
                topPriceRecylerView.setAdapter(hpTopOrExPriceAdapter);
            }
        }else if (flag == HttpConfig.supplyPayWx.getType()){
            BuyTopOrExWxBean wxBean = (BuyTopOrExWxBean) result;
            if (wxBean.getStatus()==1){
                //调用微信
                IWXAPI api = WXAPIFactory.createWXAPI(GuiXuGongQiuBuySupplyActivity.this, "WX_APP_ID_PLACEHOLDER");
                BuyTopOrExWxBean.DataBean wxData = wxBean.getData();
                // The batch id is kept so that the status check after the WeChat broadcast queries
                // this order.
                batchId = wxData.getBatchId();
                api.registerApp("WX_APP_ID_PLACEHOLDER");
                PayReq req = new PayReq();
                req.appId ="WX_APP_ID_PLACEHOLDER";
                req.partnerId = wxData.getPartnerid();
                req.prepayId = wxData.getPrepayid();
                req.packageValue = wxData.getPackageX();
                req.nonceStr = wxData.getNoncestr();
                // The WeChat request expects the timestamp as a string, so the numeric value is
                // converted here.
                req.timeStamp =String.valueOf(wxData.getTimestamp());
                req.sign = wxData.getSign();
                api.sendReq(req);
            }else {
                // The progress dialog was shown in commodityOnClick, so a failed reply has to
                // dismiss it here.
                if (runDialog!=null&&runDialog.isShowing()){
                    runDialog.dismiss();
                }
                Toast.makeText(this,wxBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if (flag ==HttpConfig.alipaySupplyPay.getType()){
            BuyApayBean apayBean = (BuyApayBean) result;
            if(apayBean.getStatus()==1){
                BuyApayBean.DataBean data = apayBean.getData();
                // The batch id is stored before payment starts, so the later status check can find
                // this order.
                batchId = data.getBatchId();
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(GuiXuGongQiuBuySupplyActivity.this);
                        Map<String, String> result = alipay.payV2(data.getPayUrl(), true);
                        Message msg = new Message();
                        msg.what = ALIPAYTRUE;
                        msg.obj = result;
                        // The PayTask result map reaches handler on the UI thread as ALIPAYTRUE.
                        handler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }else {
                if (runDialog!=null&&runDialog.isShowing()){
                    runDialog.dismiss();
                }
                Toast.makeText(this,apayBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if (flag ==HttpConfig.addOrderPay.getType()) {
            SuccessResultBean  resultBean = (SuccessResultBean) result;
            // The dialog is dismissed before the status test, so both success and failure clear
            // it.
            if (runDialog!=null&&runDialog.isShowing()){
                runDialog.dismiss();
            }
            if (resultBean.getStatus() == 1){
                batchId = resultBean.getData();
                // On success the wallet password popup opens for this order. A confirmed password
                // continues at passwordTrueOnClick.
                sgWalletPassWordPayPop = new SgWalletPassWordPayPop(this,5,resultBean.getData());
                sgWalletPassWordPayPop.setSgWalletPassWordListener(this);
                sgWalletPassWordPayPop.initPopup();
                sgWalletPassWordPayPop.tab1OnClick();
            }else {
                Toast.makeText(this,resultBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void commodityOnClick(int payType) {
        if (payType==2){//微信
            if (runDialog!=null) {
                runDialog.show();
            }
            HomePagerController.getInstance().supplyPayWx(this,chooseId);
        }else if (payType==1){//支付宝
            HomePagerController.getInstance().alipaySupplyPay(this,chooseId);
        }else if (payType==0) {//钱包
            MainController.getInstance().addOrderPay(this, 6, chooseId, null, null);
        }
    }

    @Override
    public void popIsDismiss() {

    }
    public void initPop(String price){
        payTypeSelectPop.setPrice(price);
    }
    /**
     * Marks only the row at position as selected and clears all other rows. The adapter must
     * already exist, and the pay popup then opens for chooseId.
     */
    public void showPop(String id,int position){
        chooseId = id;
        for (int i =0;i<data.size();i++){
            if (i==position){
                data.get(position).setSelect(true);
            }else {
                data.get(i).setSelect(false);
            }
        }
        hpTopOrExPriceAdapter.notifyDataSetChanged();
        payTypeSelectPop.tab1OnClick();
    }

    /**
     * These are message codes for handler. A background result sent with one of them is handled in
     * the matching case on the UI thread.
     */
    private final int ALIPAYTRUE =5;
    private final int WEIXINCHECK =6;
    private final int PAYSTATUS =7;
    /**
     * The handler is created during activity construction on the main thread, so it handles
     * messages there and may safely touch views and show toasts.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAYTRUE:
                    try {
                        Map<String, String> result = (Map<String, String>) msg.obj;
                        if (runDialog!=null){
                            if (runDialog.isShowing()){
                                runDialog.dismiss();
                            }
                        }
                        // resultStatus 9000 is treated as success and continues to the server
                        // check. 8000 and every other value only show the memo text.
                        if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                            // 返回 true ,  成功
                            Toast.makeText(GuiXuGongQiuBuySupplyActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                            wxCheck();
                        } else if (TextUtils.equals(result.get("resultStatus"), "8000")) {
                            // 当返回结果为 8000  , 警告提示
                            Toast.makeText(GuiXuGongQiuBuySupplyActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();

                        } else {
                            //返回 false , 失败
                            Toast.makeText(GuiXuGongQiuBuySupplyActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // The server check has to return status 1 before the payment status is queried.
                // Otherwise its message is shown.
                case WEIXINCHECK:
                    try {
                        NoResultBean obj = (NoResultBean) msg.obj;
                        if (obj.getStatus() == 1) {
                            payStatusThread();
                        }else {
                            Toast.makeText(Global.getContext(), obj.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case PAYSTATUS:
                    PaySuccess payStatus = (PaySuccess) msg.obj;
                    if (payStatus.getStatus() == 1) {
                        // A status of 1 returns RESULT_OK to the caller and closes the screen.
                        setResult(Activity.RESULT_OK, new Intent());
                        finish();
                    } else {
                        Toast.makeText(GuiXuGongQiuBuySupplyActivity.this, payStatus.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * Runs the server check on a ThreadUtil worker and posts the result as WEIXINCHECK. It is
     * reached after Alipay success and after a wallet password is confirmed.
     */
    private void wxCheck() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                NoResultBean checkResult = JsonUitl.weiXinCheck(GuiXuGongQiuBuySupplyActivity.this);
                Message message = handler.obtainMessage();
                message.obj = checkResult;
                message.what = WEIXINCHECK;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Queries the payment status for the current batchId off the UI thread and posts the
     * PaySuccess result as PAYSTATUS.
     */
    private void payStatusThread() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                PaySuccess showSuccessBean = StaticJson.payStatus(GuiXuGongQiuBuySupplyActivity.this, batchId);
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
     * Listens for the weixinpay and deleteweixinpay actions that report the WeChat payment
     * outcome.
     */
    private void registerReceiveInit() {
        providerReceiver =new ProviderReceiver();
        IntentFilter filter =new IntentFilter();
        filter.addAction("weixinpay");
        filter.addAction("deleteweixinpay");
        registerReceiver(providerReceiver,filter);
    }
    public class ProviderReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (runDialog!=null&&runDialog.isShowing()){
                runDialog.dismiss();
            }
            // A weixinpay broadcast goes straight to the status query without the server check.
            // deleteweixinpay only clears the progress dialog.
            if (action.equals("weixinpay")) {
                payStatusThread();
            }else if (action.equals("deleteweixinpay")){
                if (runDialog!=null&&runDialog.isShowing()) {
                    runDialog.dismiss();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
            // Unregistering here matches the registration in initView, so the receiver does not
            // outlive the activity.
            unregisterReceiver(providerReceiver);
    }
}
