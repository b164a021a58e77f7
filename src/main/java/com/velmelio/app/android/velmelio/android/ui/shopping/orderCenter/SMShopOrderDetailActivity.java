/*
 * Shows one shop order, loaded by the id in the intent extra "orderId", and runs the buyer actions
 * on it: pay, cancel, remind, confirm receipt, review, after-sale and contacting the seller. Every
 * server call runs on a worker thread (ThreadUtil, or a plain Thread for the Alipay SDK) and posts
 * a Message whose what code selects a branch in handler, which runs on the main thread and updates
 * views or starts the next call. The ORDERDETAIL branch stores the loaded order in data and its
 * pay amount in price, and most click paths and orderMsg read data. Each of the three payment
 * paths (WeChat, Alipay, wallet) sets batchId and builds orderMsgBean, then ends in the PAYSTATUS
 * check that opens the success page. WeChat's outcome arrives through the broadcast receiver
 * registered in onCreate.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter;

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
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseCallBack;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgPayTypeSelectPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgWalletPassWordPayPop;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.AddressListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.NoResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.WeiXinPayDean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.JsonUitl;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy.model.OrderMsgBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.SelfDialog;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.SMContactCSActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.adapter.SMShopOrderDetailsAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderDetailBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCustomerService.SMOrderApplyCustomerServiceActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.paySuccess.SMPaySuccessActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopMessageActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.AlipayGoodsPayBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ContactBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.PaySuccess;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShowSuccessBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.viewLogistics.ViewLogisticsActivity;
import com.velmelio.app.android.velmelio.android.ui.utilsview.DialogFacory;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * BaseCallBack supplies onData, through which the MainController request reports back. The two
 * popup listener interfaces deliver the chosen pay type and a confirmed wallet password.
 */
public class SMShopOrderDetailActivity extends BaseCallBack implements View.OnClickListener, SgPayTypeSelectPop.SgPaySelectListener, SgWalletPassWordPayPop.SgWalletPassWordListener {

    @Bind(R.id.imageView9)
    ImageView imageView9;
    @Bind(R.id.textView3)
    TextView textView3;
    @Bind(R.id.orderDetail_img)
    ImageView orderDetailImg;
    @Bind(R.id.shop_order_status)
    TextView shopOrderStatus;
    @Bind(R.id.shop_order_bianhao)
    TextView shopOrderBianhao;
    @Bind(R.id.shop_order_detail_true_address_iv)
    ImageView shopOrderDetailTrueAddressIv;
    @Bind(R.id.shop_order_detail_user_name)
    TextView shopOrderDetailUserName;
    @Bind(R.id.shop_order_detail_phone)
    TextView shopOrderDetailPhone;
    @Bind(R.id.shop_order_detail_address)
    TextView shopOrderDetailAddress;
    @Bind(R.id.shop_order_detail_true_address)
    LinearLayout shopOrderDetailTrueAddress;
    @Bind(R.id.shop_order_detail_have_address)
    RelativeLayout shopOrderDetailHaveAddress;
    @Bind(R.id.shop_order_details_msg_iv)
    ImageView shopOrderDetailsMsgIv;
    @Bind(R.id.shop_order_details_msg_tv)
    TextView shopOrderDetailsMsgTv;
    @Bind(R.id.shop_order_details_msg)
    RelativeLayout shopOrderDetailsMsg;
    @Bind(R.id.shop_cart_shop_logo)
    ImageView shopCartShopLogo;
    @Bind(R.id.shop_order_detail_name)
    TextView shopOrderDetailName;
    @Bind(R.id.shop_order_detail_shop)
    ImageView shopOrderDetailShop;
    @Bind(R.id.shop_order_business)
    RelativeLayout shopOrderBusiness;
    @Bind(R.id.shop_order_detail_recyler_view)
    RecyclerView shopOrderDetailRecylerView;
    @Bind(R.id.shop_order_detail_ship_price)
    TextView shopOrderDetailShipPrice;
    @Bind(R.id.shop_order_detail_goods_price)
    TextView shopOrderDetailGoodsPrice;
    @Bind(R.id.shop_order_detail_youhui)
    TextView shopOrderDetailYouhui;
    @Bind(R.id.shop_order_detail_heji)
    TextView shopOrderDetailHeji;
    @Bind(R.id.shop_order_detail_all_price)
    TextView shopOrderDetailAllPrice;
    @Bind(R.id.shop_order_detail_counts)
    TextView shopOrderDetailCounts;
    @Bind(R.id.shop_order_detail_price)
    TextView shopOrderDetailPrice;
    @Bind(R.id.shop_order_delete)
    TextView shopOrderDelete;
    @Bind(R.id.shop_order_pay)
    TextView shopOrderPay;
    @Bind(R.id.shop_order_fukuan)
    LinearLayout shopOrderFukuan;
    @Bind(R.id.shop_order_fahuo_shouhou)
    LinearLayout shopOrderFahuoShouhou;
    @Bind(R.id.shop_order_fahuo_lianxi)
    LinearLayout shopOrderFahuoLianxi;
    @Bind(R.id.shop_order_tixing_fahuo)
    LinearLayout shopOrderTixingFahuo;
    @Bind(R.id.shop_order_fahuo)
    LinearLayout shopOrderFahuo;
    @Bind(R.id.shop_order_ask_lianxi)
    LinearLayout shopOrderAskLianxi;
    @Bind(R.id.shop_order_mashang_pingjia)
    LinearLayout shopOrderMashangPingjia;
    @Bind(R.id.shop_order_pingjia_shouhou)
    LinearLayout shopOrderPingjiaShouhou;
    @Bind(R.id.shop_order_pingjia)
    LinearLayout shopOrderPingjia;
    @Bind(R.id.shop_order_wuliu)
    TextView shopOrderWuliu;
    @Bind(R.id.shop_order_wuliu_ll)
    LinearLayout shopOrderWuliuLl;
    @Bind(R.id.shop_order_sh_lianxi_tv)
    TextView shopOrderShLianxiTv;
    @Bind(R.id.shop_order_sh_lianxi)
    LinearLayout shopOrderShLianxi;
    @Bind(R.id.shop_order_queren_shouhuo)
    LinearLayout shopOrderQuerenShouhuo;
    @Bind(R.id.shop_order_shouhuo_shouhou)
    LinearLayout shopOrderShouhuoShouhou;
    @Bind(R.id.shop_order_shouhuo)
    LinearLayout shopOrderShouhuo;
    @Bind(R.id.user_order_detail)
    LinearLayout userOrderDetail;
    @Bind(R.id.shop_order_business_dfk_lianxi)
    TextView shopOrderBusinessDfkLianxi;
    @Bind(R.id.shop_order_business_dfk_xiugai)
    TextView shopOrderBusinessDfkXiugai;
    @Bind(R.id.shop_order_business_dfk)
    LinearLayout shopOrderBusinessDfk;
    @Bind(R.id.shop_order_business_fh_lianxi)
    TextView shopOrderBusinessFhLianxi;
    @Bind(R.id.shop_order_business_fh_queren)
    TextView shopOrderBusinessFhQueren;
    @Bind(R.id.shop_order_business_fahuo)
    LinearLayout shopOrderBusinessFahuo;
    @Bind(R.id.shop_order_yfh_lianxi)
    TextView shopOrderYfhLianxi;
    @Bind(R.id.shop_order_business_yfh_wuliu)
    TextView shopOrderBusinessYfhWuliu;
    @Bind(R.id.shop_order_business_yfh)
    LinearLayout shopOrderBusinessYfh;
    @Bind(R.id.business_order_detail)
    LinearLayout businessOrderDetail;
    @Bind(R.id.detail_name)
    TextView detailName;
    @Bind(R.id.detail_user)
    RelativeLayout detailUser;
    @Bind(R.id.detail_create_time)
    TextView detailCreateTime;
    @Bind(R.id.detail_create)
    RelativeLayout detailCreate;
    @Bind(R.id.detail_pay_time)
    TextView detailPayTime;
    @Bind(R.id.detail_pay)
    RelativeLayout detailPay;
    @Bind(R.id.detail_delivery_time)
    TextView detailDeliveryTime;
    @Bind(R.id.detail_delivery)
    RelativeLayout detailDelivery;
    @Bind(R.id.detail_receiving_time)
    TextView detailReceivingTime;
    @Bind(R.id.detail_receiving)
    RelativeLayout detailReceiving;

    private SMShopOrderDetailsAdapter smShopOrderDetailsAdapter;
    /**
     * Taken from the intent and sent as "orderId" in the confirm-receipt, WeChat and Alipay
     * requests. Cancel, remind, logistics and review use data.getId() instead.
     */
    private String orderId;

    /**
     * Message what codes: each worker posts one of these, and handleMessage switches on it. They
     * must stay distinct from one another.
     */
    private final int ORDERDETAIL = 1;
    private final int WXORDERGOODSBUY = 2;
    private final int ORDERDELETE = 3;
    private final int CONFIRMRECEIVING = 4;
    private final int ALIPAY = 5;
    private final int ALIPAYTRUE = 6;
    private final int WEIXINCHECK = 7;
    private final int REMIND = 8;
    private final int CONTACT = 9;
    private final int PAYSTATUS = 10;

    /**
     * Kept in a field so onDestroy can unregister the same instance.
     */
    ShoppingReceiver shoppingReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_shop_order_detail);
        // Must run right after setContentView and before any bound field is touched below.
        ButterKnife.bind(this);
        // Starts in the buyer layout; the status branches later adjust visibility further.
        businessOrderDetail.setVisibility(View.GONE);
        userOrderDetail.setVisibility(View.VISIBLE);
        shopOrderDetailYouhui.setVisibility(View.VISIBLE);
        shopOrderDetailHeji.setVisibility(View.GONE);
        // Built up front because the pay button opens it and the ORDERDETAIL branch writes the
        // price into it.
        payTypeSelectPop = new SgPayTypeSelectPop(this, 52);
        payTypeSelectPop.setSgPaySelectListener(this);
        payTypeSelectPop.initPopup();
        orderId = getIntent().getStringExtra("orderId");
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiveInit();

        // runDialog has to exist before wxPya calls show on it.
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在提交。。");
        // Turns off the RecyclerView's own vertical scrolling while keeping a vertical list.
        shopOrderDetailRecylerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The load can start before the listeners are set. Its result is queued on the main thread
        // and handled only after onCreate returns.
        dataThread();
        // Every view listed here shares the single onClick below; a view without a listener never
        // reaches it.
        imageView9.setOnClickListener(this);
        shopOrderPay.setOnClickListener(this);
        shopOrderDelete.setOnClickListener(this);
        shopOrderTixingFahuo.setOnClickListener(this);
        shopOrderWuliu.setOnClickListener(this);
        shopOrderQuerenShouhuo.setOnClickListener(this);
        shopOrderAskLianxi.setOnClickListener(this);
        shopOrderFahuoLianxi.setOnClickListener(this);
        shopOrderYfhLianxi.setOnClickListener(this);
        shopOrderMashangPingjia.setOnClickListener(this);
        shopOrderBusiness.setOnClickListener(this);
        shopOrderShouhuoShouhou.setOnClickListener(this);
        shopOrderFahuoShouhou.setOnClickListener(this);
        shopOrderPingjiaShouhou.setOnClickListener(this);
    }

    /**
     * 获取网络数据
     */

    private void dataThread() {
        // The fetch blocks on the network, so it runs off the main thread. Its bean goes back as
        // ORDERDETAIL, and a null bean leaves the screen unchanged.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                OrderDetailBean orderDetailBean = OrderJson.OrderDetailJson(SMShopOrderDetailActivity.this, orderId);
                Message message = handler.obtainMessage();
                message.what = ORDERDETAIL;
                message.obj = orderDetailBean;
                handler.sendMessage(message);
            }
        });
    }

    private void payStatusThread() {
        // Queries the payment by batchId, which one of the pay paths must already have set; the
        // answer arrives as PAYSTATUS.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                PaySuccess showSuccessBean = StaticJson.payStatus(SMShopOrderDetailActivity.this, batchId);
                Message message = handler.obtainMessage();
                message.obj = showSuccessBean;
                message.what = PAYSTATUS;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * The last loaded order. It is null until the first ORDERDETAIL message and is replaced on
     * every reload.
     */
    OrderDetailBean.DataBeanX data;

    /**
     * Created while the activity is constructed on the main thread, so it uses the main looper and
     * its branches may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ORDERDETAIL:
                    OrderDetailBean orderDetailBean = (OrderDetailBean) msg.obj;
                    if (orderDetailBean != null) {
                        // Any exception while filling views is caught and dropped, so views
                        // already set keep their new values.
                        try {
                            OrderDetailBean.DataBeanX dataBeanX = orderDetailBean.getData();
                            data = dataBeanX;
                            // Each branch sets all four bottom panels. Example: orderStatus 1,
                            // payStatus 2, shippingStatus 2 shows shopOrderShouhuo only.
                            // orderStatus 1 with a shippingStatus other than 1 or 2 leaves the
                            // panels as they were.
                            if (dataBeanX.getOrderStatus() == 1) {
                                if (dataBeanX.getPayStatus() == 1) {
                                    shopOrderStatus.setText("等待买家付款");
                                    orderDetailImg.setImageResource(R.mipmap.icon_orderdetail_unpaid);
                                    shopOrderFukuan.setVisibility(View.VISIBLE);
                                    shopOrderFahuo.setVisibility(View.GONE);
                                    shopOrderPingjia.setVisibility(View.GONE);
                                    shopOrderShouhuo.setVisibility(View.GONE);
                                } else {
                                    if (dataBeanX.getShippingStatus() == 1) {
                                        orderDetailImg.setImageResource(R.mipmap.icon_orderdetail_unsend);
                                        shopOrderStatus.setText("等待卖家发货");
                                        shopOrderFukuan.setVisibility(View.GONE);
                                        shopOrderFahuo.setVisibility(View.VISIBLE);
                                        shopOrderPingjia.setVisibility(View.GONE);
                                        shopOrderShouhuo.setVisibility(View.GONE);

                                        // The after-sale entry shows for a null, 0 or 1 status;
                                        // any other value, e.g. 2, hides it. The null check comes
                                        // first because the comparisons unbox the value.
                                        if (dataBeanX.getAlterServiceStatus() != null && dataBeanX.getAlterServiceStatus() != 1 && dataBeanX.getAlterServiceStatus() != 0) {
                                            shopOrderFahuoShouhou.setVisibility(View.GONE);
                                        } else {
                                            shopOrderFahuoShouhou.setVisibility(View.VISIBLE);
                                        }
                                    } else if (dataBeanX.getShippingStatus() == 2) {
                                        shopOrderStatus.setText("商品配送中");
                                        orderDetailImg.setImageResource(R.mipmap.icon_orderdetail_sending);
                                        shopOrderFukuan.setVisibility(View.GONE);
                                        shopOrderFahuo.setVisibility(View.GONE);
                                        shopOrderPingjia.setVisibility(View.GONE);
                                        shopOrderShouhuo.setVisibility(View.VISIBLE);
                                        // A null shipping name hides the logistics row; any
                                        // non-null name shows it.
                                        if (dataBeanX.getShippingName() == null) {
                                            shopOrderWuliuLl.setVisibility(View.GONE);
                                        } else {
                                            shopOrderWuliuLl.setVisibility(View.VISIBLE);
                                        }
                                        if (dataBeanX.getAlterServiceStatus() != null && dataBeanX.getAlterServiceStatus() != 1 && dataBeanX.getAlterServiceStatus() != 0) {
                                            shopOrderShouhuoShouhou.setVisibility(View.GONE);
                                        } else {
                                            shopOrderShouhuoShouhou.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            } else {
                                if (dataBeanX.getOrderStatus() == 2) {
                                    List<OrderDetailBean.DataBeanX.DataBean> dataItem = dataBeanX.getData();
                                    // True if at least one item has isAssess 1. Example: items
                                    // with 0 and 1 give true and show shopOrderMashangPingjia.
                                    boolean isAssess = false;
                                    for (int i = 0; i < dataItem.size(); i++) {
                                        if (dataItem.get(i).getIsAssess() == 1) {
                                            isAssess = true;
                                        }
                                    }
                                    shopOrderStatus.setText("商品已签收");
                                    orderDetailImg.setImageResource(R.mipmap.icon_orderdetail_got);
                                    shopOrderFukuan.setVisibility(View.GONE);
                                    shopOrderFahuo.setVisibility(View.GONE);
                                    shopOrderPingjia.setVisibility(View.VISIBLE);
                                    shopOrderShouhuo.setVisibility(View.GONE);
                                    if (isAssess) {
                                        shopOrderMashangPingjia.setVisibility(View.VISIBLE);
                                    } else {
                                        shopOrderMashangPingjia.setVisibility(View.GONE);
                                    }
                                    if (dataBeanX.getAlterServiceStatus() != null && dataBeanX.getAlterServiceStatus() != 1 && dataBeanX.getAlterServiceStatus() != 0) {
                                        shopOrderShouhuoShouhou.setVisibility(View.GONE);
                                    } else {
                                        shopOrderShouhuoShouhou.setVisibility(View.VISIBLE);
                                    }
                                } else if (dataBeanX.getOrderStatus() == 3) {
                                    // Status 3 also hides the whole userOrderDetail container, so
                                    // no action panel is reachable.
                                    shopOrderStatus.setText("订单已取消");
                                    orderDetailImg.setImageResource(R.mipmap.icon_orderdetail_got);
                                    shopOrderFukuan.setVisibility(View.GONE);
                                    shopOrderFahuo.setVisibility(View.GONE);
                                    shopOrderPingjia.setVisibility(View.GONE);
                                    shopOrderShouhuo.setVisibility(View.GONE);
                                    userOrderDetail.setVisibility(View.GONE);
                                } else if (dataBeanX.getOrderStatus() == 4) {
                                    shopOrderStatus.setText("交易失败");
                                    orderDetailImg.setImageResource(R.mipmap.icon_orderdetail_got);
                                    shopOrderFukuan.setVisibility(View.GONE);
                                    shopOrderFahuo.setVisibility(View.GONE);
                                    shopOrderShouhuo.setVisibility(View.GONE);
                                    shopOrderPingjia.setVisibility(View.VISIBLE);
                                    shopOrderMashangPingjia.setVisibility(View.GONE);
                                    shopOrderPingjiaShouhou.setVisibility(View.GONE);
                                    // Sets userOrderDetail visible again, which undoes a hide from
                                    // an earlier status-3 load.
                                    userOrderDetail.setVisibility(View.VISIBLE);
                                }
                            }

                            shopOrderBianhao.setText("订单编号：" + dataBeanX.getOrderNum());
                            shopOrderDetailUserName.setText("收货人：" + dataBeanX.getDeliveryUserName());
                            shopOrderDetailPhone.setText(dataBeanX.getMobile());
                            shopOrderDetailAddress.setText("收货地址：" + dataBeanX.getProvince() + dataBeanX.getCity() + dataBeanX.getDeliveryAddress());

                            // 买家留言
                            if (dataBeanX.getUserNote() != null) {
                                // Only null hides the row; an empty note still shows it with the
                                // label alone.
                                shopOrderDetailsMsg.setVisibility(View.VISIBLE);
                                shopOrderDetailsMsgTv.setText("买家留言：" + dataBeanX.getUserNote());
                            } else {
                                shopOrderDetailsMsg.setVisibility(View.GONE);
                            }


                            // Recomputes the order-level online flag from the items: 1 if any item
                            // has isOnline 1, otherwise 0. The shopOrderBusiness click reads this
                            // value.
                            dataBeanX.setIsOnline(0);
                            for (OrderDetailBean.DataBeanX.DataBean dataBean : dataBeanX.getData()) {
                                if (dataBean.getIsOnline() == 1) {
                                    dataBeanX.setIsOnline(1);
                                    break;
                                }
                            }
                            shopOrderDetailName.setText(dataBeanX.getBusinessName());
                            // A new adapter is built on every load so the list reflects the
                            // reloaded order.
                            smShopOrderDetailsAdapter = new SMShopOrderDetailsAdapter(SMShopOrderDetailActivity.this, dataBeanX, true);
                            shopOrderDetailRecylerView.setAdapter(smShopOrderDetailsAdapter);


                            // Kept unscaled for orderMsg, which passes it to the success page.
                            price = dataBeanX.getPayAmount();


                            // youhui sums (originalPrice - discountPrice) * buyCount over the
                            // items, and dd sums buyCount. Example: one item at 500/400 bought
                            // twice gives youhui 200 and dd 2.
                            double youhui = 0;
                            int dd = 0;
                            for (int i = 0; i < dataBeanX.getData().size(); i++) {
                                OrderDetailBean.DataBeanX.DataBean dataBean = dataBeanX.getData().get(i);
                                youhui += (dataBean.getOriginalPrice() - dataBean.getDiscountPrice()) * dataBean.getBuyCount();
                                dd += dataBean.getBuyCount();
                            }

                            // Each stored amount is divided by 100.0 before display. Example: 1999
                            // shows as "¥19.99", and 1000 as "¥10.0".
                            shopOrderDetailShipPrice.setText("¥" + dataBeanX.getShipPirce() / 100.0);
                            shopOrderDetailGoodsPrice.setText("¥" + dataBeanX.getGoodsAmount() / 100.0);
                            shopOrderDetailAllPrice.setText("¥" + youhui / 100.0);
                            shopOrderDetailCounts.setText("共" + dd + "件商品" + "  " + "实付款：");
                            shopOrderDetailPrice.setText("¥" + dataBeanX.getPayAmount() / 100.0);


                            // Each detail row is shown only when its value is non-null, and hidden
                            // otherwise so that a reload can also hide it again.
                            if (dataBeanX.getUserName() != null) {
                                detailUser.setVisibility(View.VISIBLE);
                                detailName.setText(dataBeanX.getUserName());
                            } else {
                                detailUser.setVisibility(View.GONE);
                            }

                            if (dataBeanX.getCreateTime() != null) {
                                detailCreate.setVisibility(View.VISIBLE);
                                // All four timestamps use the same CreateTimeUtil mode, 3, so they
                                // share one format.
                                String time = CreateTimeUtil.time(dataBeanX.getCreateTime(), 3);
                                detailCreateTime.setText(time);
                            } else {
                                detailCreate.setVisibility(View.GONE);
                            }

                            if (dataBeanX.getPaymentTime() != null) {
                                detailPay.setVisibility(View.VISIBLE);
                                String time = CreateTimeUtil.time(dataBeanX.getPaymentTime(), 3);
                                detailPayTime.setText(time);
                            } else {
                                detailPay.setVisibility(View.GONE);
                            }

                            if (dataBeanX.getDeliveryTime() != null) {
                                detailDelivery.setVisibility(View.VISIBLE);
                                String time = CreateTimeUtil.time(dataBeanX.getDeliveryTime(), 3);
                                detailDeliveryTime.setText(time);
                            } else {
                                detailDelivery.setVisibility(View.GONE);
                            }

                            if (dataBeanX.getReceivingTime() != null) {
                                detailReceiving.setVisibility(View.VISIBLE);
                                String time = CreateTimeUtil.time(dataBeanX.getReceivingTime(), 3);
                                detailReceivingTime.setText(time);
                            } else {
                                detailReceiving.setVisibility(View.GONE);
                            }
                            // Keeps the pay popup's displayed price in step with the loaded order.
                            payTypeSelectPop.setPrice("¥" + dataBeanX.getPayAmount() / 100.0);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    break;
                case WXORDERGOODSBUY:
                    WeiXinPayDean weiXinPayDean = (WeiXinPayDean) msg.obj;
                    // wxData is read before the status check, but only the status-1 path uses it.
                    WeiXinPayDean.DataBean wxData = weiXinPayDean.getData();
                    if (weiXinPayDean.getStatus() == 1) {
                        // batchId must be set before orderMsg(), which captures it along with data
                        // and price.
                        batchId = wxData.getBatchId();

                        orderMsgBean = orderMsg();
                        // The PayReq fields are copied from the server response, and sendReq hands
                        // the payment to WeChat. runDialog stays up until the receiver gets a
                        // broadcast.
                        IWXAPI api = WXAPIFactory.createWXAPI(SMShopOrderDetailActivity.this, "YOUR_WECHAT_APP_ID");
                        api.registerApp("YOUR_WECHAT_APP_ID");
                        PayReq req = new PayReq();
                        req.appId = "YOUR_WECHAT_APP_ID";
                        req.partnerId = wxData.getPartnerid();
                        req.prepayId = wxData.getPrepayid();
                        req.packageValue = wxData.getPackageX();
                        req.nonceStr = wxData.getNoncestr();
                        req.timeStamp = String.valueOf(wxData.getTimestamp());
                        req.sign = wxData.getSign();
                        api.sendReq(req);
                    } else {
                        // On failure the progress dialog that wxPya showed is closed here.
                        runDialog.dismiss();
                        Toast.makeText(SMShopOrderDetailActivity.this, weiXinPayDean.getMessage(), Toast.LENGTH_SHORT).show();
                    }


                    break;
                case ORDERDELETE:
                    ShowSuccessBean showSuccessBean = (ShowSuccessBean) msg.obj;
                    // A successful cancel closes the screen instead of reloading it.
                    if (showSuccessBean.getStatus() == 1) {
                        finish();
                    } else {
                        Toast.makeText(SMShopOrderDetailActivity.this, showSuccessBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case CONFIRMRECEIVING:
                    ShowSuccessBean queRenBean = (ShowSuccessBean) msg.obj;
                    if (queRenBean.getStatus() == 1) {
                        // Reloads so the panels switch to the new order status.
                        dataThread();
                        Toast.makeText(SMShopOrderDetailActivity.this, "确认收货成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SMShopOrderDetailActivity.this, queRenBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case ALIPAY:
                    try {
                        AlipayGoodsPayBean alipayGoodsPayBean = (AlipayGoodsPayBean) msg.obj;
                        if (alipayGoodsPayBean.getStatus() == 1) {
                            final AlipayGoodsPayBean.DataBean dataAlpay = alipayGoodsPayBean.getData();

                            // Same order as the WeChat path: batchId first, then orderMsg.
                            batchId = dataAlpay.getBatchId();

                            orderMsgBean = orderMsg();
                            // payV2 blocks until the Alipay flow returns, so it runs on its own
                            // thread and sends the result map back as ALIPAYTRUE.
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(SMShopOrderDetailActivity.this);
                                    Map<String, String> result = alipay.payV2(dataAlpay.getPayUrl(), true);
                                    Message msg = new Message();
                                    msg.what = ALIPAYTRUE;
                                    msg.obj = result;
                                    handler.sendMessage(msg);

                                }
                            };

                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            Toast.makeText(SMShopOrderDetailActivity.this, alipayGoodsPayBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case ALIPAYTRUE:
                    try {
                        Map<String, String> result = (Map<String, String>) msg.obj;
                        Log.e("shopping", "handleMessage: " + result.get("resultStatus"));
                        // Only resultStatus "9000" leads on to wxCheck; any other status,
                        // including "8000", just shows the memo text. Example: a result of
                        // {resultStatus=6001, memo=...} only shows the memo.
                        if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                            Toast.makeText(SMShopOrderDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            wxCheck();
                        } else {
                            if (TextUtils.equals(result.get("resultStatus"), "8000")) {
                                Toast.makeText(SMShopOrderDetailActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(SMShopOrderDetailActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case WEIXINCHECK:
                    try {
                        NoResultBean obj = (NoResultBean) msg.obj;
                        // The Alipay-success and wallet-password paths both arrive here; status 1
                        // continues to the batchId status query.
                        if (obj.getStatus() == 1) {
                            payStatusThread();
                        } else {
                            Toast.makeText(SMShopOrderDetailActivity.this, obj.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case REMIND:
                    ShowSuccessBean remindBean = (ShowSuccessBean) msg.obj;
                    if (remindBean.getStatus() == 1) {
                        // Reloads after a successful remind so the screen shows the server's
                        // current state.
                        dataThread();
                        Toast.makeText(SMShopOrderDetailActivity.this, "提醒发货成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SMShopOrderDetailActivity.this, remindBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case CONTACT:
                    ContactBean contactBean = (ContactBean) msg.obj;
                    if (contactBean.getStatus() == 1) {
                        ContactBean.DataBean contactBeanData = contactBean.getData();

                        // Opens the chat screen with the id returned by the server and intoType 1.
                        Intent intent = new Intent(SMShopOrderDetailActivity.this, SMContactCSActivity.class);
                        intent.putExtra("userGroupInfoId", contactBeanData.getId());
                        intent.putExtra("intoType", 1);
                        startActivity(intent);
                    } else {
                        Toast.makeText(SMShopOrderDetailActivity.this, contactBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    break;
                case PAYSTATUS:
                    PaySuccess payStatus = (PaySuccess) msg.obj;
                    // Status 1 opens the success page with orderMsgBean, which was built when the
                    // payment started.
                    if (payStatus.getStatus() == 1) {
                        goSuccessPage();
                    } else {
                        Toast.makeText(SMShopOrderDetailActivity.this, payStatus.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };


    //确认收货/取消订单
    private final int SHOUHUO = 2;
    private final int KISSORDER = 3;
    /**
     * The type values that initDialog switches on; only SHOUHUO and QUXIAOORDER are matched there.
     */
    private final int QUXIAOORDER = 1;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView9:
                finish();
                break;
            case R.id.shop_order_pay:
                payTypeSelectPop.tab1OnClick();
                break;
            case R.id.shop_order_delete:
                deleteOrder();
                break;
            case R.id.shop_order_queren_shouhuo:
                // Confirm receipt sends the request only after the user confirms in initDialog.
                FormBody formQueRenPay = new FormBody.Builder()
                        .add("orderId", orderId)
                        .build();
                initDialog(formQueRenPay, SHOUHUO, "确认收货后，钱款将直接打到商家的账户上，请谨慎操作。");
                break;
            case R.id.shop_order_tixing_fahuo:
                // Remind uses data.getId() and sends the request at once, without a dialog.
                final FormBody formRemind = new FormBody.Builder()
                        .add("orderId", data.getId())
                        .build();
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        ShowSuccessBean showSuccessBean = OrderJson.remindDelivery(SMShopOrderDetailActivity.this, formRemind);
                        Message message = handler.obtainMessage();
                        message.what = REMIND;
                        message.obj = showSuccessBean;
                        handler.sendMessage(message);
                    }
                });

                break;
            case R.id.shop_order_wuliu:
                // Passes the loaded order id with type 1 to the logistics screen.
                Intent vl = new Intent(this, ViewLogisticsActivity.class);
                vl.putExtra("id", data.getId());
                vl.putExtra("type", 1);
                startActivity(vl);
                break;
            case R.id.shop_order_mashang_pingjia:
                Intent intentPj = new Intent(this, SMShopGoodsAssessActivity.class);
                intentPj.putExtra("orderId", data.getId());
                // Request code 101. An OK result reloads the order in onActivityResult.
                startActivityForResult(intentPj, 101);
                break;
            case R.id.shop_order_ask:
                Intent intent = new Intent(this, SMShopGoodsAssessActivity.class);
                intent.putExtra("orderId", orderId);
                startActivityForResult(intent, 102);
                break;
            case R.id.shop_order_ask_lianxi:
                contact();
                break;
            case R.id.shop_order_fahuo_lianxi:
                contact();
                break;
            case R.id.shop_order_business:
                // The only click case that guards against an order that has not loaded yet.
                if (data == null) {
                    break;
                }
                // isOnline was recomputed from the items on load. When it is 1, the click opens
                // the user center for customerId; otherwise it opens the shop page for businessId.
                if (data.getIsOnline() != null && data.getIsOnline() == 1) {
                    IntentTools.startUserCenter(this, data.getCustomerId());
                } else {
                    Intent intentBussiness = new Intent(this, SMShopMessageActivity.class);
                    intentBussiness.putExtra("businessId", data.getBusinessId());
                    startActivity(intentBussiness);
                }
                break;
            // All three after-sale entries share one path.
            case R.id.shop_order_shouhuo_shouhou:
                shouHouStart();
                break;
            case R.id.shop_order_fahuo_shouhou:
                shouHouStart();
                break;
            case R.id.shop_order_pingjia_shouhou:
                shouHouStart();
                break;
        }
    }

    /**
     * Starts the after-sale screen with the shipping price as a string and request code 103; it
     * reads data, so an order must have loaded.
     */
    private void shouHouStart() {
        Intent intentShouHou = new Intent(this, SMOrderApplyCustomerServiceActivity.class);
        intentShouHou.putExtra("orderId", orderId);
        intentShouHou.putExtra("shipPrice", "" + data.getShipPirce());
        startActivityForResult(intentShouHou, 103);
    }

    /**
     * 联系商家
     */
    private void contact() {

        // Both ids come from the loaded order, and the reply is handled as CONTACT.
        final FormBody formBody = new FormBody.Builder()
                .add("toUserId", data.getCustomerId())
                .add("businessId", data.getBusinessId())
                .build();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                ContactBean contactBean = StaticJson.contactBusiness(SMShopOrderDetailActivity.this, formBody);
                Message message = handler.obtainMessage();
                message.obj = contactBean;
                message.what = CONTACT;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Shows a confirm dialog. On yes it starts the request selected by type and then dismisses; a
     * type with no case only dismisses. On no it only dismisses.
     */
    public void initDialog(final FormBody formBody, final int type, String message) {
        final SelfDialog selfDialog = new SelfDialog(this);
        selfDialog.setMessage(message);
        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                switch (type) {
                    case QUXIAOORDER:
                        ThreadUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                ShowSuccessBean showSuccessBean = OrderJson.OrderDelete(SMShopOrderDetailActivity.this, formBody);
                                Message message = handler.obtainMessage();
                                message.what = ORDERDELETE;
                                message.obj = showSuccessBean;
                                handler.sendMessage(message);
                            }
                        });
                        break;
                    case SHOUHUO:
                        ThreadUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                ShowSuccessBean showSuccessBean = OrderJson.confirmReceivingBean(SMShopOrderDetailActivity.this, formBody);
                                Message message = handler.obtainMessage();
                                message.what = CONFIRMRECEIVING;
                                message.obj = showSuccessBean;
                                handler.sendMessage(message);
                            }
                        });
                        break;
                }
                // The dialog closes right after the request starts; the outcome arrives later
                // through handler.
                selfDialog.dismiss();
            }
        });
        selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });

        selfDialog.show();
    }

    /**
     * 取消订单
     */
    private void deleteOrder() {
        // Cancelling needs a loaded order because it sends data.getId().
        FormBody formBody = new FormBody.Builder()
                .add("orderId", data.getId())
                .build();
        initDialog(formBody, QUXIAOORDER, "确认取消订单？");
    }

    /**
     * Set by each of the three pay paths before orderMsg() runs; payStatusThread reads it.
     */
    private String batchId;
    private SgWalletPassWordPayPop sgWalletPassWordPayPop;
    /**
     * Created in onCreate and shown only on the WeChat path. It is dismissed on a request failure
     * or by either broadcast.
     */
    private Dialog runDialog;

    /**
     * 微信支付
     */
    private void wxPya() {

        // Shown before the request so the user sees progress until WeChat reports back.
        runDialog.show();

        final FormBody formBodyPay = new FormBody.Builder()
                .add("orderId", orderId)
                .add("type", "1")
                .build();

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                WeiXinPayDean weiXinPayDean = OrderJson.wxOrderGoodsBuy(SMShopOrderDetailActivity.this, formBodyPay);
                Message message = handler.obtainMessage();
                message.obj = weiXinPayDean;
                message.what = WXORDERGOODSBUY;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void apayPya() {
        // Unlike the WeChat path, this one shows no progress dialog.
        final FormBody formBodyPay = new FormBody.Builder()
                .add("orderId", orderId)
                .build();

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                AlipayGoodsPayBean alipayGoodsPayBean = OrderJson.alipayOrderGoodsPayBean(SMShopOrderDetailActivity.this, formBodyPay);
                Message message = handler.obtainMessage();
                message.obj = alipayGoodsPayBean;
                message.what = ALIPAY;
                handler.sendMessage(message);
            }
        });
    }

    private OrderMsgBean orderMsgBean;
    private SgPayTypeSelectPop payTypeSelectPop;

    @Override
    public void commodityOnClick(int payType) {
        // Pay type 2 is WeChat, 1 is Alipay and 0 is wallet; any other value does nothing.
        if (payType == 2) {
            //微信支付
            wxPya();
        } else if (payType == 1) {
            //支付宝支付
            apayPya();
        } else if (payType == 0) {
            // The wallet path goes through MainController, and its result comes back through
            // onData.
            MainController.getInstance().addOrderPay(this, 52, orderId, null, null);
        }
    }

    @Override
    public void popIsDismiss() {
    }

    /**
     * 支付密码验证成功
     */
    @Override
    public void passwordTrueOnClick() {
        // A confirmed wallet password runs the same check that follows Alipay success.
        wxCheck();
    }

    /**
     * 微信验证支付
     */
    private void wxCheck() {
        // The check sends no order data; its result arrives as WEIXINCHECK, and status 1 leads on
        // to the batchId query.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                NoResultBean noResultBean = JsonUitl.weiXinCheck(SMShopOrderDetailActivity.this);
                Message message = handler.obtainMessage();
                message.obj = noResultBean;
                message.what = WEIXINCHECK;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * The loaded order's pay amount, unscaled; it is 0 until the first load.
     */
    double price = 0;

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        // Only the addOrderPay flag is handled; responses with other flags are ignored.
        if (flag == HttpConfig.addOrderPay.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // The response data is the batchId, which is stored before orderMsg() captures it.
                batchId = resultBean.getData();
                orderMsgBean = orderMsg();
                // The password popup gets the same batchId, and a correct password comes back
                // through passwordTrueOnClick.
                sgWalletPassWordPayPop = new SgWalletPassWordPayPop(this, 7, resultBean.getData());
                sgWalletPassWordPayPop.setSgWalletPassWordListener(this);
                sgWalletPassWordPayPop.initPopup();
                sgWalletPassWordPayPop.tab1OnClick();
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }

    }

    /** What the success page shows of this payment: the loaded order's receiver, price and batchId. */
    private OrderMsgBean orderMsg() {
        // Needs a loaded order. Example: with price 1999 and batchId "b1", the bean carries the
        // receiver's name, region, phone and address, 1999 and "b1".
        AddressListBean.DataBean address = new AddressListBean.DataBean(data.getDeliveryUserName(), data.getProvince(), data.getCity(), data.getMobile(), data.getDeliveryAddress());
        return new OrderMsgBean(address, price, batchId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only orderMsgBean is saved, so the success page still gets it after the activity is
        // recreated. It is null if no payment had started.
        outState.putSerializable("data", orderMsgBean);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only orderMsgBean comes back; data and price are refilled by the load that onCreate
        // starts again.
        orderMsgBean = (OrderMsgBean) savedInstanceState.getSerializable("data");
    }

    /**
     * 跳转首页
     */
    public void goHomePager() {
        // Opens the main tab screen without finishing this one.
        Intent goHomePager = new Intent(this, MainTabActivity.class);
        startActivity(goHomePager);
    }

    /**
     * 成功页面
     */
    public void goSuccessPage() {
        Intent goSuccessPager = new Intent(this, SMPaySuccessActivity.class);
        Bundle bundle = new Bundle();
        // Carries orderMsgBean under "paySuccess"; it is null if no pay path ran before this
        // point.
        bundle.putSerializable("paySuccess", orderMsgBean);
        goSuccessPager.putExtras(bundle);
        startActivity(goSuccessPager);
    }


    /**
     * 广播
     */
    private void registerReceiveInit() {
        shoppingReceiver = new ShoppingReceiver();
        IntentFilter filter = new IntentFilter();
        // Exactly two actions are handled, and onReceive branches on them.
        filter.addAction("weixinpay");
        filter.addAction("deleteweixinpay");
        registerReceiver(shoppingReceiver, filter);
    }

    public class ShoppingReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // "weixinpay" closes the progress dialog and queries the status by batchId;
            // "deleteweixinpay" closes it and goes to the home screen.
            String action = intent.getAction();
            Log.e("test", "onReceive: " + action);
            if (action.equals("weixinpay")) {
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
                payStatusThread();
            } else if (action.equals("deleteweixinpay")) {
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
                goHomePager();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in registerReceiveInit.
        unregisterReceiver(shoppingReceiver);
    }

    /**
     * 评价 售后 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns leave the screen unchanged.
        if (resultCode == RESULT_OK) {
            // Review (101 and 102) and after-sale (103) results all reload the order so the panels
            // update.
            switch (requestCode) {
                case 101:
                    dataThread();
                    break;
                case 102:
                    dataThread();
                    break;
                case 103:
                    dataThread();
                    break;
            }
        }
    }

    /**
     * 设置外部遮罩
     *
     * @param bgAlpha 0.0-1.0
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the window's alpha directly. Example: 0.5f draws this window at half opacity, and
        // 1.0f restores it fully.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
