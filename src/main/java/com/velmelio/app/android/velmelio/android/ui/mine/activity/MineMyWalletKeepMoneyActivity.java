/*
 * Lets the user top up a wallet balance through WeChat Pay or Alipay. A tap on the pay row checks
 * the typed amount, shows a progress dialog and asks MainController for a recharge order. The
 * reply arrives in onData, which either hands a PayReq to the WeChat SDK or runs an Alipay PayTask
 * on a worker thread. Results come back to the main thread through handler, as an Alipay result, a
 * WeChat-check result or a final order status looked up by batchId. The weixinpay and
 * deleteweixinpay broadcasts are caught by WalletReceiver, which is registered in initView and
 * unregistered in onDestroy.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.base.platform.utils.java.StringTools;
import com.base.view.view.dialog.factory.DialogFacory;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyApayBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.NoResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.WeiXinPayDean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.JsonUitl;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.PaySuccess;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.open.utils.Global;

import java.io.Serializable;
import java.util.Map;

public class MineMyWalletKeepMoneyActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(com.base.view.R.id.title)
    TextView title;
    @Bind(R.id.wx_img)
    ImageView wxImg;
    @Bind(R.id.wx)
    LinearLayout wx;
    @Bind(R.id.apay_img)
    ImageView apayImg;
    @Bind(R.id.apay)
    LinearLayout apay;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.commodity_pay)
    LinearLayout commodityPay;

    @Bind(R.id.edit_money)
    EditText editMoney;

    /**
     * Created and registered by registerReceiveInit; onDestroy unregisters this same instance, so
     * the field must not be replaced in between.
     */
    WalletReceiver providerReceiver;
    /**
     * Order id from the last recharge reply with status 1, written in onData for either channel
     * and read by payStatusThread for the status query; null until such a reply arrives.
     */
    private String batchId;
    /**
     * Created once in initView and shared by the submit click, onData, handler and WalletReceiver,
     * each of which checks for null and visibility before showing or dismissing it.
     */
    private Dialog runDialog;

    /**
     * Message what codes for handler; they must stay distinct, because handleMessage picks both
     * its branch and the cast of msg.obj from this value alone.
     */
    private final int ALIPAYTRUE = 5;
    private final int WEIXINCHECK = 6;
    private final int PAYSTATUS = 7;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_wallet_keep_money;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        // Switches to WeChat only when Alipay is selected, so repeated taps on the chosen row
        // change nothing; both icons are swapped together with payType.
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payType == 2) {
                    wxImg.setImageResource(R.mipmap.icon_choose_active);
                    apayImg.setImageResource(R.mipmap.icon_choose);
                    payType = 1;
                }
            }
        });
        // Mirror of the WeChat row: acts only while payType is 1, then sets it to 2 and swaps the
        // icons.
        apay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payType == 1) {
                    apayImg.setImageResource(R.mipmap.icon_choose_active);
                    wxImg.setImageResource(R.mipmap.icon_choose);
                    payType = 2;
                }
            }
        });

        commodityPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input gets its own prompt; other text goes through parseAmount, so "abc"
                // gives 0 and "0.5" gives 0.5, both refused by the check below, while "1" passes.
                if (!StringTools.isNullOrEmpty(editMoney.getText().toString())) {
                    if (parseAmount(editMoney.getText().toString()) >= 1) {
                        // Shown once per submit; it is dismissed by WalletReceiver, by a
                        // non-9000 Alipay result or by a refused order or status reply.
                        if (runDialog != null && !runDialog.isShowing()) {
                            runDialog.show();
                        }
                        // The typed text, not the parsed number, is sent with the request, so
                        // "1.50" reaches the server as written.
                        if (payType == 1) {
                            // 微信支付
                            MainController.getInstance().wxRecharge(MineMyWalletKeepMoneyActivity.this, editMoney.getText().toString());
                        } else {
                            // 支付宝支付
                            MainController.getInstance().alipayRecharge(MineMyWalletKeepMoneyActivity.this, editMoney.getText().toString());
                        }
                    } else {
                        Toast.makeText(MineMyWalletKeepMoneyActivity.this, "充值金额必须大于一元！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MineMyWalletKeepMoneyActivity.this, "请输入充值金额！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void initView() {
        // The annotated views stay null until this runs, so the listener below and any other use
        // of the fields must come after it.
        ButterKnife.bind(this);
        registerReceiveInit();
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在提交。。");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object object, Map<String, Object> param) {
        // The flag tells which request the reply belongs to, and result is cast to that request's
        // bean; replies with any other flag are ignored.
        if (flag == HttpConfig.wxRecharge.getType()) {
            // 微信支付
            WeiXinPayDean wxBean = (WeiXinPayDean) result;
            // Status 1 means an order was created: its fields fill a PayReq for the WeChat SDK,
            // and the dialog stays shown until WalletReceiver gets the outcome.
            if (wxBean.getStatus() == 1) {
                final IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                final WeiXinPayDean.DataBean wxData = wxBean.getData();
                batchId = wxData.getBatchId();
                api.registerApp("YOUR_WECHAT_APP_ID");
                PayReq payReq = new PayReq();
                payReq.appId = "YOUR_WECHAT_APP_ID";
                payReq.partnerId = wxData.getPartnerid();
                payReq.prepayId = wxData.getPrepayid();
                payReq.packageValue = wxData.getPackageX();
                payReq.nonceStr = wxData.getNoncestr();
                // The reply's timestamp is turned into text with String.valueOf, because PayReq
                // holds it as a string.
                payReq.timeStamp = String.valueOf(wxData.getTimestamp());
                payReq.sign = wxData.getSign();
                api.sendReq(payReq);
            } else {
                // A refused order ends the attempt: the dialog is closed and the server's message
                // is shown; the Alipay branch below does the same.
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
                Toast.makeText(this, wxBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.alipayRecharge.getType()) {
            // 支付宝
            BuyApayBean apayBean = (BuyApayBean) result;
            if (apayBean.getStatus() == 1) {
                final BuyApayBean.DataBean data = apayBean.getData();
                batchId = data.getBatchId();
                // payV2 blocks until the user leaves the Alipay flow, so it runs on its own thread
                // and posts the result map to handler as ALIPAYTRUE for handling on the main
                // thread.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(MineMyWalletKeepMoneyActivity.this);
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
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
                Toast.makeText(this, apayBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 微信支付是否确认支付并成功
     */
    private void wxCheck() {
        // JsonUitl.weiXinCheck runs on a ThreadUtil worker, and its NoResultBean is posted as
        // WEIXINCHECK so the toast or the next step runs on handler's thread; the call comes from
        // the Alipay "9000" branch.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                NoResultBean checkResult = JsonUitl.weiXinCheck(MineMyWalletKeepMoneyActivity.this);
                Message message = handler.obtainMessage();
                message.obj = checkResult;
                message.what = WEIXINCHECK;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so it uses that
     * thread's looper, and all results posted from worker threads are handled there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {


            switch (msg.what) {
                case WEIXINCHECK:
                    try {
                        NoResultBean obj = (NoResultBean) msg.obj;
                        // Status 1 moves on to the order status query; any other status only shows
                        // the message. The catch also covers a null or wrongly typed result, which
                        // is only logged.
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
                    // Status 1 shows success and finishes the page; otherwise the dialog is
                    // dismissed and the server's message is shown, so the user can submit again.
                    if (payStatus.getStatus() == 1) {
                        Toast.makeText(MineMyWalletKeepMoneyActivity.this, "充值成功！", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        if (runDialog != null && runDialog.isShowing()) {
                            runDialog.dismiss();
                        }
                        Toast.makeText(MineMyWalletKeepMoneyActivity.this, payStatus.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case ALIPAYTRUE:
                    try {
                        @SuppressWarnings("unchecked")
                        Map<String, String> result = (Map<String, String>) msg.obj;
                        // A "9000" status keeps the dialog up and hands over to wxCheck, whose
                        // result leads to the order status query; the return skips the dismiss
                        // below.
                        if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                            Toast.makeText(MineMyWalletKeepMoneyActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                            wxCheck();
                            return;
                        }

                        if (runDialog != null && runDialog.isShowing()) {
                            runDialog.dismiss();
                        }
                        // Both "8000" and any other status show the memo from the result map,
                        // after the dialog has been dismissed; this branch only returns early.
                        if (TextUtils.equals(result.get("resultStatus"), "8000")) {

                            Toast.makeText(MineMyWalletKeepMoneyActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();

                            return;
                        }

                        Toast.makeText(MineMyWalletKeepMoneyActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * 1 selects WeChat and 2 Alipay; it starts at 1, so a submit made before either row is tapped
     * goes through WeChat.
     */
    private int payType = 1;

    /**
     * Returns 0 for text Double.valueOf cannot parse, so bad input counts as an amount below the
     * minimum: "12.5" gives 12.5 and "1.2.3" gives 0.
     */
    private static double parseAmount(String text) {
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 支付后，订单的，是否已经成功
     */
    private void payStatusThread() {
        // Queries the order state for the current batchId on a worker thread and posts the
        // PaySuccess result as PAYSTATUS; it is reached from a WEIXINCHECK status of 1 and from
        // the weixinpay broadcast.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                PaySuccess showSuccessBean = StaticJson.payStatus(MineMyWalletKeepMoneyActivity.this, batchId);
                Message message = handler.obtainMessage();
                message.obj = showSuccessBean;
                message.what = PAYSTATUS;
                handler.sendMessage(message);
            }
        });
    }

    public class WalletReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // weixinpay closes the dialog before the status query starts, so the query's result
            // arrives with no dialog shown; deleteweixinpay only closes it.
            if (action.equals("weixinpay")) {
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
                payStatusThread();
            } else if (action.equals("deleteweixinpay")) {
                // 取消支付
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
            }

        }
    }

    private void registerReceiveInit() {
        providerReceiver = new WalletReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("weixinpay");//正常支付后返回
        filter.addAction("deleteweixinpay");//取消支付后返回
        // These actions must match the strings compared in WalletReceiver.onReceive, so a new
        // action has to be added in both places.
        registerReceiver(providerReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the instance registered during initView, so the receiver does not outlive
        // the activity.
        unregisterReceiver(providerReceiver);
    }
}
