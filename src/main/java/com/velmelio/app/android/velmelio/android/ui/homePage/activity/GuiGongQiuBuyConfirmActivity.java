/*
 * Runs checkout for one product: it shows the name, price, image and total passed in the launching
 * Intent and loads the user's addresses. The buy button creates an order once an address is set
 * and the agreement toggle is on. A successful order opens the payment-type pop, whose choice
 * reaches `commodityOnClick`; the server reply for that choice returns through `onData`, which
 * stores `batchId`. A check through `wxCheck` or a WeChat broadcast then leads to
 * `payStatusThread`, whose result opens the success page. Worker threads report back only through
 * `handler` messages, and the receiver registered in `initView` is removed in `onDestroy`.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.base.platform.utils.java.StringTools;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgPayTypeSelectPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgWalletPassWordPayPop;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineAddressActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.model.AddressListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.NoResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.WeiXinPayDean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.JsonUitl;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy.model.OrderMsgBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.model.SetAccountsBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.paySuccess.SMPaySuccessActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.AlipayGoodsPayBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.PaySuccess;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.android.ui.utilsview.DialogFacory;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.controller.ShopOrderController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.open.utils.Global;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Implements both pops' listener interfaces; `commodityOnClick`, `popIsDismiss` and
 * `passwordTrueOnClick` are their callbacks.
 */
public class GuiGongQiuBuyConfirmActivity extends BaseActivity implements SgPayTypeSelectPop.SgPaySelectListener, SgWalletPassWordPayPop.SgWalletPassWordListener {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.shop_order_image)
    ImageView shopOrderImage;
    @Bind(com.base.view.R.id.title)
    TextView title;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.shop_order_item)
    LinearLayout shopOrderItem;
    @Bind(R.id.supply_confirm_address_iv)
    ImageView supplyConfirmAddressIv;
    @Bind(R.id.supply_confirm_address)
    TextView supplyConfirmAddress;
    @Bind(R.id.supply_confirm_no_address)
    RelativeLayout supplyConfirmNoAddress;
    @Bind(R.id.supply_confirm_true_address_iv)
    ImageView supplyConfirmTrueAddressIv;
    @Bind(R.id.supply_confirm_name)
    TextView supplyConfirmName;
    @Bind(R.id.supply_confirm_phone)
    TextView supplyConfirmPhone;
    @Bind(R.id.supply_confirm_address_tv)
    TextView supplyConfirmAddressTv;
    @Bind(R.id.supply_confirm_true_address)
    LinearLayout supplyConfirmTrueAddress;
    @Bind(R.id.supply_confirm_true_address_more)
    ImageView supplyConfirmTrueAddressMore;
    @Bind(R.id.supply_confirm_have_address)
    RelativeLayout supplyConfirmHaveAddress;
    @Bind(R.id.shop_confirm_zhushi)
    TextView shopConfirmZhushi;
    @Bind(R.id.shop_confirm_ask)
    TextView shopConfirmAsk;
    @Bind(R.id.shop_confirm_edit)
    EditText shopConfirmEdit;
    @Bind(R.id.shop_confirm_text_counts)
    TextView shopConfirmTextCounts;
    @Bind(R.id.shop_confirm_input)
    RelativeLayout shopConfirmInput;
    @Bind(R.id.shop_confirm_all_price)
    TextView shopConfirmAllPrice;
    @Bind(R.id.shop_confirm_buy)
    TextView shopConfirmBuy;
    @Bind(R.id.pay_should_know)
    TextView payShouldKnow;
    @Bind(R.id.isbuy_no)
    ImageView isbuyNo;
    @Bind(R.id.isbuy_yes)
    ImageView isbuyYes;
    @Bind(R.id.isbuy_set)
    RelativeLayout isbuySet;
    @Bind(R.id.isBuyLayout)
    LinearLayout isBuyLayout;

    /**
     * Built in `initView` with this activity as listener. Its shown total is set in `initView` and
     * again on a `setAccounts` reply, and a successful `orderCreate` opens it through
     * `tab1OnClick`.
     */
    private SgPayTypeSelectPop payTypeSelectPop;
    private String id;
    private String name;
    private String pric;
    private String img;
    /**
     * Set by whichever payment reply succeeds (`wxGoodsBuy`, `alipayGoodsBuy` or `addOrderPay`)
     * and read by `payStatusThread` on a worker thread. It is null until one of those replies
     * arrives.
     */
    private String batchId;
    /**
     * Comes from the "accounts" extra and may be replaced by a `setAccounts` reply. It supplies
     * the total and the accounts ID sent with both the order and the payment requests.
     */
    SetAccountsBean.DataBeanXX accountData;
    /**
     * Shown only on the WeChat path. It is closed when the WeChat reply fails or when either
     * WeChat broadcast arrives.
     */
    private Dialog runDialog;
    /**
     * Shown from the buy click until the `orderCreate` reply arrives in `onData`.
     */
    private Dialog createDialog;

    SupplyReceiver supplyReceiver;
    private SgWalletPassWordPayPop sgWalletPassWordPayPop;

    /**
     * Message codes for `handler`: `PAYSTATUS` carries a `PaySuccess`, `WEIXINCHECK` a
     * `NoResultBean`, and `ALIPAYTRUE` the Alipay result map.
     */
    private final int PAYSTATUS = 1;
    private final int WEIXINCHECK = 2;
    private final int ALIPAYTRUE = 3;

    /**
     * The address whose ID is sent with `orderCreate`. It is set from the usual entry of the
     * address list or from `MineAddressActivity`'s result, and while it is null the buy click only
     * shows the select-address toast.
     */
    AddressListBean.DataBean address;

    /**
     * Gathers price, address and `batchId` as the flow proceeds, and is handed whole to the
     * success page.
     */
    private OrderMsgBean orderMsgBean = new OrderMsgBean();

    /**
     * Only 0 and 1 occur. The `isbuySet` click flips it, and the buy click requires 1.
     */
    private int isConfirm = 0;  //是否同意

    @Override
    protected void initView() {
        // Must run before any view field is used, here or in `initEvent`, because it is what fills
        // them.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        pric = getIntent().getStringExtra("price");
        img = getIntent().getStringExtra("img");
        // The launching Intent must carry "accounts", since the total below is read from it
        // without a null check.
        accountData = (SetAccountsBean.DataBeanXX) getIntent().getSerializableExtra("accounts");
        //初期化pop
        payTypeSelectPop = new SgPayTypeSelectPop(this, 51);
        // The same 51 passed to the pop's constructor is also passed to `addOrderPay` and to the
        // password pop.
        payTypeSelectPop.setSgPaySelectListener(this);

        //设置总金额
        orderMsgBean.setPrice(accountData.getOrderGoodsPrice());
        // The label and pop show the total divided by 100, while `orderMsgBean` keeps the
        // undivided value. For a raw total of 12300, the bean stores 12300 and the label is built
        // from 12300 / 100.
        shopConfirmAllPrice.setText("¥" + accountData.getOrderGoodsPrice() / 100);
        payTypeSelectPop.initPopup("¥" + accountData.getOrderGoodsPrice() / 100);

        //设置显示信息
        title.setText(name + "的商品");
        price.setText(pric);
        GlideImage.glideInto(this, img, shopOrderImage, 2);
        // Registered once here and unregistered once in `onDestroy`, so the two calls must stay
        // paired.
        registerReceiveInit();

        // Both dialogs are built once and reused: the first ("submitting") for WeChat payment, the
        // second ("generating order") for order creation.
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在提交。。");
        createDialog = DialogFacory.getInstance().createRunDialog(this, "正在生成订单。。");
    }

    @Override
    protected void initEvent() {
        // Both the filled and the empty address block open `MineAddressActivity` with request
        // 1999; `onActivityResult` reads the chosen address back.
        supplyConfirmHaveAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addressIntent = new Intent(GuiGongQiuBuyConfirmActivity.this, MineAddressActivity.class);
                addressIntent.putExtra("shopping", "ok");
                startActivityForResult(addressIntent, 1999);
            }
        });
        supplyConfirmNoAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addressIntent = new Intent(GuiGongQiuBuyConfirmActivity.this, MineAddressActivity.class);
                addressIntent.putExtra("shopping", "ok");
                startActivityForResult(addressIntent, 1999);
            }
        });
        //付款
        shopConfirmBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `accounts` stays empty when `accountData` is null, and the order is still sent
                // with that empty value.
                String accounts = "";
                if (accountData != null) {
                    accounts = accountData.getAccountsId();
                }
                // Checks run in order: first an address with a non-null ID, then the agreement
                // flag. Only when both pass is the order requested.
                if(address != null && address.getId() != null){
                    String addressId = address.getId();
                    //没有同意协议
                    if(isConfirm == 0){
                        Toast.makeText(GuiGongQiuBuyConfirmActivity.this, "请阅读并同意交易须知！", Toast.LENGTH_SHORT).show();
                    }else {

                        if (createDialog != null && !createDialog.isShowing()) {
                            createDialog.show();
                        }
                        String userNotes;
                        // Notes are wrapped in braces: input abc is sent as {abc}, and empty input
                        // as {}.
                        if(!StringTools.isNullOrEmpty(shopConfirmEdit.getText().toString())){
                            userNotes = "{" + shopConfirmEdit.getText().toString() + "}";
                        }else{
                            userNotes = "{}";
                        }
                        // The reply comes back to `onData` under `orderCreate`, which closes
                        // `createDialog` and, on status 1, opens the payment-type pop.
                        ShopOrderController.getInstance().orderCreate(GuiGongQiuBuyConfirmActivity.this, accounts, addressId, userNotes);
                    }
                }else{
                    Toast.makeText(GuiGongQiuBuyConfirmActivity.this, "请选择收货地址！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //选择协议的是否同意
        isbuySet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips `isConfirm` between 0 and 1 and swaps the background and the no/yes icons
                // with it, so the flag and what the user sees change together.
                if(isConfirm == 0){
                    isConfirm = 1;
                    isbuySet.setBackgroundResource(R.drawable.hp_isbuy_selete);
                    isbuyNo.setVisibility(View.GONE);
                    isbuyYes.setVisibility(View.VISIBLE);
                }else{
                    isConfirm = 0;
                    isbuySet.setBackgroundResource(R.drawable.hp_isbuy_nor);
                    isbuyNo.setVisibility(View.VISIBLE);
                    isbuyYes.setVisibility(View.GONE);
                }
            }
        });
        payShouldKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startSupplyBuyShouldKnow(GuiGongQiuBuyConfirmActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        // Addresses are requested only when a stored token longer than one character exists.
        // Otherwise `address` stays null until one is picked on the address screen.
        if (UserPreference.getTOKEN() != null && UserPreference.getTOKEN().length() > 1) {
            MainController.getInstance().userAddressList(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hp_activity_supply_confirm_buy;
    }

    @Override
    public void onData(Serializable result, int flag, boolean isCan, Object obj, Map<String, Object> param) {
        // Dispatches each server reply by flag, and each branch casts `result` to the bean type of
        // its own request.
        if (flag == HttpConfig.userAddressList.getType()){
            AddressListBean addressBean = (AddressListBean) result;
            // Status 1 with a non-empty list shows the filled block, and the first entry marked
            // usual becomes `address`. If no entry is marked, the loop ends with `address`
            // unchanged and the name, phone and address texts are not updated.
            if (addressBean.getStatus() == 1 && addressBean.getData() != null && addressBean.getData().size() > 0) {
                supplyConfirmNoAddress.setVisibility(View.GONE);
                supplyConfirmHaveAddress.setVisibility(View.VISIBLE);
                List<AddressListBean.DataBean>  addressModels = addressBean.getData();
                for(int i = 0 ; i < addressModels.size() ; i++){
                    AddressListBean.DataBean addressModel = addressModels.get(i);
                    if(addressModel.isIsUsual()){
                        address = addressModel;
                        orderMsgBean.setAddressModel(address);
                        supplyConfirmName.setText("收货人：" + addressModel.getName());
                        supplyConfirmPhone.setText(addressModel.getMobile());
                        supplyConfirmAddressTv.setText(addressModel.getProvinceName()+addressModel.getCityName()+addressModel.getAddress());
                        return;
                    }
                }
            }else {
                supplyConfirmNoAddress.setVisibility(View.VISIBLE);
                supplyConfirmHaveAddress.setVisibility(View.GONE);
            }
        }
        else if (flag == HttpConfig.setAccounts.getType()){
            SetAccountsBean accountsBean = (SetAccountsBean) result;
            if (accountsBean.getStatus() == 1) {
                // Replaces `accountData`, so later order and payment requests use this reply's
                // accounts ID, and the total is refreshed exactly as in `initView`.
                accountData = accountsBean.getData();

                //设置总金额
                orderMsgBean.setPrice(accountData.getOrderGoodsPrice());
                shopConfirmAllPrice.setText("¥" + accountData.getOrderGoodsPrice() / 100);
                payTypeSelectPop.initPopup("¥" + accountData.getOrderGoodsPrice() / 100);
            } else {
                Toast.makeText(this, accountsBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }else if(flag == HttpConfig.orderCreate.getType()){
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (createDialog != null && createDialog.isShowing()) {
                createDialog.dismiss();
            }
            // Status 1 goes straight to choosing a payment type. On failure the dialog is already
            // closed and only the server message is shown.
            if(resultBean.getStatus() == 1){
                payTypeSelectPop.tab1OnClick(); // 跳转支付页面
            }else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }else if (flag == HttpConfig.wxGoodsBuy.getType()) {
            WeiXinPayDean wxBean = (WeiXinPayDean) result;
            if (wxBean.getStatus() == 1) {
                // Registers with WeChat and sends a `PayReq` filled from the reply. This class
                // then waits for the "weixinpay" broadcast, on which `SupplyReceiver` starts the
                // pay-status query.
                IWXAPI api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
                WeiXinPayDean.DataBean wxData = wxBean.getData();
                batchId = wxData.getBatchId();
                orderMsgBean.setBatchId(batchId);
                api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
                PayReq payReq = new PayReq();
                payReq.appId = "WECHAT_APP_ID_PLACEHOLDER";       // 微信开放平台审核通过的应用APPID
                payReq.partnerId = wxData.getPartnerid();               // 微信支付分配的商户号
                payReq.prepayId = wxData.getPrepayid();                 // 预支付交易会话ID
                payReq.packageValue = wxData.getPackageX();
                payReq.nonceStr = wxData.getNoncestr();     // 随机字符串
                payReq.timeStamp = String.valueOf(wxData.getTimestamp());  // 时间戳
                payReq.sign = wxData.getSign();                     // 签名
                api.sendReq(payReq);
            } else {
                // `runDialog` was shown in `commodityOnClick` for this path, so a failed reply
                // must close it here.
                runDialog.dismiss();
                Toast.makeText(this, wxBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }else if (flag == HttpConfig.alipayGoodsBuy.getType()) {
            AlipayGoodsPayBean alipayGoodsPayBean = (AlipayGoodsPayBean) result;
            Log.e("shopping", "handleMessage: " + alipayGoodsPayBean.getStatus());
            if (alipayGoodsPayBean.getStatus() == 1) {
                AlipayGoodsPayBean.DataBean data = alipayGoodsPayBean.getData();
                batchId = data.getBatchId();
                orderMsgBean.setBatchId(batchId);

                // `payV2` blocks until the Alipay flow returns, so it runs on a new thread. It
                // posts the result map to `handler` as `ALIPAYTRUE`, to be handled on the main
                // thread.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(GuiGongQiuBuyConfirmActivity.this);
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
                Toast.makeText(this, alipayGoodsPayBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        else if(flag == HttpConfig.addOrderPay.getType()){
            // Here `batchId` is the reply's data string, and the same value goes to the password
            // pop. Confirming that pop calls `passwordTrueOnClick`, which leads to `wxCheck`.
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if(resultBean.getStatus() == 1){
                batchId = resultBean.getData();
                orderMsgBean.setBatchId(batchId);
                sgWalletPassWordPayPop = new SgWalletPassWordPayPop(this, 51, resultBean.getData());
                sgWalletPassWordPayPop.setSgWalletPassWordListener(this);
                sgWalletPassWordPayPop.initPopup();
                sgWalletPassWordPayPop.tab1OnClick();
            }else{
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1999 is started in this class, and any `RESULT_OK` is read as that result.
        // The "address" extra replaces the current address; unlike the list path, the address text
        // gets the 收货地址： prefix.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            address = (AddressListBean.DataBean)bundle.getSerializable("address");
            supplyConfirmNoAddress.setVisibility(View.GONE);
            supplyConfirmHaveAddress.setVisibility(View.VISIBLE);
            orderMsgBean.setAddressModel(address);
            supplyConfirmName.setText("收货人：" + address.getName());
            supplyConfirmPhone.setText(address.getMobile());
            supplyConfirmAddressTv.setText("收货地址："+address.getProvinceName()+address.getCityName()+address.getAddress());
        }
    }

    /**
     * Runs the check off the main thread and hands its `NoResultBean` to `handler` as
     * `WEIXINCHECK`. It is reached after wallet-password confirmation and after an Alipay result
     * of 9000.
     */
    private void wxCheck() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                NoResultBean checkResult = JsonUitl.weiXinCheck(GuiGongQiuBuyConfirmActivity.this);
                Message message = handler.obtainMessage();
                message.obj = checkResult;
                message.what = WEIXINCHECK;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Queries pay status for the current `batchId` on a worker thread, so a payment reply must
     * have set `batchId` first. The `PaySuccess` result goes to `handler` as `PAYSTATUS`.
     */
    private void payStatusThread() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                PaySuccess showSuccessBean = StaticJson.payStatus(GuiGongQiuBuyConfirmActivity.this, batchId);
                Message message = handler.obtainMessage();
                message.obj = showSuccessBean;
                message.what = PAYSTATUS;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Built with the no-argument constructor while the activity is being created, so it is tied to
     * the main thread's looper. Toasts and page starts triggered by worker results therefore run
     * on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WEIXINCHECK:
                    try {
                        NoResultBean obj = (NoResultBean) msg.obj;
                        // Status 1 moves on to the pay-status query. Any exception, such as a
                        // failed cast, is printed and ends the flow for this payment.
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
                    // Only status 1 opens the success page. Otherwise the server message is shown
                    // and the user stays on this screen.
                    if (payStatus.getStatus() == 1) {

                        goSuccessPage();
                    } else {
                        Toast.makeText(GuiGongQiuBuyConfirmActivity.this, payStatus.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case ALIPAYTRUE:
                    try {
                        Map<String, String> result = (Map<String,String>) msg.obj;
                        // Only `resultStatus` 9000 shows the success toast and continues to
                        // `wxCheck`. 8000 and every other value just show the memo.
                        if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                            Toast.makeText(GuiGongQiuBuyConfirmActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            wxCheck();
                        } else if (TextUtils.equals(result.get("resultStatus"), "8000")) {
                            Toast.makeText(GuiGongQiuBuyConfirmActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(GuiGongQiuBuyConfirmActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    public void commodityOnClick(int payType) {
        String accountsId = "";
        if (accountData != null) {
            accountsId = accountData.getAccountsId();
        }
        if (payType == 0) {
            MainController.getInstance().addOrderPay(this, 51, accountsId, null, null);
        } else if (payType == 2) {
            if (runDialog != null && !runDialog.isShowing()) {
                runDialog.show();
            }
            ShopOrderController.getInstance().wxGoodsBuy(this, accountsId);
        } else if (payType == 1) {
            ShopOrderController.getInstance().alipayGoodsBuy(this, accountsId);
        }
    }

    /**
     * Closing the pop sends no request and changes nothing on the screen.
     */
    @Override
    public void popIsDismiss() {

    }

    /**
     * After the password pop confirms, the same check-then-status path as Alipay follows.
     */
    @Override
    public void passwordTrueOnClick() {
        wxCheck();
    }

    private void registerReceiveInit(){
        supplyReceiver = new SupplyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("weixinpay");
        filter.addAction("deleteweixinpay");
        // Both actions go to one receiver, and each "weixinpay" it receives starts one pay-status
        // query.
        registerReceiver(supplyReceiver, filter);
    }

    public class SupplyReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter admits only these two actions: "weixinpay" closes `runDialog` and queries
            // pay status, while "deleteweixinpay" only closes the dialog.
            if(action.equals("weixinpay")){
                if(runDialog != null && runDialog.isShowing()){
                    runDialog.dismiss();
                }
                payStatusThread();
            }else if(action.equals("deleteweixinpay")){
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
            }
        }
    }

    /**
     * Passes `orderMsgBean` (price, address, `batchId`) as "paySuccess" and finishes this
     * activity, so Back does not return to the confirm screen.
     */
    private void goSuccessPage(){
        Intent goSuccessPager = new Intent(this, SMPaySuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("paySuccess", orderMsgBean);
        goSuccessPager.putExtras(bundle);

        startActivity(goSuccessPager);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with `registerReceiveInit` in `initView`. `unregisterReceiver` throws for a
        // receiver that is not registered, so registration must have happened first.
        unregisterReceiver(supplyReceiver);
    }
}
