/*
 * Lets the user exchange points for a prize and pay any shipping that comes with it. The screen
 * runs in one of two modes, chosen by which intent extra is present: "detail" for a new exchange
 * or "consume" for an existing record. In detail mode the quantity can change within stock, an
 * address is taken from the user's default address or picked on MineAddressActivity, and the
 * confirm button sends the exchange request. When shipping costs money, the pay-type popup
 * follows. Alipay, WeChat and balance payments each save a batchId. Their results come back
 * through onData, a Handler and a broadcast receiver, and background checks then post PAYSTATUS,
 * which finishes the screen with RESULT_OK.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyTopOrExWxBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineAddressActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.model.AddressListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.NoResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.JsonUitl;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.model.LuckConsumeListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.model.LuckDrawExchangeBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.model.LuckDrawGoodsDetailBean;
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

/**
 * Also serves as listener for the pay-type popup (commodityOnClick) and the wallet password popup
 * (passwordTrueOnClick), so payment flows call back into this class.
 */
public class LuckDrawExchangeActivity extends BaseActivity implements View.OnClickListener, SgPayTypeSelectPop.SgPaySelectListener
        , SgWalletPassWordPayPop.SgWalletPassWordListener {

    @Bind(R.id.cancelTextView)
    ImageView cancelTextView;
    @Bind(R.id.goods_img)
    ImageView goodsImg;
    @Bind(R.id.goods_name)
    TextView goodsName;
    @Bind(R.id.goods_numb)
    TextView goodsNumb;
    @Bind(R.id.shop_iv_minus)
    ImageView shopIvMinus;
    @Bind(R.id.shop_tv_numb)
    TextView shopTvNumb;
    @Bind(R.id.shop_iv_plus)
    ImageView shopIvPlus;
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
    @Bind(R.id.price_all)
    TextView priceAll;
    @Bind(R.id.bottom_sure)
    TextView bottomSure;
    @Bind(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @Bind(R.id.consume_sure)
    TextView consumeSure;
    @Bind(R.id.consume_layout)
    LinearLayout consumeLayout;

    /**
     * Quantity to exchange. It starts at 1 and only changes in detail mode, staying between 1 and
     * detail.getCount().
     */
    private int numb = 1;

    /**
     * Exactly one of detail and consume is expected from the intent. initData checks detail first,
     * so detail decides the mode if both are present.
     */
    private LuckDrawGoodsDetailBean.DataBean detail;
    private AddressListBean.DataBean address;
    private LuckConsumeListBean.DataBean consume;

    /**
     * Set only by a successful exchange response. commodityOnClick reads its id as the order to
     * pay in detail mode.
     */
    private LuckDrawExchangeBean.DataBean exchangeData;

    @Bind(com.base.view.R.id.title)
    TextView title;

    /**
     * Created only when a payment is possible (shipping fee above 0, or isShip equal to 2). In any
     * other case it stays null.
     */
    private SgPayTypeSelectPop sgPayTypeSelectPop;
    private SgWalletPassWordPayPop sgWalletPassWordPayPop;

    /**
     * These what codes tie each background result to its branch in handler.
     */
    private final int ALIPAYTRUE = 5;  //阿里
    private final int WEIXINCHECK = 6;  //微信再次验证
    private final int PAYSTATUS = 7;    //支付成功调接口

    LuckDrawReceiver luckDrawReceiver;
    private Dialog runDialog;
    /**
     * Order batch id saved from the balance, WeChat or Alipay order response. payStatusThread
     * reads it to confirm payment.
     */
    private String batchId;

    @Override
    protected void initView() {
        // Binding has to come first, since initEvent and initData use the bound views.
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy, so the WeChat result broadcasts reach
        // this screen for its whole lifetime.
        registerReceiveInit();   //注册广播接收者

        detail = (LuckDrawGoodsDetailBean.DataBean) getIntent().getSerializableExtra("detail");
        consume = (LuckConsumeListBean.DataBean) getIntent().getSerializableExtra("consume");
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在提交。。");
    }

    @Override
    protected void initEvent() {
        shopIvMinus.setOnClickListener(this);
        shopIvPlus.setOnClickListener(this);
        bottomSure.setOnClickListener(this);
        consumeSure.setOnClickListener(this);
        // shopConfirmHaveAddress is not wired here. initData adds its listener only in detail
        // mode, so the address cannot be changed for an existing record.
        cancelTextView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if (detail != null) {
            shopConfirmHaveAddress.setOnClickListener(this);
            if (detail.getCover() != null) {
                // The cover holds comma-separated image URLs, and only the first is loaded. For
                // example, "a.jpg,b.jpg" shows a.jpg.
                String[] goodsUrls = detail.getCover().split(",");
                GlideImage.glideInto(this, goodsUrls[0], goodsImg, 10);
            }
            goodsName.setText(detail.getName());
            goodsNumb.setText(detail.getIntegral() + "");
            // The starting total is one unit's points, matching numb = 1.
            priceAll.setText(detail.getIntegral() + "");//定价

            bottomLayout.setVisibility(View.VISIBLE);
            consumeLayout.setVisibility(View.GONE);

            // The fee is divided by 100 for display. For example, 850 shows as "8.5元". The popup
            // is built only when a fee exists, and the exchange branch of onData checks the same
            // condition before opening it.
            if (detail.getExpressFee() != null && detail.getExpressFee() > 0) {
                sgPayTypeSelectPop = new SgPayTypeSelectPop(this, 16);
                sgPayTypeSelectPop.setSgPaySelectListener(this);
                sgPayTypeSelectPop.initPopup(((double) detail.getExpressFee() / 100) + "元");
            }

        } else if (consume != null) {
            // The quantity is fixed to the record's count, so both stepper buttons are disabled.
            shopIvPlus.setClickable(false);   //不可点击
            shopIvPlus.setFocusableInTouchMode(false);
            shopIvMinus.setClickable(false);
            shopIvMinus.setFocusableInTouchMode(false);

            if (consume.getObjectCover() != null) {
                String[] goodsUrls = consume.getObjectCover().split(",");
                GlideImage.glideInto(this, goodsUrls[0], goodsImg, 10);
            }
            goodsName.setText(consume.getObjectName());
            goodsNumb.setText(consume.getIntegral() + "龟币");
            shopTvNumb.setText(consume.getCount() + "");

            shopConfirmName.setText("收货人：" + consume.getDeliveryUserName());
            shopConfirmPhone.setText(consume.getMobile());
            shopConfirmAddressTv.setText(consume.getProvince() + consume.getCity() + consume.getDeliveryAddress());

            // Only a record with isShip equal to 2 gets the pay button and a popup. Any other
            // record hides both bottom bars, which leaves the screen read-only.
            if (consume.getIsShip() != null && consume.getIsShip() == 2) {
                bottomLayout.setVisibility(View.GONE);
                consumeLayout.setVisibility(View.VISIBLE);
                sgPayTypeSelectPop = new SgPayTypeSelectPop(this, 16);
                sgPayTypeSelectPop.setSgPaySelectListener(this);
                sgPayTypeSelectPop.initPopup();
            } else {
                bottomLayout.setVisibility(View.GONE);
                consumeLayout.setVisibility(View.GONE);
            }
        }
        // Runs in both modes. When the list has a default address, onData overwrites the receiver
        // texts set above with it.
        MainController.getInstance().userAddressList(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sm_activity_luck_draw_exchange;
    }

    @Override
    public void onData(Serializable result, int flag, boolean isSuccess, Object object, Map<String, Object> map) {
        // Each branch casts result to the bean type returned by the request matching flag.
        if (flag == HttpConfig.userAddressList.getType()) {
            AddressListBean addressBean = (AddressListBean) result;
            List<AddressListBean.DataBean> addressModels = addressBean.getData();
            // Takes the first address marked usual and stops. With none marked, address stays
            // null, and bottom_sure then asks the user to choose one.
            for (int i = 0; i < addressModels.size(); i++) {
                AddressListBean.DataBean addressModel = addressModels.get(i);
                if (addressModel.isIsUsual()) {
                    address = addressModel;
                    shopConfirmName.setText("收货人：" + addressModel.getName());
                    shopConfirmPhone.setText(addressModel.getMobile());
                    shopConfirmAddressTv.setText(addressModel.getProvinceName() + addressModel.getCityName() + addressModel.getAddress());
                    break;
                }
            }
        } else if (flag == HttpConfig.luckDrawExchange.getType()) {
            LuckDrawExchangeBean exchangeBean = (LuckDrawExchangeBean) result;
            if (exchangeBean.getStatus() == 1) {
                LuckDrawExchangeBean.DataBean data = exchangeBean.getData();
                exchangeData = data;
                // This condition matches the one that created sgPayTypeSelectPop in initData, so
                // the popup exists whenever it is opened here.
                if (detail != null && detail.getExpressFee() != null && detail.getExpressFee() > 0) {
                    //调支付窗口
                    sgPayTypeSelectPop.tab1OnClick();
                } else {
                    Toast.makeText(this, "兑换成功！可前往消费记录查看" + "已兑换商品"
                            + "或执行后续操作！", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                Toast.makeText(this, exchangeBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.addOrderPay.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // A balance payment opens the password popup for this batch. A correct password
                // leads to passwordTrueOnClick and then wxCheck.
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
                // A WeChat payment ends outside this method: runDialog stays visible until
                // LuckDrawReceiver gets "weixinpay" or "deleteweixinpay".
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                BuyTopOrExWxBean.DataBean wxData = wxBean.getData();
                //生成订单成功就保存id
                batchId = wxData.getBatchId();
                api.registerApp("YOUR_WX_APP_ID");
                PayReq payReq = new PayReq();
                payReq.appId = "YOUR_WX_APP_ID";
                payReq.partnerId = wxData.getPartnerid();
                payReq.prepayId = wxData.getPrepayid();
                payReq.packageValue = wxData.getPackageX();
                payReq.nonceStr = wxData.getNoncestr();
                payReq.timeStamp = String.valueOf(wxData.getTimestamp());
                payReq.sign = wxData.getSign();
                api.sendReq(payReq);
            } else {
                //失败或者取消支付
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
                Toast.makeText(this, wxBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.alipayIntegralGoods.getType()) {
            BuyApayBean apayBean = (BuyApayBean) result;
            if (apayBean.getStatus() == 1) {
                final BuyApayBean.DataBean data = apayBean.getData();
                //生成订单成功就保存id
                batchId = data.getBatchId();
                // payV2 blocks until the Alipay flow returns, so it runs on a new thread and posts
                // its result map to handler as ALIPAYTRUE.
                final Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(LuckDrawExchangeActivity.this);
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
                //失败或者取消支付
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
                Toast.makeText(this, apayBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Created as a field while the activity is constructed on the main thread, so all three cases
     * run on the UI thread and can update views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAYTRUE:
                    try {
                        Map<String, String> result = (Map<String, String>) msg.obj;

                        if (runDialog != null && runDialog.isShowing()) {
                            runDialog.dismiss();
                        }

                        // Only status "9000" goes on to wxCheck and the payment check. Any other
                        // status shows the memo text and ends the flow.
                        if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                            Toast.makeText(LuckDrawExchangeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            wxCheck();
                        } else if (TextUtils.equals(result.get("resultStatus"), "8000")) {
                            Toast.makeText(LuckDrawExchangeActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(LuckDrawExchangeActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Reached after an Alipay payment or a wallet password payment. A WeChat result
                // skips this step and calls payStatusThread straight from the receiver.
                case WEIXINCHECK:  //微信支付检查
                    try {
                        NoResultBean obj = (NoResultBean) msg.obj;
                        if (obj.getStatus() == 1) {
                            payStatusThread();
                        } else {
                            Toast.makeText(Global.getContext(), obj.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case PAYSTATUS:  //支付成功接口
                    PaySuccess payStatus = (PaySuccess) msg.obj;
                    if (payStatus.getStatus() == 1) {
                        // Returns RESULT_OK to the starting screen only once the payment status
                        // call reports status 1.
                        setResult(RESULT_OK, new Intent());
                        finish();
                    } else {
                        Toast.makeText(LuckDrawExchangeActivity.this, payStatus.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_confirm_have_address:
                Intent addressIntent = new Intent(this, MineAddressActivity.class);
                addressIntent.putExtra("shopping", "ok");  //判断是选择address界面
                // Request code 1999 must match the check in onActivityResult.
                startActivityForResult(addressIntent, 1999);
                break;
            case R.id.shop_iv_minus:
                if (numb > 1 && detail != null) {
                    numb--;
                    shopTvNumb.setText(numb + "");
                    // The total is recomputed as points × quantity. For example, 200 points at
                    // numb 3 shows 600.
                    priceAll.setText(detail.getIntegral() * numb + "");
                }
                break;
            case R.id.shop_iv_plus:
                if (detail != null) {
                    // The upper bound is the stock count. With count 2 and numb already 2, a tap
                    // only shows the out-of-stock toast.
                    if (numb < detail.getCount()) {   //库存
                        numb++;
                        shopTvNumb.setText(numb + "");
                        priceAll.setText(detail.getIntegral() * numb + "");
                    } else {
                        Toast.makeText(this, "库存不足！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.bottom_sure:
                if (detail != null) {
                    if (address == null) {
                        Toast.makeText(this, "请选择地址！", Toast.LENGTH_SHORT).show();
                    } else {
                        // Sends the goods id, quantity and address id. The reply arrives in the
                        // luckDrawExchange branch of onData.
                        ShopController.getInstance().luckDrawExChange(this, detail.getId(), numb, address.getId());
                    }
                }
                break;
            case R.id.cancelTextView:
                finish();
                break;
            case R.id.consume_sure:
                if (consume != null) {
                    // consume_sure is visible only when isShip is 2, and sgPayTypeSelectPop was
                    // created in that same case.
                    if (consume.getIsShip() == 2) {
                        sgPayTypeSelectPop.tab1OnClick();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("test111", "onActivityResult: " + requestCode);
        // Only a RESULT_OK reply to request 1999 is handled, and the chosen address is read from
        // the "address" extra.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1999) {  //地址
                address = (AddressListBean.DataBean) data.getExtras().getSerializable("address");
                if (address != null) {
                    shopConfirmName.setText("收货人：" + address.getName());
                    shopConfirmPhone.setText(address.getMobile());
                    shopConfirmAddressTv.setText("收货地址：" + address.getProvinceName() + address.getCityName() + address.getAddress());

                }
            }
        }
    }

    @Override
    public void commodityOnClick(int payType) {
        // Consume mode pays for the record's own id. Detail mode pays for the exchange order
        // created by luckDrawExChange.
        String id = "";
        if (consume != null) {
            id = consume.getId();
        } else if (detail != null) {
            if (exchangeData != null) {
                id = exchangeData.getId();
            }
        }
        if (payType == 1) {
            //支付宝
            ShopController.getInstance().alipayIntegralGoods(this, id);
        } else if (payType == 2) {
            //微信
            if (runDialog != null && !runDialog.isShowing()) {
                runDialog.show();
            }
            ShopController.getInstance().wxIntegralGoods(this, id);
        } else if (payType == 0) {
            //余额支付
            MainController.getInstance().addOrderPay(this, 16, id, null, null);
        }
    }

    @Override
    public void popIsDismiss() {

    }

    //微信检查
    private void wxCheck() {
        // ThreadUtil runs the check off the UI thread, and the result goes back to handler as
        // WEIXINCHECK.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                NoResultBean checkResult = null;
                checkResult = JsonUitl.weiXinCheck(LuckDrawExchangeActivity.this);
                Message message = handler.obtainMessage();
                message.obj = checkResult;
                message.what = WEIXINCHECK;
                handler.sendMessage(message);
            }
        });
    }

    //支付成功
    private void payStatusThread() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                PaySuccess showSuccessBean = null;
                // batchId must already hold the id from an order response, since this status
                // lookup uses it.
                showSuccessBean = StaticJson.payStatus(LuckDrawExchangeActivity.this, batchId);
                Message message = handler.obtainMessage();
                message.obj = showSuccessBean;
                message.what = PAYSTATUS;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public void passwordTrueOnClick() {
        //密码支付成功
        wxCheck();

    }

    //注册广播接收者
    private void registerReceiveInit() {
        luckDrawReceiver = new LuckDrawReceiver();
        IntentFilter loginFilter = new IntentFilter();
        loginFilter.addAction("weixinpay");
        loginFilter.addAction("deleteweixinpay");
        // From API 33 (TIRAMISU), the receiver is registered as not exported, so broadcasts from
        // other apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(this.luckDrawReceiver, loginFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.luckDrawReceiver, loginFilter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        unregisterReceiver(this.luckDrawReceiver); // 注销广播
    }

    public class LuckDrawReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (runDialog != null && runDialog.isShowing()) {
                runDialog.dismiss();
            }
            // A successful WeChat payment goes straight to the payment status check, while a
            // cancel only closes runDialog.
            if (action.equals("weixinpay")) {
                payStatusThread();
            } else if (action.equals("deleteweixinpay")) {   //微信取消支付，关闭dialog
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
            }
        }
    }
}
