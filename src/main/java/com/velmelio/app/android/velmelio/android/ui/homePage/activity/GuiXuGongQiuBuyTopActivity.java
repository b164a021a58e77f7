/*
 * Screen where the user picks a price option for a supply entry (supplyId) and pays for it by
 * WeChat, Alipay or wallet. initData requests the price list and onData fills the grid. showPop
 * selects an option and opens the pay-type popup, whose choice reaches commodityOnClick and sends
 * that route's order request. Replies come back through onData, and slow steps (Alipay SDK, check
 * and status queries) run on background threads and post to handler, while the WeChat outcome
 * arrives as a broadcast to ProviderReceiver. A confirmed payment ends in paySuccessStatus, which
 * updates User and finishes with RESULT_OK.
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

/*
* 供需推荐
* */
public class GuiXuGongQiuBuyTopActivity extends BaseActivity implements SgPayTypeSelectPop.SgPaySelectListener, SgWalletPassWordPayPop.SgWalletPassWordListener {


    /**
     * Filled by ButterKnife.bind in initView; null until then.
     */
    @Bind(R.id.back)
    TextView back;

    @Bind(R.id.top_price_recyler_view)
    RecyclerView topPriceRecylerView;
    /**
     * Read from the launching intent and sent with every order request alongside chooseId.
     */
    private String supplyId;

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // Built once and reused; because this activity is its listener, the chosen pay type comes
        // back through commodityOnClick.
        payTypeSelectPop = new SgPayTypeSelectPop(this, 4);
        payTypeSelectPop.setSgPaySelectListener(this);
        payTypeSelectPop.initPopup();

        // Price options are laid out three per row.
        topPriceRecylerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Registered here and unregistered in onDestroy, so the WeChat result broadcast is only
        // heard while this screen exists.
        registerReceiveInit();//注册监听器
          /* dailog*/
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在提交。。");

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
        supplyId = getIntent().getStringExtra("supplyId");
        // The reply arrives in onData with the hpTopPrice flag.
        HomePagerController.getInstance().topPrice(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hp_activity_gongqiu_buy_top;
    }

    /**
     * Id of the selected price option, set by showPop; empty until an option is picked, and sent
     * as is by commodityOnClick.
     */
    String chooseId = "";
    /**
     * Shared with the adapter; showPop changes the selection flags of these items in place.
     */
    List<TopOrExPriceBean.DataBean> data = new ArrayList<>();

    @Override
    public void onData(Serializable result, int flag, boolean isNetPullData, Object object, Map<String, Object> map) {
        // Dispatches on the request flag; each branch casts result to the bean that request
        // returns, so flag and bean type must match.
        if (flag == HttpConfig.hpTopPrice.getType()) {//供求预售时间列表

            TopOrExPriceBean topOrExPrice = (TopOrExPriceBean) result;
            if (topOrExPrice.getStatus() == 1) {
                List<TopOrExPriceBean.DataBean> topOrExPriceData = topOrExPrice.getData();
                // Items are appended, not replaced, and every flag is then cleared so nothing
                // looks selected before a tap.
                data.addAll(topOrExPriceData);
                for (int i=0;i<data.size();i++){
                    data.get(i).setSelect(false);
                }
                // A new adapter is set whenever a list arrives; showPop needs this field set
                // before any selection.
                hpTopOrExPriceAdapter = new HpTopOrExPriceAdapter(this, data);
                topPriceRecylerView.setAdapter(hpTopOrExPriceAdapter);

            }

        } else if (flag == HttpConfig.topOrExtensionPayWx.getType()) {//供求置顶推荐支付

            BuyTopOrExWxBean wxBean = (BuyTopOrExWxBean) result;
            // On success the server's signed prepay fields are copied into a PayReq and handed to
            // the WeChat app; the outcome comes later as a broadcast, not here.
            if (wxBean.getStatus() == 1) {
                //商户APPID

                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                BuyTopOrExWxBean.DataBean wxdata = wxBean.getData();
                // Kept for the later status query in payStatusThread.
                batchId = wxdata.getBatchId();
                api.registerApp("YOUR_WECHAT_APP_ID");
                PayReq payReq = new PayReq();
                payReq.appId = "YOUR_WECHAT_APP_ID";
                payReq.partnerId = wxdata.getPartnerid();//API获取
                payReq.prepayId = wxdata.getPrepayid();//API获取
                payReq.packageValue = wxdata.getPackageX();//API 获取
                payReq.nonceStr = wxdata.getNoncestr();//API 获取
                // PayReq holds the timestamp as text, so the number is turned into a string.
                payReq.timeStamp = wxdata.getTimestamp() + "";
                payReq.sign = wxdata.getSign();//API 获取

                api.sendReq(payReq);
            } else {

                // Closes the dialog shown in commodityOnClick before showing the server message.
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
                Toast.makeText(this, wxBean.getMessage(), Toast.LENGTH_SHORT).show();

            }

        } else if (flag == HttpConfig.alipayTopOrExtensionPay.getType()) {//供求置顶推荐 支付

            final BuyApayBean apayBean = (BuyApayBean) result;
            if (apayBean.getStatus() == 1) {

                final BuyApayBean.DataBean data = apayBean.getData();
                batchId = data.getBatchId();
                // payV2 blocks until the Alipay flow ends, so it runs on its own thread and posts
                // the result map to handler as ALIPAYTRUE.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(GuiXuGongQiuBuyTopActivity.this);
                        Map<String, String> result = alipay.payV2(data.getPayUrl(), true);//data.getPayUrl()---这里就是官方返回给我们的订单数据

                        Message msg = new Message();
                        msg.what = ALIPAYTRUE;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();


            } else {
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
                Toast.makeText(this, apayBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.addOrderPay.getType()) {//供求置顶推荐预售获取pingID

            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // The returned data serves both as batchId and as the order id for the password
                // popup; a correct password leads to passwordTrueOnClick.
                batchId = resultBean.getData();

                sgWalletPassWordPayPop = new SgWalletPassWordPayPop(this, 4, resultBean.getData());
                sgWalletPassWordPayPop.setSgWalletPassWordListener(this);
                sgWalletPassWordPayPop.initPopup();
                sgWalletPassWordPayPop.tab1OnClick();

            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else if (flag == HttpConfig.paySuccessStatus.getType()) {
            TopAndExStatusBean statusResult = (TopAndExStatusBean) result;
            if (statusResult.getStatus() == 1) {
                TopAndExStatusBean.DataBean data = statusResult.getData();
                // Copies the entry's new extension and top flags into static fields on User.
                User.isExtension = data.isIs_extension();
                User.isTop = data.isIs_top();

            }
            // Runs whatever the status, so the caller gets RESULT_OK either way.
            setResult(RESULT_OK);
            finish();


        }

    }

    @Override
    public void commodityOnClick(int buyType) {
        // buyType 2 is WeChat, 1 Alipay, 0 wallet; any other value sends nothing. Only the WeChat
        // route shows runDialog here, and the Alipay and WeChat handlers dismiss it only if
        // showing.
        if (buyType == 2) {//微信 成功 这里不发送获取 支付结果 必须微信 回调后请求再 发送获取 支付结果
            /* dailog*/

            if (runDialog != null) {
                runDialog.show();
            }
            HomePagerController.getInstance().topOrExtensionPayWx(this, 2, supplyId, chooseId);//微信 置顶推荐
        } else if (buyType == 1) {//支付宝 支付成功走回调判断是否 成功 成功走 支付 成功 回调 微信 必须等回调 在发送获取 支付结果 请求

            HomePagerController.getInstance().alipayTopOrExtensionPay(this, 2, supplyId, chooseId);//支付宝 置顶推荐
        } else if (buyType == 0) {//钱包 支付 结果 支付成功走接口判断是否 成功 成功直接走 支付 成功 回调
            MainController.getInstance().addOrderPay(this, 4, supplyId, chooseId, null);//钱包 置顶推荐 支付预售时间ID
        }

    }

    @Override
    public void popIsDismiss() {

    }

    private HpTopOrExPriceAdapter hpTopOrExPriceAdapter;
    public SgPayTypeSelectPop payTypeSelectPop;

    /**
     * Sets the price string shown in the pay-type popup as given.
     */
    public void initPop(String price) {
        payTypeSelectPop.setPrice(price);
    }

    /**
     * Stores the id, then marks only the item at position as selected; for example, position 1 of
     * three items gives flags false, true, false. Needs hpTopOrExPriceAdapter, so the price list
     * must have loaded first.
     */
    public void showPop(String chooseId, int position) {
        this.chooseId = chooseId;
        for (int i=0;i<data.size();i++){
            if(i==position){
                data.get(position).setSelect(true);
            }else {
                data.get(i).setSelect(false);
            }
        }
        hpTopOrExPriceAdapter.notifyDataSetChanged();
        payTypeSelectPop.tab1OnClick();
    }

    //获取微信那边的返回结果 通过没通过
    private final int ALIPAYTRUE = 5;
    /**
     * These what codes tell handler which background result a message carries: Alipay result,
     * check result or payment status.
     */
    private final int WEIXINCHECK = 6;
    private final int PAYSTATUS = 7;
    /**
     * Set by whichever payment branch of onData succeeded; payStatusThread reads it, so it must be
     * set before any status query.
     */
    private String batchId;
    /**
     * Created with the activity on its thread, so handleMessage runs there and may show toasts and
     * start requests.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case ALIPAYTRUE:
                    try {
                        Map result = (Map) msg.obj;
                        if (runDialog != null && runDialog.isShowing()) {
                            runDialog.dismiss();
                        }
                        // Only resultStatus "9000" goes on to wxCheck; "8000" and any other code
                        // just show the memo. A missing or non-string value throws and is caught
                        // and printed.
                        if (TextUtils.equals((CharSequence) result.get("resultStatus"), "9000")) {//支付成功

                            Toast.makeText(GuiXuGongQiuBuyTopActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                            wxCheck();
                        } else if (TextUtils.equals((CharSequence) result.get("resultStatus"), "8000")) {
                            Toast.makeText(GuiXuGongQiuBuyTopActivity.this, (CharSequence) result.get("memo"), Toast.LENGTH_SHORT).show();
                        } else {//支付失败
                            Toast.makeText(GuiXuGongQiuBuyTopActivity.this, (CharSequence) result.get("memo"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                    break;

                case WEIXINCHECK:
                    try {
                        NoResultBean obj = (NoResultBean) msg.obj;
                        // Status 1 starts the payment status query; otherwise the message is shown
                        // with the app-wide context.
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
                    //支付跳转
                    PaySuccess payStatus = (PaySuccess) msg.obj;
                    // Status 1 sends paySuccessStatus, whose reply in onData updates User and
                    // closes the screen.
                    if (payStatus.getStatus() == 1) {//成功
                        Toast.makeText(GuiXuGongQiuBuyTopActivity.this, "购买成功！", Toast.LENGTH_SHORT).show();
                        HomePagerController.getInstance().paySuccessStatus(GuiXuGongQiuBuyTopActivity.this);

                    } else {
                        Toast.makeText(GuiXuGongQiuBuyTopActivity.this, payStatus.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;

                default:
                    break;
            }
        }
    };
    private SgWalletPassWordPayPop sgWalletPassWordPayPop;

    //发送请求 获取微信那边的返回结果 通过没通过
    private void wxCheck() {
        // Runs the check request off the main thread and returns its bean to handler as
        // WEIXINCHECK; used after Alipay success and after a correct wallet password.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                NoResultBean checkResult = JsonUitl.weiXinCheck(GuiXuGongQiuBuyTopActivity.this);
                Message message = handler.obtainMessage();
                message.obj = checkResult;
                message.what = WEIXINCHECK;
                handler.sendMessage(message);

            }
        });

    }

    //发送请求 获取 支付结果
    private void payStatusThread() {
        // Queries the status for the current batchId off the main thread; reached from a passed
        // check or straight from the weixinpay broadcast.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                PaySuccess showSuccessBean = StaticJson.payStatus(GuiXuGongQiuBuyTopActivity.this, batchId);
                Message message = handler.obtainMessage();
                message.obj = showSuccessBean;
                message.what = PAYSTATUS;
                handler.sendMessage(message);

            }
        });

    }

    @Override
    public void passwordTrueOnClick() {//这里就是走支付 通过 就意味着支付成功 走 接口

        // The wallet route goes through the same check step as Alipay before the status query.
        wxCheck();

    }

    //注册接收器
    private void registerReceiveInit() {

        providerReceiver = new ProviderReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // weixinpay leads to the status query; deleteweixinpay only closes the dialog.
        intentFilter.addAction("weixinpay");
        intentFilter.addAction("deleteweixinpay");
        registerReceiver(providerReceiver, intentFilter);

    }

    ProviderReceiver providerReceiver;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, which must have set providerReceiver.
        unregisterReceiver(providerReceiver);
    }

    private Dialog runDialog;

    /***
     * 供需支付广播
     */
    public class ProviderReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intents) {
            String action = intents.getAction();
            // The dialog is dismissed for every action before the action is checked.
            if (runDialog != null && runDialog.isShowing()) {
                runDialog.dismiss();
            }
            // The WeChat result goes straight to payStatusThread, skipping the wxCheck step the
            // other routes use.
            if (action.equals("weixinpay")) {
                payStatusThread();
            } else if (action.equals("deleteweixinpay")) {//微信 结果 不通过 或 取消
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
            }
        }
    }


}
