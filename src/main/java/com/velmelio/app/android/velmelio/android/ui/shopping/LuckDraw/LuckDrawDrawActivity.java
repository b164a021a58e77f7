/*
 * Screen for a lottery prize that comes either from a fresh draw ("detail" extra) or from an
 * existing consume record ("consume" extra). It shows the prize, resolves a delivery address and,
 * for prizes that need shipping, takes payment. The flow runs like this: initData fills the views
 * and requests the address list, and onClick on bottom_sure calls luckDrawShip. onData routes each
 * server response by flag. commodityOnClick then sends an Alipay, WeChat or wallet request, and
 * every successful payment goes through wxCheck and payStatusThread before the activity finishes
 * with RESULT_OK. address, exchangeData and batchId carry state between these steps.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.base.platform.utils.java.StringTools;
import com.base.view.view.dialog.factory.DialogFacory;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgPayTypeSelectPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgWalletPassWordPayPop;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyApayBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyTopOrExWxBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineAddressActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.model.AddressListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.NoResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.JsonUitl;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.model.LuckConsumeListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.model.LuckDrawDrawBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.model.LuckDrawExchangeBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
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
import java.util.List;
import java.util.Map;

public class LuckDrawDrawActivity extends BaseActivity implements View.OnClickListener, SgPayTypeSelectPop.SgPaySelectListener, SgWalletPassWordPayPop.SgWalletPassWordListener {
    /**
     * Registered in initView through registerReceiveInit and unregistered in onDestroy, so the two
     * calls stay paired for the activity's lifetime.
     */
    LuckDrawReceiver luckDrawReceiver;
    @Bind(R.id.cancelTextView)
    ImageView cancelTextView;
    @Bind(R.id.goods_img)
    ImageView goodsImg;
    @Bind(R.id.goods_name)
    TextView goodsName;
    @Bind(R.id.goods_numb)
    TextView goodsNumb;
    @Bind(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @Bind(R.id.bottom_sure)
    TextView bottomSure;


    @Bind(R.id.shop_confirm_true_address_iv)
    ImageView shopConfirmTrueAddressIv;
    @Bind(R.id.shop_confirm_name)
    TextView shopConfirmName;
    @Bind(R.id.shop_confirm_phone)
    TextView shopConfirmPhone;
    @Bind(R.id.shop_confirm_address_tv)
    TextView shopConfirmAddressTv;
    @Bind(R.id.shop_confirm_true_address)
    LinearLayout shopConfirmTrueAddress;
    @Bind(R.id.shop_confirm_true_address_more)
    ImageView shopConfirmTrueAddressMore;
    @Bind(R.id.shop_confirm_have_address)
    RelativeLayout shopConfirmHaveAddress;


    /**
     * Only one of detail and consume is expected to be set. detail is checked first in initData
     * and onClick, so it wins if both are present.
     */
    private LuckDrawDrawBean.DataBean detail;
    private LuckConsumeListBean.DataBean consume;
    private int numb = 1;
    /**
     * Filled from the usual entry in the address list response or from the MineAddressActivity
     * result. While it is null, bottom_sure only shows a toast.
     */
    private AddressListBean.DataBean address;
    private SgPayTypeSelectPop sgPayTypeSelectPop;
    /**
     * Written by the addOrderPay, WeChat and Alipay responses and read by payStatusThread, so a
     * payment must have started before the status query means anything.
     */
    private String batchId;
    private SgWalletPassWordPayPop sgWalletPassWordPayPop;
    /**
     * Set when luckDrawShip succeeds. commodityOnClick uses its id as the payment id for the
     * detail path.
     */
    private LuckDrawExchangeBean.DataBean exchangeData;
    private Dialog runDialog;
    @Bind(com.base.view.R.id.title)
    TextView title;

    @Override
    protected void initView() {
        // Binding has to happen before registerReceiveInit and before initData touches any view
        // field, or those fields are still null.
        ButterKnife.bind(this);
        registerReceiveInit();
        detail = (LuckDrawDrawBean.DataBean) getIntent().getSerializableExtra("detail");
        consume = (LuckConsumeListBean.DataBean) getIntent().getSerializableExtra("consume");
        // One progress dialog is reused. It is shown only for WeChat payment and dismissed on
        // payment errors, on an Alipay result or by the broadcast receiver.
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在提交。。");
    }

    @Override
    protected void initEvent() {
        bottomSure.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The detail path always shows the bottom bar and lets the user change the address. The
        // pay popup is built only when Is_ship is greater than 1; for example, 2 builds it, while
        // 1 or null leaves sgPayTypeSelectPop null.
        if (detail != null) {
            shopConfirmHaveAddress.setOnClickListener(this);
            if (detail.getObjectCover() != null) {
                // The cover holds comma-separated URLs and only the first is loaded; for example,
                // "a.jpg,b.jpg" loads "a.jpg".
                String[] goodsUrls = detail.getObjectCover().split(",");
                GlideImage.glideInto(this, goodsUrls[0], goodsImg, 10);
            }
            goodsName.setText(detail.getObjectName());
            goodsNumb.setText(detail.getIntegral() + "");
            bottomLayout.setVisibility(View.VISIBLE);
            if (detail.getIs_ship() != null && detail.getIs_ship() > 1) {
                sgPayTypeSelectPop = new SgPayTypeSelectPop(this, 16);
                sgPayTypeSelectPop.setSgPaySelectListener(this);
                sgPayTypeSelectPop.initPopup();
            }
            // Asynchronous request; the list comes back through onData with the userAddressList
            // flag.
            MainController.getInstance().userAddressList(this);
        } else if (consume != null) {
            if (consume.getObjectCover() != null) {
                String[] goodsUrls = consume.getObjectCover().split(",");
                GlideImage.glideInto(this, goodsUrls[0], goodsImg, 10);
            }

            goodsName.setText(consume.getObjectName());
            goodsNumb.setText(consume.getIntegral() + "龟币");
            // A consume record that already has both a receiver name and an address is shown as
            // stored and cannot be changed. Otherwise the address becomes clickable and the user's
            // list is fetched as in the detail path.
            if (!StringTools.isNullOrEmpty(consume.getDeliveryUserName()) && !StringTools.isNullOrEmpty(consume.getDeliveryAddress())) {
                shopConfirmName.setText("收货人：" + consume.getDeliveryUserName());
                shopConfirmPhone.setText(consume.getMobile());
                shopConfirmAddressTv.setText(consume.getProvince()+consume.getCity() + consume.getDeliveryAddress());
            } else {
                shopConfirmHaveAddress.setOnClickListener(this);
                MainController.getInstance().userAddressList(this);
            }

            // Only IsShip equal to 2 shows the bottom bar and builds the pay popup. Any other
            // value, or null, hides the bar, so the record cannot be paid from here.
            if (consume.getIsShip() != null && consume.getIsShip() == 2) {
                bottomLayout.setVisibility(View.VISIBLE);
                sgPayTypeSelectPop = new SgPayTypeSelectPop(this, 16);
                sgPayTypeSelectPop.setSgPaySelectListener(this);
                sgPayTypeSelectPop.initPopup();
            } else {
                bottomLayout.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.sm_activity_luck_draw_draw;
    }

    @Override
    public void onData(Serializable result, int flag, boolean isFromNetWork, Object o, Map<String, Object> mQueryArgs) {
        // Responses are told apart only by flag, compared with the type of each HttpConfig entry.
        if (flag == HttpConfig.userAddressList.getType()) {
            AddressListBean addressBean = (AddressListBean) result;
            List<AddressListBean.DataBean> addressModels = addressBean.getData();
            // Takes the first address marked usual and stops there. If none is marked, address
            // keeps its previous value, which may be null.
            for (int i = 0; i < addressModels.size(); i++) {
                AddressListBean.DataBean addressModel = addressModels.get(i);
                if (addressModel.isIsUsual()) {
                    address = addressModel;
                    shopConfirmName.setText("收货人：" + addressModel.getName());
                    shopConfirmPhone.setText(addressModel.getMobile());
                    shopConfirmAddressTv.setText(addressModel.getProvinceName()+addressModel.getCityName() + addressModel.getAddress());
                    break;
                }
            }
        } else if (flag == HttpConfig.luckDrawShip.getType()) {
            LuckDrawExchangeBean exchangeBean = (LuckDrawExchangeBean) result;
            if (exchangeBean.getStatus() == 1) {
                exchangeData = exchangeBean.getData();
                // After a successful ship request, shipped prizes go straight into payment through
                // the popup. Any other prize is done, so the activity shows a toast and closes.
                if ((detail != null && detail.getIs_ship() != null && detail.getIs_ship() > 1) || (consume != null && consume.getIsShip() == 2 && StringTools.isNullOrEmpty(consume.getDeliveryAddress()))) {
                    sgPayTypeSelectPop.tab1OnClick();
                } else {
                    Toast.makeText(this, "抽奖成功！", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                Toast.makeText(this, exchangeBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.addOrderPay.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // Wallet payment: the returned data serves both as batchId and as the order passed
                // to the password popup, which opens at once.
                batchId = resultBean.getData();
                sgWalletPassWordPayPop = new SgWalletPassWordPayPop(this, 16, resultBean.getData());
                sgWalletPassWordPayPop.setSgWalletPassWordListener(this);
                sgWalletPassWordPayPop.initPopup();
                sgWalletPassWordPayPop.tab1OnClick();
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.wxIntegralGoods.getType()) {
            BuyTopOrExWxBean wxBean = (BuyTopOrExWxBean) result;
            if (wxBean.getStatus() == 1) {
                // Builds the WeChat pay request from the server's prepay fields. The outcome is
                // not returned here but arrives later as a "weixinpay" or "deleteweixinpay"
                // broadcast handled by LuckDrawReceiver.
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                BuyTopOrExWxBean.DataBean wxData = wxBean.getData();
                batchId = wxData.getBatchId();
                api.registerApp("YOUR_WX_APP_ID");
                PayReq payReq;
                payReq = new PayReq();  //调起微信支付
                payReq.appId = "YOUR_WX_APP_ID";
                payReq.partnerId = wxData.getPartnerid();
                payReq.prepayId = wxData.getPrepayid();
                payReq.packageValue = wxData.getPackageX();
                payReq.nonceStr = wxData.getNoncestr();
                payReq.timeStamp = String.valueOf(wxData.getTimestamp());
                payReq.sign = wxData.getSign();
                api.sendReq(payReq);
            } else {
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
                Toast.makeText(this, wxBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.alipayIntegralGoods.getType()) {
            BuyApayBean apayBean = (BuyApayBean) result;
            if (apayBean.getStatus() == 1) {
                final BuyApayBean.DataBean data = apayBean.getData();
                batchId = data.getBatchId();
                // payV2 blocks until the Alipay flow ends. Its result map is handed to the
                // main-thread handler as an ALIPAYTRUE message, because views cannot be touched
                // from the pay thread.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(LuckDrawDrawActivity.this);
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
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_sure://发起支付
                if (detail != null) {
                    if (address == null) {
                        Toast.makeText(this, "请选择地址！", Toast.LENGTH_SHORT).show();
                    } else {
                        ShopController.getInstance().luckDrawShip(this, detail.getId(), address.getId());
                    }
                } else if (consume != null) {
                    // A consume record with a stored address goes straight to payment. One without
                    // an address must first be shipped to the chosen address, and onData then
                    // opens the popup. When IsShip is not 2, nothing happens.
                    if ((consume.getIsShip() == 2 && !StringTools.isNullOrEmpty(consume.getDeliveryAddress()))) {
                        sgPayTypeSelectPop.tab1OnClick();
                    } else if (consume.getIsShip() == 2 && StringTools.isNullOrEmpty(consume.getDeliveryAddress())) {
                        if (address == null) {
                            Toast.makeText(this, "请选择地址！", Toast.LENGTH_SHORT).show();
                        } else {
                            ShopController.getInstance().luckDrawShip(this, consume.getId(), address.getId());
                        }
                    }
                }
                break;
            case R.id.cancelTextView:
                finish();
                break;
            case R.id.shop_confirm_have_address:
                Intent addressIntent = new Intent(this, MineAddressActivity.class);
                addressIntent.putExtra("shopping", "ok");
                // Request code 1999 is the one onActivityResult checks for; the "shopping" extra
                // is passed to the address screen.
                startActivityForResult(addressIntent, 1999);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts only to an OK result for code 1999 and reads the chosen address from the
        // "address" extra. A cancelled pick leaves the previous address in place.
        if (resultCode == RESULT_OK && requestCode == 1999) {
            address = (AddressListBean.DataBean)data.getExtras().getSerializable("address");
            if (address != null) {
                shopConfirmName.setText("收货人：" + address.getName());
                shopConfirmPhone.setText(address.getMobile());
                // Unlike the other address displays, this one adds a "收货地址：" prefix before the
                // text.
                shopConfirmAddressTv.setText("收货地址：" + address.getProvinceName()+address.getCityName() + address.getAddress());
            }
        }
    }

    @Override
    public void commodityOnClick(int payType) {
        // The payment id is the consume id when present; otherwise it is the id of the exchange
        // created by luckDrawShip. If neither applies, an empty string is sent.
        String id = "";
        if (consume != null) {
            id = consume.getId();
        } else if (detail != null && exchangeData != null) {
            id = exchangeData.getId();
        }
        // payType 1 starts Alipay, 2 starts WeChat and 0 starts wallet payment through addOrderPay
        // with type 16. Only WeChat shows the progress dialog first.
        if (payType == 1) {//支付宝
            ShopController.getInstance().alipayIntegralGoods(this, id);
        } else if (payType == 2) {//微信
            if (runDialog != null && !runDialog.isShowing()) {
                runDialog.show();
            }
            ShopController.getInstance().wxIntegralGoods(this, id);
        } else if (payType == 0) {
            MainController.getInstance().addOrderPay(this, 16, id, null, null);
        }
    }

    @Override
    public void popIsDismiss() {

    }


    /**
     * what-codes that the payment threads use to route their results to handleMessage.
     */
    private final int ALIPAYTRUE = 5;
    private final int WEIXINCHECK = 6;
    private final int PAYSTATUS = 7;
    /**
     * Created on the thread that builds the activity, so every handleMessage branch runs on the UI
     * thread and can show toasts and finish the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAYTRUE:
                    try {
                        Map<String, String> result = (Map<String, String>) msg.obj;
                        if (runDialog != null && runDialog.isShowing()) {
                            runDialog.dismiss();
                        }
                        // Status "9000" shows a success toast and starts the server check. "8000"
                        // and every other status only show the memo text, so no follow-up query is
                        // made.
                        if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                            Toast.makeText(LuckDrawDrawActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            wxCheck();
                        } else if (TextUtils.equals(result.get("resultStatus"), "8000")) {
                            Toast.makeText(LuckDrawDrawActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(LuckDrawDrawActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case WEIXINCHECK:
                    try {
                        NoResultBean obj = (NoResultBean) msg.obj;
                        // When the check returns status 1, the order status is queried by batchId;
                        // otherwise the server message is shown.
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
                    // Only status 1 returns RESULT_OK to the caller and closes the screen. Any
                    // other status leaves the user on the page with the message shown.
                    if (payStatus.getStatus() == 1) {
                        setResult(RESULT_OK, new Intent());
                        finish();
                    } else {
                        Toast.makeText(LuckDrawDrawActivity.this, payStatus.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

        }
    };

    /**
     * Runs JsonUitl.weiXinCheck on a worker thread and posts its result as WEIXINCHECK. It is the
     * shared first step after Alipay, wallet or WeChat success.
     */
    private void wxCheck() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                NoResultBean aBoolean = JsonUitl.weiXinCheck(LuckDrawDrawActivity.this);
                Message message = handler.obtainMessage();
                message.obj = aBoolean;
                message.what = WEIXINCHECK;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Reads batchId when the task runs, so that field must already hold the id from the payment
     * response.
     */
    private void payStatusThread() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                PaySuccess showSuccessBean = StaticJson.payStatus(LuckDrawDrawActivity.this, batchId);
                Message message = handler.obtainMessage();
                message.obj = showSuccessBean;
                message.what = PAYSTATUS;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public void passwordTrueOnClick() {
        Toast.makeText(this, "支付成功！", Toast.LENGTH_SHORT).show();
        wxCheck();
    }

    private void registerReceiveInit() {
        luckDrawReceiver = new LuckDrawReceiver();
        IntentFilter filter = new IntentFilter();
        // "weixinpay" leads on to the status check, while "deleteweixinpay" only closes the
        // progress dialog.
        filter.addAction("weixinpay");
        filter.addAction("deleteweixinpay");
        registerReceiver(luckDrawReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initView; without it, the receiver would outlive the
        // activity.
        unregisterReceiver(luckDrawReceiver);
    }

    public class LuckDrawReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The dialog is dismissed for either action, so the WeChat progress indicator always
            // ends when any broadcast arrives.
            String action = intent.getAction();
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
