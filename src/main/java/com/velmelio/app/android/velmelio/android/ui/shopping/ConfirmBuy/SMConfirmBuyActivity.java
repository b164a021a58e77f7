/*
 * Shows an order confirmation screen, creates the order and then drives payment by WeChat, Alipay
 * or a wallet password. onCreate reads either cart data or single-item data from the intent,
 * depending on type, then fills the list and the total and starts a default-address fetch. The buy
 * button posts the order, and a successful create opens the pay-type popup, whose choice comes
 * back through commodityOnClick into pay. Worker runnables only fetch data and post a Message to
 * the handler, keyed by the what constants, and the handler updates the UI and chains each next
 * step: payment, then wxCheck, then payStatusThread, then the success page. batchId and
 * orderMsgBean carry state across these steps, and WeChat results arrive as broadcasts to
 * ShoppingReceiver.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.base.framwork.net.lisener.ViewNetCallBack;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseCallBack;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgPayTypeSelectPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgWalletPassWordPayPop;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineAddressActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.model.AddressListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.NoResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.WeiXinPayDean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.JsonUitl;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy.adapter.SMShopAccountsRecylerViewAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy.adapter.SMShopConfirmRecylerViewAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy.model.ConfirmBuyBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy.model.ConfirmBuyJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy.model.CreateOrederBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy.model.OrderMsgBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.model.SetAccountsBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.paySuccess.SMPaySuccessActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.AlipayGoodsPayBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.PaySuccess;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.android.ui.utilsview.DialogFacory;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.open.utils.Global;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * Receives network replies through onData, pay-type choices through the select popup, and
 * wallet-password confirmation through the password popup.
 */
public class SMConfirmBuyActivity extends BaseCallBack
        implements ViewNetCallBack, SgPayTypeSelectPop.SgPaySelectListener,
        SgWalletPassWordPayPop.SgWalletPassWordListener {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.shop_confirm_address_iv)
    ImageView shopConfirmAddressIv;
    @Bind(R.id.shop_confirm_address)
    TextView shopConfirmAddress;
    @Bind(R.id.shop_confirm_no_address)
    RelativeLayout shopConfirmNoAddress;//没有地址布局
    @Bind(R.id.shop_confirm_true_address_iv)
    ImageView shopConfirmTrueAddressIv;
    @Bind(R.id.shop_confirm_name)
    TextView shopConfirmName; //收货人
    @Bind(R.id.shop_confirm_phone)
    TextView shopConfirmPhone; //手机
    @Bind(R.id.shop_confirm_address_tv)
    TextView shopConfirmAddressTv; //地址
    @Bind(R.id.shop_confirm_true_address)
    LinearLayout shopConfirmTrueAddress; //有地址布局
    @Bind(R.id.shop_confirm_true_address_more)
    ImageView shopConfirmTrueAddressMore;//跳转到地址列表
    @Bind(R.id.shop_confirm_have_address)
    RelativeLayout shopConfirmHaveAddress;//点击跳转
    @Bind(R.id.shop_confirm_recycler_view)
    RecyclerView shopConfirmRecyclerView;//商品列表
    @Bind(R.id.shop_confirm_all_price)
    TextView shopConfirmAllPrice;//总价
    @Bind(R.id.shop_confirm_buy)
    TextView shopConfirmBuy;//立即购买
    /**
     * Created and registered in onCreate and unregistered in onDestroy.
     */
    ShoppingReceiver shoppingReceiver;
    private Dialog runDialog;//提交支付dialog
    private Dialog createDialog;//生成订单dialog
    /**
     * 微信支付标识
     */
    private final int WXGOODSBUY = 2;
    /**
     * 支付宝标识
     */
    private final int ALIPAY = 3;
    /**
     * 支付宝服务器状态
     */
    private final int ALIPAYTRUE = 4;
    /**
     * 微信审核
     */
    private final int WEIXINCHECK = 5;

    /**
     * 支付状态
     */
    private final int PAYSTATUS = 7;
    /**
     * 生成订单
     */
    private final int CREATEORDER = 8;

    /**
     * 选择支付类型弹出框
     */
    private SgPayTypeSelectPop payTypeSelectPop;
    private SetAccountsBean.DataBeanXX setCount; //进行判断，当前状态为立即购买还是购物车购买
    /**
     * Holds the single-item data. It is set only in onCreate, and only when type is not 1 and the
     * extra was present.
     */
    SetAccountsBean.DataBeanXX accountData;
    private ConfirmBuyBean.DataBeanXX setCart;
    /**
     * Holds the cart data. It is set only in onCreate, together with the cart adapter, so a
     * non-null value means that adapter exists.
     */
    ConfirmBuyBean.DataBeanXX data;
    /**
     * Stores the sum of the shipping and goods prices, and the screen shows it divided by 100. For
     * example, 1500 + 8000 gives 9500.0, which is shown as ¥95.0.
     */
    double allPrice = 0; //总价格
    private SMShopConfirmRecylerViewAdapter smShopConfirmRecylerViewAdapter;
    private SMShopAccountsRecylerViewAdapter smShopAccountsRecylerViewAdapter;
    /**
     * Wraps the one item from the single-item data, because the accounts adapter takes a list.
     */
    List<SetAccountsBean.DataBeanXX.DataBeanX> list = new ArrayList<>();
    /**
     * Set either by the default-address reply in onData or by the address picker. The buy button
     * refuses to submit while this is null or has a null id.
     */
    AddressListBean.DataBean address;
    private SgWalletPassWordPayPop sgWalletPassWordPayPop;
    /**
     * Overwritten by the WeChat, Alipay and wallet replies. payStatusThread reads whichever value
     * was set last.
     */
    private String batchId;
    /**
     * This no-argument Handler uses the looper of the thread that constructs the activity, so
     * every branch runs there and may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // On status 1, the payment request is filled from the server's prepay data and
                // sent through the WeChat SDK. The outcome later arrives as a broadcast to
                // ShoppingReceiver. On any other status, the submit dialog is closed and the
                // server message is shown.
                case WXGOODSBUY:
                    WeiXinPayDean weiXinPayDean = (WeiXinPayDean) msg.obj;
                    WeiXinPayDean.DataBean wxData = weiXinPayDean.getData();
                    if (weiXinPayDean.getStatus() == 1) {
                        IWXAPI api = WXAPIFactory.createWXAPI(SMConfirmBuyActivity.this, "YOUR_WECHAT_APP_ID");
                        // Stored before sendReq so that the status query started by the broadcast
                        // uses this batch.
                        batchId = wxData.getBatchId();
                        orderMsgBean.setBatchId(batchId);
                        api.registerApp("YOUR_WECHAT_APP_ID");
                        PayReq payReq = new PayReq();

                        payReq.appId = "YOUR_WECHAT_APP_ID";
                        payReq.partnerId = wxData.getPartnerid();
                        payReq.prepayId = wxData.getPrepayid();
                        payReq.packageValue = wxData.getPackageX();
                        payReq.nonceStr = wxData.getNoncestr();
                        // The SDK field is a string, so the numeric timestamp is converted.
                        payReq.timeStamp = String.valueOf(wxData.getTimestamp());
                        payReq.sign = wxData.getSign();
                        api.sendReq(payReq);
                    } else {
                        runDialog.dismiss();
                        Toast.makeText(SMConfirmBuyActivity.this, weiXinPayDean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case ALIPAY:
                    try {
                        AlipayGoodsPayBean alipayGoodsPayBean = (AlipayGoodsPayBean) msg.obj;
                        Log.e("shopping", "handleMessage: " + alipayGoodsPayBean.getStatus());
                        // On status 1, the batch id is saved and the Alipay call starts. Otherwise
                        // only the server message is shown.
                        if (alipayGoodsPayBean.getStatus() == 1) {
                            final AlipayGoodsPayBean.DataBean data = alipayGoodsPayBean.getData();
                            batchId = data.getBatchId();
                            orderMsgBean.setBatchId(batchId);
                            // payV2 blocks until the payment flow ends, so it runs on its own
                            // thread, and its result map returns to this handler as ALIPAYTRUE.
                            Runnable payRunnable = new Runnable() {  //子线程调用服务器，做支付调用操作

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(SMConfirmBuyActivity.this);
                                    Map<String, String> result = alipay.payV2(data.getPayUrl(), true);  //调用请求
                                    Message msg = new Message();
                                    msg.what = ALIPAYTRUE;
                                    msg.obj = result;
                                    handler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();

                        } else {
                            Toast.makeText(SMConfirmBuyActivity.this, alipayGoodsPayBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Only a resultStatus of "9000" counts as success and moves on to the server
                // check. Both "8000" and every other status only show memo, and the page stays
                // open.
                case ALIPAYTRUE:
                    try {
                        Map<String, String> result = (Map<String, String>) msg.obj;
                        Log.e("shopping", "handleMessage: " + result.get("resultStatus") + "  " + allPrice);
                        if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                            Toast.makeText(SMConfirmBuyActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            wxCheck();
                        } else if (TextUtils.equals(result.get("resultStatus"), "8000")) {
                            Toast.makeText(SMConfirmBuyActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                        } else {
                            // 判断resultStatus 为非"9000"则代表可能支付失败
                            Toast.makeText(SMConfirmBuyActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // The reply is applied 1500 ms later, and the order dialog stays visible until
                // then. On status 1, control passes to the pay-type popup, and the user's choice
                // returns through commodityOnClick.
                case CREATEORDER:
                    final CreateOrederBean successBean = (CreateOrederBean) msg.obj;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            createDialog.dismiss();
                            if (successBean.getStatus() == 1) {
                                Toast.makeText(SMConfirmBuyActivity.this, "生成订单成功！", Toast.LENGTH_SHORT).show();
                                payTypeSelectPop.tab1OnClick();
                            } else {
                                Toast.makeText(SMConfirmBuyActivity.this, successBean.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, 1500);
                    break;
                // On status 1, the success page opens and this activity finishes. Otherwise a
                // message is shown and the page stays open.
                case PAYSTATUS:
                    PaySuccess payStatus = (PaySuccess) msg.obj;
                    if (payStatus.getStatus() == 1) {
                        goSuccessPage();
                    } else {
                        Toast.makeText(SMConfirmBuyActivity.this, payStatus.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Reached after Alipay success and after wallet-password confirmation. Status 1
                // moves on to the pay-status query. Any other status shows the message and opens
                // the home screen without finishing this activity.
                case WEIXINCHECK:
                    try {
                        NoResultBean obj = (NoResultBean) msg.obj;
                        if (obj.getStatus() == 1) {
                            payStatusThread();
                        } else {
                            Toast.makeText(Global.getContext(), obj.getMessage(), Toast.LENGTH_SHORT).show();
                            goHomePage();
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


    /**
     * Collects the price, the address and the batch id. It is saved in instance state and handed
     * to the success page.
     */
    private OrderMsgBean orderMsgBean = new OrderMsgBean(); //付款需要的全部数据

    /**
     * 后台确认支付结果，确认通过后再查询支付状态
     */
    private void wxCheck() {

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                NoResultBean noResult = JsonUitl.weiXinCheck(SMConfirmBuyActivity.this);
                Message message = handler.obtainMessage();
                message.obj = noResult;
                message.what = WEIXINCHECK;
                handler.sendMessage(message);
            }
        });

    }

    /**
     * Queries the payment status for the current batchId. It is called after a successful check
     * and directly from the WeChat broadcast.
     */
    private void payStatusThread() {

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                PaySuccess showSuccessBean = StaticJson.payStatus(SMConfirmBuyActivity.this, batchId);
                Message message = handler.obtainMessage();
                message.obj = showSuccessBean;
                message.what = PAYSTATUS;
                handler.sendMessage(message);
            }
        });
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout and ButterKnife.bind must come before any view field is used below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_confirm_buy);
        ButterKnife.bind(this);
        registerReceiveInit();
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在提交。。");
        createDialog = DialogFacory.getInstance().createRunDialog(this, "正在生成订单。。");

        // The popup is built before the intent data is read, because both branches below call
        // initPopup on it.
        payTypeSelectPop = new SgPayTypeSelectPop(this, 51);
        payTypeSelectPop.setSgPaySelectListener(this);
        Intent intent = getIntent();
        setCount = (SetAccountsBean.DataBeanXX) intent.getSerializableExtra("setCount"); //获取立即购买数据
        setCart = (ConfirmBuyBean.DataBeanXX) intent.getSerializableExtra("setCart"); //获取购物车数据
        // A missing extra defaults to 1, which selects the cart branch.
        type = intent.getIntExtra("type", 1);
        // Starts the address fetch early; its reply arrives later in onData.
        initData();
        // If the extra that matches type is null, no adapter is set and the total stays 0.
        if (type == 1) {
            if (setCart != null) {
                data = setCart;
                List<ConfirmBuyBean.DataBeanXX.DataBeanX> dataBeanX = data.getData();
                smShopConfirmRecylerViewAdapter = new SMShopConfirmRecylerViewAdapter(SMConfirmBuyActivity.this, dataBeanX);
                shopConfirmRecyclerView.setAdapter(smShopConfirmRecylerViewAdapter);
                // The total feeds the order bean, the label and the popup, all in the same units:
                // the label and popup show it divided by 100.
                allPrice = data.getOrderShipPrice() + data.getOrderGoodsPrice();
                orderMsgBean.setPrice(allPrice);
                shopConfirmAllPrice.setText("¥" + allPrice / 100);
                payTypeSelectPop.initPopup("¥" + allPrice / 100);
            }
        } else {
            if (setCount != null) {
                accountData = setCount;
                SetAccountsBean.DataBeanXX.DataBeanX dataBeanX = accountData.getData();
                // The single item becomes the only entry of the list that the accounts adapter
                // shows.
                list.add(dataBeanX);
                smShopAccountsRecylerViewAdapter = new SMShopAccountsRecylerViewAdapter(SMConfirmBuyActivity.this, list);
                shopConfirmRecyclerView.setAdapter(smShopAccountsRecylerViewAdapter);
                allPrice = setCount.getOrderShipPrice() + setCount.getOrderGoodsPrice();
                orderMsgBean.setPrice(allPrice);
                shopConfirmAllPrice.setText("¥" + allPrice / 100);
                payTypeSelectPop.initPopup("¥" + allPrice / 100);
            }

        }
        // Builds accounts and userNotes from the source that matches type. When that source is
        // missing, both stay empty strings.
        shopConfirmBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 提交订单前，需要进行判断
                 */
                String userNotes = "", accounts = "";
                if (type == 1) {
                    if (data != null) {
                        accounts = data.getAccountsId();
                        if (!smShopConfirmRecylerViewAdapter.userNotes().equals("")) {
                            // The adapter's notes are wrapped in braces, so empty notes become
                            // "{}" rather than an empty string.
                            userNotes = "{" + smShopConfirmRecylerViewAdapter.userNotes() + "}";
                        } else {
                            userNotes = "{}";
                        }
                    }

                } else {
                    if (accountData != null && smShopAccountsRecylerViewAdapter != null) {
                        accounts = accountData.getAccountsId();
                        if (!smShopAccountsRecylerViewAdapter.userNotes().equals("")) {
                            userNotes = "{" + smShopAccountsRecylerViewAdapter.userNotes() + "}";
                        } else {
                            userNotes = "{}";
                        }
                    }

                }

                // Both a selected address and its id are required; otherwise the same prompt is
                // shown.
                if (address != null) {
                    if (address.getId() != null) {
                        String addressId = address.getId();

                        // Shows the dialog only if it is not already showing, so a second tap does
                        // not stack dialogs.
                        if (createDialog != null && !createDialog.isShowing()) {
                            createDialog.show();
                        }

                        final FormBody formBody = new FormBody.Builder()
                                .add("accountsId", accounts)
                                .add("shipId", addressId)
                                .add("userNote", userNotes)
                                .build();


                        // Creates the order on a worker thread and hands the bean to the
                        // CREATEORDER branch.
                        ThreadUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                CreateOrederBean successBean = ConfirmBuyJson.orderCreate(SMConfirmBuyActivity.this, formBody);
                                Message message = handler.obtainMessage();
                                message.what = CREATEORDER;
                                message.obj = successBean;
                                handler.sendMessage(message);
                            }
                        });

                    } else {
                        Toast.makeText(SMConfirmBuyActivity.this, "请选择收货地址！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SMConfirmBuyActivity.this, "请选择收货地址！", Toast.LENGTH_SHORT).show();
                }

            }
        });
        shopConfirmRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Opens the address list with request code 1999. onActivityResult treats any RESULT_OK
        // reply as a picked address.
        shopConfirmHaveAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent addressIntent = new Intent(SMConfirmBuyActivity.this, MineAddressActivity.class);
                addressIntent.putExtra("shopping", "ok");
                startActivityForResult(addressIntent, 1999);

            }
        });

        // Closes the screen without any confirmation.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    /**
     * 具体的支付选择
     *
     * @param payType
     */
    private void pay(int payType) {
        //阿里支付，微信等等
        String accounts = "";
        // Resolves accounts the same way the buy button does, so the payment uses the id of the
        // order that was just created.
        if (type == 1) {
            if (data != null) {
                accounts = data.getAccountsId();
            }
        } else {
            if (accountData != null && smShopAccountsRecylerViewAdapter != null) {
                accounts = accountData.getAccountsId();
            }
        }
        // A payType of 2 selects WeChat, 1 selects Alipay and 0 selects the wallet, whose reply
        // comes to onData under addOrderPay. Any other value does nothing.
        if (payType == 2) {
            wxPya(accounts);
        } else if (payType == 1) {
            apayPya(accounts);
        } else if (payType == 0) {
            MainController.getInstance().addOrderPay(this, 51, accounts, null, null);
        }

    }

    /**
     * The submit dialog stays up until a WXGOODSBUY failure or a receiver broadcast closes it.
     */
    private void wxPya(String accounts) {
        runDialog.show();
        final FormBody formBody = new FormBody.Builder()
                .add("accountsId", accounts)
                .add("type", "1")
                .build();

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                WeiXinPayDean weiXinPayDean = StaticJson.wxGoodsBuy(SMConfirmBuyActivity.this, formBody);
                Message message = handler.obtainMessage();
                message.obj = weiXinPayDean;
                message.what = WXGOODSBUY;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 阿里支付
     *
     * @param accounts
     */
    private void apayPya(String accounts) {
        // Unlike wxPya, this path shows no dialog before the request.
        final FormBody formBody = new FormBody.Builder()
                .add("accountsId", accounts)
                .build();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                AlipayGoodsPayBean alipayGoodsPayBean = StaticJson.alipayGoodsPayBean(SMConfirmBuyActivity.this, formBody);
                Message message = handler.obtainMessage();
                message.obj = alipayGoodsPayBean;
                message.what = ALIPAY;
                handler.sendMessage(message);
            }
        });

    }

    /**
     * The fetch runs only when the token has more than one character. Its reply arrives in onData
     * as userAddressList.
     */
    protected void initData() {
        //订单的默认地址获取
        if (UserPreference.getTOKEN() != null && UserPreference.getTOKEN().length() > 1) {
            MainController.getInstance().userAddressList(this);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, and the address extra is expected whenever the code is
        // RESULT_OK.
        if (resultCode == RESULT_OK) {
            address = (AddressListBean.DataBean) data.getExtras().getSerializable("address");
            orderMsgBean.setAddressModel(address);
            shopConfirmName.setText("收货人：" + address.getName());
            shopConfirmPhone.setText(address.getMobile());
            shopConfirmAddressTv.setText("收货地址：" + address.getProvinceName() + address.getCityName() + address.getAddress());
        }
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        // Dispatches on flag to either the address-list reply or the wallet order-pay reply.
        if (flag == HttpConfig.userAddressList.getType()) {
            //获取常用地址
            AddressListBean addressBean = (AddressListBean) result;
            List<AddressListBean.DataBean> addressModels = addressBean.getData();
            // The first address marked as usual is taken and the loop returns. If none is marked,
            // address stays null and the buy button keeps prompting.
            for (int i = 0; i < addressModels.size(); i++) {
                AddressListBean.DataBean addressModel = addressModels.get(i);
                if (addressModel.isIsUsual()) {
                    address = addressModel;
                    orderMsgBean.setAddressModel(address);
                    shopConfirmName.setText("收货人：" + addressModel.getName());
                    shopConfirmPhone.setText(addressModel.getMobile());
                    shopConfirmAddressTv.setText(addressModel.getProvinceName() + addressModel.getCityName() + addressModel.getAddress());
                    return;
                }
            }

        } else if (flag == HttpConfig.addOrderPay.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            // On status 1, the server data becomes the batch id and seeds the password popup. A
            // correct password then comes back as passwordTrueOnClick.
            if (resultBean.getStatus() == 1) {
                // 调用成功后会更改batchid为服务端返回的数据
                batchId = resultBean.getData();
                orderMsgBean.setBatchId(batchId);
                sgWalletPassWordPayPop = new SgWalletPassWordPayPop(this, 7, resultBean.getData());
                sgWalletPassWordPayPop.setSgWalletPassWordListener(this);
                sgWalletPassWordPayPop.initPopup();
                sgWalletPassWordPayPop.tab1OnClick();
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Callback from the pay-type popup.
     */
    @Override
    public void commodityOnClick(int payType) {
        pay(payType);
    }

    @Override
    public void popIsDismiss() {

    }

    /**
     * The wallet path joins the same check-then-status chain as Alipay.
     */
    @Override
    public void passwordTrueOnClick() {
        wxCheck();

    }

    /**
     * Only the order bean is saved. Everything else is rebuilt by onCreate from the intent.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //预览页面保存调整目标页面所需要的所有数据
        outState.putSerializable("data", orderMsgBean);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // This runs after onCreate, so the restored bean replaces the one onCreate just filled.
        super.onRestoreInstanceState(savedInstanceState);
        orderMsgBean = (OrderMsgBean) savedInstanceState.getSerializable("data");
    }

    /**
     * 跳转到主页
     */
    private void goHomePage() {
        // This activity is left on the back stack.
        Intent goHomePager = new Intent(this, MainTabActivity.class);
        startActivity(goHomePager);
    }

    /**
     * 跳转到到支付成功页面
     */
    private void goSuccessPage() {
        // The bean goes to the success page, and then this activity finishes.
        Intent goSuccessPager = new Intent(this, SMPaySuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("paySuccess", orderMsgBean);
        goSuccessPager.putExtras(bundle);
        startActivity(goSuccessPager);
        finish();
    }

    private int type = 1;  //判断来源，1为购物车，否则为立即购买

    // 注册接受器
    private void registerReceiveInit() {
        // Both actions are handled by ShoppingReceiver, and onDestroy unregisters it.
        shoppingReceiver = new ShoppingReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("weixinpay");
        filter.addAction("deleteweixinpay");
        registerReceiver(shoppingReceiver, filter);
    }

    /**
     * 微信支付结果广播接收
     */
    public class ShoppingReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The "weixinpay" action closes the dialog and queries the status directly, without
            // the server check step.
            if (action.equals("weixinpay")) {
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
                payStatusThread();//支付信任后调用后台确认购买
            } else if (action.equals("deleteweixinpay")) {
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
                goHomePage(); //暂无回复，直接跳转到主页
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiveInit in onCreate.
        super.onDestroy();
        unregisterReceiver(shoppingReceiver);
    }

    /**
     * Sets the alpha of the whole window: 0.5f makes it half transparent, and 1f makes it opaque
     * again.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;//0.0-1.0
        getWindow().setAttributes(lp);
    }
}
