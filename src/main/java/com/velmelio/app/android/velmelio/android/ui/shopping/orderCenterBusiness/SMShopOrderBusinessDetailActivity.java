/*
 * Shows one shop order from the seller's side and lets the seller act on it according to the
 * order's state. onCreate binds the views, builds the change-price popup, reads orderId from the
 * Intent and starts dataThread, which loads the order off the main thread and posts it to handler.
 * handleMessage fills every view and stores the result in data, which the click handlers then
 * read. Each action (contact, change price, confirm shipment) runs its request through ThreadUtil
 * and comes back through handler under its own what code. Price changes, confirmed shipments and a
 * successful logistics result each start a fresh load.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.ScreenUtils;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.SelfDialog;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.SMContactCSActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.adapter.SMShopOrderDetailsAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderDetailBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ContactBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShowSuccessBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.viewLogistics.ViewLogisticsActivity;
import com.velmelio.app.android.velmelio.android.ui.utilsview.DialogFacory;

import okhttp3.FormBody;

/**
 * 卖家订单详情
 */

public class SMShopOrderBusinessDetailActivity extends SGUHBaseActivity implements View.OnClickListener {
    /**
     * Back control; onClick finishes the activity when it is tapped.
     */
    @Bind(R.id.imageView9)
    ImageView imageView9;
    @Bind(R.id.textView3)
    TextView textView3;
    /**
     * Status image swapped by handleMessage among the unpaid, unsend, sending and got mipmaps.
     */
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
    /**
     * Row toggled between VISIBLE and GONE by whether the order has a non-empty user note.
     */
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
    /**
     * Item list whose layout manager cannot scroll vertically; the adapter is replaced on every
     * load.
     */
    @Bind(R.id.shop_order_detail_recyler_view)
    RecyclerView shopOrderDetailRecylerView;
    @Bind(R.id.shop_order_detail_ship_price)
    TextView shopOrderDetailShipPrice;
    @Bind(R.id.shop_order_detail_goods_price)
    TextView shopOrderDetailGoodsPrice;
    /**
     * Shown only in this seller screen (onCreate sets it VISIBLE and Heji GONE).
     */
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
    @Bind(R.id.detail_name)
    TextView detailName;
    /**
     * Hidden when the loaded order has no user name.
     */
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
    /**
     * Container for the other panel of the shared layout, always GONE on this screen.
     */
    @Bind(R.id.user_order_detail)
    LinearLayout userOrderDetail;
    @Bind(R.id.shop_order_business_dfk_lianxi)
    TextView shopOrderBusinessDfkLianxi;
    @Bind(R.id.shop_order_business_dfk_xiugai)
    TextView shopOrderBusinessDfkXiugai;
    /**
     * Visible only for orderStatus 1 with payStatus 1.
     */
    @Bind(R.id.shop_order_business_dfk)
    LinearLayout shopOrderBusinessDfk;
    @Bind(R.id.shop_order_business_fh_lianxi)
    TextView shopOrderBusinessFhLianxi;
    @Bind(R.id.shop_order_business_fh_queren)
    TextView shopOrderBusinessFhQueren;
    /**
     * Visible only for orderStatus 1 when payStatus is not 1 and shippingStatus is 1.
     */
    @Bind(R.id.shop_order_business_fahuo)
    LinearLayout shopOrderBusinessFahuo;
    @Bind(R.id.shop_order_yfh_lianxi)
    TextView shopOrderYfhLianxi;
    @Bind(R.id.shop_order_business_yfh_wuliu)
    TextView shopOrderBusinessYfhWuliu;
    /**
     * Visible only for orderStatus 1 when shippingStatus is 2.
     */
    @Bind(R.id.shop_order_business_yfh)
    LinearLayout shopOrderBusinessYfh;
    @Bind(R.id.business_order_detail)
    LinearLayout businessOrderDetail;

    //获取订单详情
    private final int ORDERDETAIL = 1;

    private final int WXORDERGOODSBUY = 2;
    //删除订单
    private final int ORDERDELETE = 3;

    /**
     * Handler what codes: ORDERDETAIL, CONTACT, UPDATAPRICE and CONFIRMSEND each route one
     * background result to its case in handleMessage, so every code must stay distinct from the
     * others.
     */
    private final int CONTACT = 4;

    private final int UPDATAPRICE = 5;

    private final int CONFIRMSEND =6;


    /**
     * Filled lazily inside hideInput each time it runs.
     */
    private InputMethodManager methodManager;

    /**
     * Rebuilt with the new order data on every successful load rather than updated in place.
     */
    private SMShopOrderDetailsAdapter smShopOrderDetailsAdapter;

    /**
     * Created in onCreate with the "正在提交。。" text.
     */
    private Dialog runDialog;

    /**
     * Overwritten with the loaded order's pay amount, in the raw units that the screen divides by
     * 100.0 for display.
     */
    double price = 0;
    /**
     * Request code shared by both launches of SMBusinessRelationExpress; onActivityResult matches
     * only this value.
     */
    private static final int REQUESTCODE = 1001;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout holds both the user and the business panels; the visibility calls below pick
        // the business one.
        setContentView(R.layout.sm_activity_shop_order_detail);
        ButterKnife.bind(this);
        // Builds the popup before any click can reach showPop, which does nothing while
        // popupWindow is null.
        initPopup();
        businessOrderDetail.setVisibility(View.VISIBLE);
        userOrderDetail.setVisibility(View.GONE);
        shopOrderDetailYouhui.setVisibility(View.VISIBLE);
        shopOrderDetailHeji.setVisibility(View.GONE);

        // The order id must arrive as the "orderId" extra; it is read before dataThread so the
        // first load uses it.
        orderId = getIntent().getStringExtra("orderId");
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在提交。。");

        // Anonymous LinearLayoutManager that returns false from canScrollVertically, so the list
        // itself never scrolls vertically.
        shopOrderDetailRecylerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Starts the first load; the listeners below are attached right away, while data stays
        // null until the load has been handled.
        dataThread();
        imageView9.setOnClickListener(this);
        shopOrderBusinessDfkLianxi.setOnClickListener(this);
        shopOrderBusinessFhLianxi.setOnClickListener(this);
        shopOrderYfhLianxi.setOnClickListener(this);

        shopOrderBusinessDfkXiugai.setOnClickListener(this);
        shopOrderBusinessYfhWuliu.setOnClickListener(this);
        shopOrderBusinessFhQueren.setOnClickListener(this);


    }

    /**
     * Fetches the order for the current orderId on a ThreadUtil thread and hands the result,
     * possibly null, to handler under ORDERDETAIL; all view work waits for handleMessage.
     */
    private void dataThread() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                OrderDetailBean orderDetailBean = OrderJson.OrderDetailJson(SMShopOrderBusinessDetailActivity.this,orderId);
                // obtainMessage takes a Message bound to handler, so sendMessage delivers it to
                // handleMessage on the handler's looper.
                Message message = handler.obtainMessage();
                message.what = ORDERDETAIL;
                message.obj = orderDetailBean;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 首先开启线程，在线程内部发送handler消息，
     */
    Handler handler = new Handler() {
        // The Handler was built with no looper argument while the activity was being constructed,
        // so it uses that thread's looper and every result below is handled on the main thread,
        // where views may be changed.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ORDERDETAIL:
                    OrderDetailBean orderDetailBean = (OrderDetailBean) msg.obj;
                    // A null result leaves the screen as it was, with no message shown.
                    if (orderDetailBean != null) {
                        try {
                            OrderDetailBean.DataBeanX dataBeanX = orderDetailBean.getData();

                            // Stored for the click handlers, which read id, userId, businessId and
                            // shippingName from it.
                            data = dataBeanX;

                            // Status selection: orderStatus 1 is split further by payStatus and
                            // then shippingStatus, while 2, 3 and 4 each hide all three action
                            // panels. A status 1 order matching none of the inner tests keeps
                            // whatever panel visibility it had before.
                            if (dataBeanX.getOrderStatus() == 1) {
                                if (dataBeanX.getPayStatus() == 1) {
                                    shopOrderStatus.setText("等待买家付款");
                                    orderDetailImg.setImageResource(R.mipmap.icon_orderdetail_unpaid);
                                    shopOrderBusinessDfk.setVisibility(View.VISIBLE);
                                    shopOrderBusinessFahuo.setVisibility(View.GONE);
                                    shopOrderBusinessYfh.setVisibility(View.GONE);
                                } else  if (dataBeanX.getShippingStatus() == 1) {
                                    orderDetailImg.setImageResource(R.mipmap.icon_orderdetail_unsend);
                                    shopOrderStatus.setText("等待卖家发货");
                                    shopOrderBusinessDfk.setVisibility(View.GONE);
                                    shopOrderBusinessFahuo.setVisibility(View.VISIBLE);
                                    shopOrderBusinessYfh.setVisibility(View.GONE);
                                } else if (dataBeanX.getShippingStatus() == 2) {
                                    // Delivery in progress: the wuliu button text is chosen by
                                    // shippingName, the same test onClick uses to pick between
                                    // linking and viewing logistics.
                                    shopOrderStatus.setText("商品配送中");
                                    orderDetailImg.setImageResource(R.mipmap.icon_orderdetail_sending);
                                    shopOrderBusinessDfk.setVisibility(View.GONE);
                                    shopOrderBusinessFahuo.setVisibility(View.GONE);
                                    shopOrderBusinessYfh.setVisibility(View.VISIBLE);
                                    if (dataBeanX.getShippingName() != null) {
                                        shopOrderBusinessYfhWuliu.setText("查看物流");
                                    } else {
                                        shopOrderBusinessYfhWuliu.setText("关联物流");
                                    }
                                }

                            } else if (dataBeanX.getOrderStatus() == 2) {
                                // Signed, cancelled and failed orders all reuse the got image and
                                // offer no seller action.
                                shopOrderStatus.setText("商品已签收");
                                orderDetailImg.setImageResource(R.mipmap.icon_orderdetail_got);
                                shopOrderBusinessDfk.setVisibility(View.GONE);
                                shopOrderBusinessFahuo.setVisibility(View.GONE);
                                shopOrderBusinessYfh.setVisibility(View.GONE);
                            } else if (dataBeanX.getOrderStatus() == 3) {
                                shopOrderStatus.setText("订单已取消");
                                orderDetailImg.setImageResource(R.mipmap.icon_orderdetail_got);
                                shopOrderBusinessDfk.setVisibility(View.GONE);
                                shopOrderBusinessFahuo.setVisibility(View.GONE);
                                shopOrderBusinessYfh.setVisibility(View.GONE);
                            } else if (dataBeanX.getOrderStatus() == 4) {
                                shopOrderStatus.setText("交易失败");
                                orderDetailImg.setImageResource(R.mipmap.icon_orderdetail_got);
                                shopOrderBusinessDfk.setVisibility(View.GONE);
                                shopOrderBusinessFahuo.setVisibility(View.GONE);
                                shopOrderBusinessYfh.setVisibility(View.GONE);
                            }

                            // The fields below are filled for every status once the status branch
                            // has run.
                            shopOrderBianhao.setText("订单编号：" + dataBeanX.getOrderNum());
                            shopOrderDetailName.setText(dataBeanX.getBusinessName());
                            shopOrderDetailUserName.setText("收货人：" + dataBeanX.getDeliveryUserName());
                            shopOrderDetailPhone.setText(dataBeanX.getMobile());
                            shopOrderDetailAddress.setText("收货地址：" + dataBeanX.getProvince() + dataBeanX.getCity() + dataBeanX.getDeliveryAddress());

                            // The note counts only when it is neither null nor the empty string.
                            if (dataBeanX.getUserNote() != null&&!dataBeanX.getUserNote().equals("")) {
                                shopOrderDetailsMsg.setVisibility(View.VISIBLE);
                                shopOrderDetailsMsgTv.setText("买家留言：" + dataBeanX.getUserNote());
                            } else {
                                shopOrderDetailsMsg.setVisibility(View.GONE);
                            }


                            // The false flag is passed to the shared adapter used by order detail
                            // screens.
                            smShopOrderDetailsAdapter = new SMShopOrderDetailsAdapter(SMShopOrderBusinessDetailActivity.this, dataBeanX, false);
                            shopOrderDetailRecylerView.setAdapter(smShopOrderDetailsAdapter);
                            price = dataBeanX.getPayAmount();
                            int count = 0;
                            double youhui = 0;
                            // Sums over the order's items: count adds each buyCount, youhui adds
                            // (originalPrice - discountPrice) * buyCount in whole units after
                            // intValue. Example: original 1999, discount 1500, count 2 gives 998,
                            // shown as ¥9.98.
                            for (int i = 0; i < dataBeanX.getData().size(); i++) {
                                OrderDetailBean.DataBeanX.DataBean dataBean = dataBeanX.getData().get(i);
                                youhui = youhui + ((dataBean.getOriginalPrice().intValue() - dataBean.getDiscountPrice().intValue()) * dataBean.getBuyCount().intValue());
                                count = count + dataBean.getBuyCount().intValue();
                            }

                            // Amounts arrive in the units that dividing by 100.0 turns into yuan,
                            // e.g. 1250 prints as ¥12.5 and 1200 as ¥12.0.
                            shopOrderDetailShipPrice.setText("¥" + dataBeanX.getShipPirce() / 100.0);
                            shopOrderDetailGoodsPrice.setText("¥" + dataBeanX.getGoodsAmount() / 100.0);
                            //商品折扣金总额
                            shopOrderDetailAllPrice.setText("¥" + youhui / 100.0);
                            //商品总数量
                            shopOrderDetailCounts.setText("共" + count + "件商品  实付款：");
                            shopOrderDetailPrice.setText("¥" + dataBeanX.getPayAmount() / 100.0);

                            // A null user name hides the whole user row instead of leaving it
                            // empty.
                            if (dataBeanX.getUserName() != null) {
                                detailUser.setVisibility(View.VISIBLE);
                                detailName.setText(dataBeanX.getUserName());
                            } else {
                                detailUser.setVisibility(View.GONE);
                            }

                            // Each timestamp (create, pay, delivery, receiving) is unboxed to long
                            // and formatted by CreateTimeUtil.time with the same style argument 3;
                            // a null timestamp hides its row.
                            if (dataBeanX.getCreateTime() != null) {
                                detailCreate.setVisibility(View.VISIBLE);
                                long time = dataBeanX.getCreateTime();
                                String s = CreateTimeUtil.time(time, 3);
                                detailCreateTime.setText(s);
                            } else {
                                detailCreate.setVisibility(View.GONE);
                            }

                            if (dataBeanX.getPaymentTime() != null) {
                                detailPay.setVisibility(View.VISIBLE);
                                long time = dataBeanX.getPaymentTime();
                                String s = CreateTimeUtil.time(time, 3);
                                detailPayTime.setText(s);
                            } else {
                                detailPay.setVisibility(View.GONE);
                            }

                            if (dataBeanX.getDeliveryTime() != null) {
                                detailDelivery.setVisibility(View.VISIBLE);
                                long time = dataBeanX.getDeliveryTime();
                                String s = CreateTimeUtil.time(time, 3);
                                detailDeliveryTime.setText(s);
                            } else {
                                detailDelivery.setVisibility(View.GONE);
                            }

                            if (dataBeanX.getReceivingTime() != null) {
                                detailReceiving.setVisibility(View.VISIBLE);
                                long time = dataBeanX.getReceivingTime();
                                String s = CreateTimeUtil.time(time, 3);
                                detailReceivingTime.setText(s);
                            } else {
                                detailReceiving.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            // Any exception raised while filling the views ends the update at that
                            // point, leaves the remaining views as they were and shows nothing to
                            // the user.
                            e.getMessage();
                        }
                    }
                    break;
                // Status 1 counts as success in every response case handled here; on success this
                // case closes the screen, otherwise it toasts the server message.
                case ORDERDELETE:
                    ShowSuccessBean showSuccessBean = (ShowSuccessBean) msg.obj;
                    if (showSuccessBean.getStatus()==1) {
                        finish();
                    } else {
                        Toast.makeText(SMShopOrderBusinessDetailActivity.this, showSuccessBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case CONTACT:
                    ContactBean contactBean = (ContactBean) msg.obj;
                    // On success the chat screen opens with the returned group info id and
                    // intoType 2.
                    if (contactBean.getStatus() == 1) {
                        ContactBean.DataBean contactBeanData = contactBean.getData();
                        Intent intent = new Intent(SMShopOrderBusinessDetailActivity.this,SMContactCSActivity.class);
                        intent.putExtra("userGroupInfoId",contactBeanData.getId());
                        intent.putExtra("intoType",2);
                        startActivity(intent);
                    } else {
                        Toast.makeText(SMShopOrderBusinessDetailActivity.this, contactBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case UPDATAPRICE:
                    ShowSuccessBean updataPrice = (ShowSuccessBean) msg.obj;
                    // On success: reload the order, close the keyboard, then dismiss the popup,
                    // whose dismiss listener restores the window alpha, restores orderId from the
                    // Intent and clears the price field.
                    if (updataPrice.getStatus() == 1) {
                        dataThread();
                        hideInput();
                        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
                        Toast.makeText(SMShopOrderBusinessDetailActivity.this, "修改价格成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SMShopOrderBusinessDetailActivity.this, updataPrice.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;

                case CONFIRMSEND:
                    ShowSuccessBean confirmBean = (ShowSuccessBean) msg.obj;
                    // On success the seller is sent straight to SMBusinessRelationExpress to link
                    // logistics for this order, and the order is reloaded in the background
                    // meanwhile.
                    if (confirmBean.getStatus() == 1) {
                        Toast.makeText(SMShopOrderBusinessDetailActivity.this, "确认发货成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(SMShopOrderBusinessDetailActivity.this, SMBusinessRelationExpress.class);
                        intent.putExtra("orderId", data.getId());
                        startActivityForResult(intent, REQUESTCODE);
                        dataThread();
                    } else {
                        Toast.makeText(SMShopOrderBusinessDetailActivity.this, confirmBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * Only the back control and the six seller panel buttons are registered in onCreate; every
     * branch except back reads data, so they expect a finished load.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView9:
                finish();
                break;
            case R.id.shop_order_business_dfk_lianxi:
                //联系客服
                contactCustomer();

                break;

            // Opens the price popup for the loaded order's id, which showPop writes into orderId
            // for the price form.
            case R.id.shop_order_business_dfk_xiugai:
                showPop(data.getId());
                break;

            case R.id.shop_order_business_fh_lianxi:
                //联系客服
                contactCustomer();
                break;

            // The form carries only the order id; nothing is sent until the seller confirms in the
            // dialog.
            case R.id.shop_order_business_fh_queren:
                FormBody formBodyPay = new FormBody.Builder()
                        .add("orderId", data.getId())
                        .build();
                //确认发货
                initDialog(formBodyPay,FAHUO,"确认商品已发货?");

                break;

            case R.id.shop_order_yfh_lianxi:
                contactCustomer();
                break;

            // A null shippingName means no logistics linked yet, so the express screen opens for a
            // result; otherwise the logistics view opens with type 1.
            case R.id.shop_order_business_yfh_wuliu:
                if (data.getShippingName() == null) {
                    //关联物流
                    Intent intent = new Intent(this, SMBusinessRelationExpress.class);
                    intent.putExtra("orderId", data.getId());
                    startActivityForResult(intent, REQUESTCODE);
                } else {
                    Intent vl = new Intent(this, ViewLogisticsActivity.class);
                    vl.putExtra("id", data.getId());
                    vl.putExtra("type", 1);
                    startActivity(vl);
                }
                break;
        }
    }


    /**
     * Null until the first ORDERDETAIL message with a non-null bean is handled; replaced on every
     * reload.
     */
    OrderDetailBean.DataBeanX data;

    /**
     * FAHUO and CHANGEPRICE are dialog type codes compared only in initDialog's switch, so they
     * may share values with handler what codes (2 with WXORDERGOODSBUY, 1 with ORDERDETAIL)
     * without interfering.
     */
    private final int FAHUO = 2;
    /**
     * 弹出对话框
     *
     * @param formBody
     * @param type
     */

    public void initDialog(final FormBody formBody,
                           int type, String message) {
        // Shows a confirm dialog holding an already built form; only "确定" sends it, on a
        // background thread chosen by type, and the result comes back through handler as
        // UPDATAPRICE or CONFIRMSEND.
        SelfDialog selfDialog = new SelfDialog(this);
        selfDialog.setMessage(message);
        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
            // A type matching neither case sends nothing, but the dialog is still dismissed below.
            switch (type){
                case CHANGEPRICE:
                    ThreadUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            ShowSuccessBean showSuccessBean = OrderJson.updatePirce(SMShopOrderBusinessDetailActivity.this,formBody);
                            Message message = handler.obtainMessage();
                            message.what = UPDATAPRICE;
                            message.obj = showSuccessBean;
                            handler.sendMessage(message);
                        }
                    });
                    break;
                case FAHUO:
                    ThreadUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            ShowSuccessBean showSuccessBean = OrderJson.confirmSendJson(SMShopOrderBusinessDetailActivity.this,formBody);
                            Message message = handler.obtainMessage();
                            message.what = CONFIRMSEND;
                            message.obj = showSuccessBean;
                            handler.sendMessage(message);
                        }
                    });
                    break;
            }
                // Dismissal happens right after the request is queued, without waiting for its
                // result.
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
     * Created once in initPopup and reused for every showing.
     */
    private PopupWindow popupWindow;
    View popupView;

    private final int CHANGEPRICE = 1;
    /**
     * Shared by the detail load and the price form: onCreate sets it from the Intent, showPop
     * replaces it with the loaded order's id, and the dismiss listener restores the Intent value.
     */
    String orderId = "";

    /**
     * Acts as a toggle: a showing popup is dismissed, a hidden one is shown at the bottom after
     * orderId is set to id, and the window behind is dimmed to 0.7 alpha.
     */
    public void showPop(String id) {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                orderId = id;
                popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
                popupWindow.setAnimationStyle(-1);
                backgroundAlpha(0.7f);
            }
        }
    }

    /**
     * Inflates the change-price layout once: delect closes the popup, commodity validates the
     * typed price and passes it to the confirm dialog, and dismissal resets the shared state.
     */
    private void initPopup() {
        popupWindow = new PopupWindow(this);
        popupView = LayoutInflater.from(this).inflate(R.layout.sm_pop_change_price, null);
        TextView delect = (TextView) popupView.findViewById(R.id.delect);
        final EditText editText = (EditText) popupView.findViewById(R.id.edit_text_price);
        LinearLayout commodity = (LinearLayout) popupView.findViewById(R.id.commodity);

        delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        commodity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = editText.getText().toString();
                // Only the empty string is rejected; the text is sent as typed, so "25.5" posts
                // amount=25.5 and the dialog asks to confirm 25.5元.
                if (!s.equals("")) {
                    FormBody formBody = new FormBody.Builder()
                            .add("amount", s)
                            .add("orderId", orderId)
                            .build();
                    initDialog(formBody, CHANGEPRICE,"确认该商品价格修改为"+editText.getText().toString()+"元？");
                } else {
                    Toast.makeText(SMShopOrderBusinessDetailActivity.this, "输入不能为空", Toast.LENGTH_SHORT).show();
                }

            }
        });
        popupWindow.setContentView(popupView);
        // Being focusable and outside-touchable, the popup can take keyboard input for the price
        // field and can be closed by a tap outside it; either way of closing runs the dismiss
        // listener.
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        // Spans the full screen width with a height that wraps its content.
        popupWindow.setWidth(ScreenUtils.getScreenW(this));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Runs on every dismissal, whether from delect, an outside tap, showPop's toggle or a
        // successful price update.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                orderId = getIntent().getStringExtra("orderId");
                editText.setText("");
            }
        });
    }

    /**
     * Dims or restores the whole activity window by changing its alpha attribute: 0.7 while the
     * popup shows, 1 after it closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
    /**
     * Posts the order's userId and businessId in a background call and hands the ContactBean to
     * handler under CONTACT, where a status of 1 opens the chat screen.
     */
    private void contactCustomer() {
        //toUserId:留言的对象id（卖家或买家） ：userId，sellerId
        //businessId:商铺id ：businessId
        FormBody formBody = new FormBody.Builder()
                .add("toUserId", data.getUserId())
                .add("businessId", data.getBusinessId())
                .build();
        // The form is built on the calling thread from data and captured by the runnable, so the
        // request keeps those values even if data is later replaced.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                ContactBean contactBean = StaticJson.contactCustomer(SMShopOrderBusinessDetailActivity.this,formBody);
                Message message = handler.obtainMessage();
                message.obj = contactBean;
                message.what = CONTACT;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 隐藏输入法
     */
    private void hideInput() {
        // Hides the keyboard only when some view holds focus; with no focused view nothing
        // happens.
        methodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusView = getCurrentFocus();
        if (focusView != null) {
            methodManager.hideSoftInputFromWindow(focusView
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Handles the return from SMBusinessRelationExpress, whichever of the two launches opened it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as the user backing out, is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE:
                    // A missing "success" extra counts as false, so no toast appears and no reload
                    // starts.
                    boolean success = data.getBooleanExtra("success", false);
                    if (success) {
                        Toast.makeText(this, "关联物流成功", Toast.LENGTH_SHORT).show();
                        dataThread();
                    }
                    break;
            }
        }
    }
}
