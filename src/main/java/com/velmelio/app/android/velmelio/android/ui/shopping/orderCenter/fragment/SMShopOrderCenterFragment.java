/*
 * Shows one tab of the user's shop orders, loaded page by page as the list scrolls, and carries
 * out the order actions: pay, confirm receipt, remind delivery, cancel and delete. Almost every
 * request runs on ThreadUtil's background executor and posts its result to the single `handler`,
 * whose switch on `msg.what` updates the list or moves the payment flow forward on the main
 * thread. The wallet request is the exception: MainController answers through `onData`. Payment
 * runs in this order: `dataPayThread` stores orderId and price and opens the pay-type popup;
 * `commodityOnClick` loads the order detail; `orderPay` picks WeChat, Alipay or wallet; a server
 * check and a status poll then lead to the success page. These steps share `orderId`, `batchId`,
 * `orderDetail` and `orderMsgBean`, so each step depends on the ones before it having run.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseFragment;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgPayTypeSelectPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgWalletPassWordPayPop;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.AddressListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.NoResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.WeiXinPayDean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.JsonUitl;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy.model.OrderMsgBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.SelfDialog;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.adapter.SMShopOrderCenterAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderDetailBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.paySuccess.SMPaySuccessActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.AlipayGoodsPayBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.PaySuccess;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShowSuccessBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.android.ui.utilsview.DialogFacory;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * Implements both popup listeners. The pay-type choice arrives in `commodityOnClick`, and an
 * accepted wallet password arrives in `passwordTrueOnClick`.
 */
public class SMShopOrderCenterFragment extends BaseFragment implements SgPayTypeSelectPop.SgPaySelectListener, SgWalletPassWordPayPop.SgWalletPassWordListener {
    View view;
    /**
     * Page number sent with each list request, starting at 1. Every full reload resets it to 1,
     * and the ORDERLIST branch uses `p == 1` to decide whether to build a new adapter.
     */
    int p = 1;
    /**
     * Handler message codes. The dialog codes further down (QUXIAOORDER, SHOUHUO, KISSORDER) reuse
     * the values 1 to 3, but they are only used in `initDialog`'s own switch.
     */
    private final int ORDERLIST = 1;
    private final int WXORDERGOODSBUY = 2;
    private final int ORDERDETAIL = 3;
    private final int CONFIRMRECEIVING = 4;
    private final int ALIPAY = 5;
    private final int ALIPAYTRUE = 6;
    private final int WEIXINCHECK = 7;
    private final int REMIND = 8;
    private final int ORDERKISS = 9;
    private final int ORDERDELETE = 10;
    private final int PAYSTATUS = 11;
    /**
     * Set to false once a page comes back with fewer than 10 orders. The scroll listener then
     * stops calling `loadMore`, and every reload sets it back to true.
     */
    private Boolean haveMore = true;
    private LinearLayoutManager layoutManager;
    private String tab;
    @Bind(R.id.no_order)
    LinearLayout noOrder;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Tab index 0 to 4, chosen by `dataInit` and reused by every later reload and page load.
     */
    private int type = 0;
    /**
     * Holds all pages loaded so far. The adapter keeps this same list, so reloads clear it in
     * place and call `notifyDataSetChanged` rather than replacing it.
     */
    List<OrderListBean.DataBeanX> dataBean = new ArrayList<>();
    SMShopOrderCenterAdapter adapter;
    OrderDetailBean orderDetail;
    private AlertDialog dialog;
    OrederReceiver shoppingReceiver;
    /**
     * Every background result comes through this handler, so views are only touched here on the
     * looper thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ORDERLIST:
                    try {
                        // A null list means the request gave nothing back, and the else branch
                        // then shows the empty-state view.
                        List<OrderListBean.DataBeanX> dataBeanXes = (List<OrderListBean.DataBeanX>) msg.obj;
                        if (dataBeanXes != null && recyclerView != null) {
                            dataBean.addAll(dataBeanXes);
                            if (dataBean.size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                noOrder.setVisibility(View.GONE);
                                // Example: a page of 7 orders sets haveMore to false. A page of
                                // exactly 10 keeps it true, so one more request follows; if that
                                // request returns an empty list, the size check stops paging and
                                // the existing rows stay.
                                if (dataBeanXes.size() < 10) {
                                    haveMore = false;
                                }
                                // The first page builds the adapter over `dataBean`. Later pages
                                // only append to the shared list and notify.
                                if (p == 1) {
                                    adapter = new SMShopOrderCenterAdapter(getContext(), dataBean, SMShopOrderCenterFragment.this);
                                    recyclerView.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                noOrder.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (recyclerView != null) {
                                recyclerView.setVisibility(View.GONE);
                            }
                            noOrder.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // On status 1, `batchId` is stored and `orderMsgBean` is captured before WeChat
                // opens. The result comes back later through `OrederReceiver`, which polls status
                // with that `batchId`.
                case WXORDERGOODSBUY: {
                    WeiXinPayDean weiXinPayDean = (WeiXinPayDean) msg.obj;
                    WeiXinPayDean.DataBean wxData = weiXinPayDean.getData();
                    if (weiXinPayDean.getStatus() == 1) {
                        batchId = wxData.getBatchId();
                        orderMsgBean = orderMsg();
                        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                        api.registerApp("YOUR_WECHAT_APP_ID");
                        PayReq payReq = new PayReq();
                        payReq.appId = "YOUR_WECHAT_APP_ID";
                        payReq.partnerId = wxData.getPartnerid();
                        payReq.prepayId = wxData.getPrepayid();
                        payReq.packageValue = wxData.getPackageX();
                        payReq.nonceStr = wxData.getNoncestr();
                        // PayReq expects the timestamp as a string, while the server bean holds it
                        // as a number.
                        payReq.timeStamp = String.valueOf(wxData.getTimestamp());
                        payReq.sign = wxData.getSign();
                        api.sendReq(payReq);
                    } else {
                        // Closes the progress dialog that `wxPya` opened, because a failed prepay
                        // never reaches the receiver that would normally close it.
                        if (runDialog != null && runDialog.isShowing()) {
                            runDialog.dismiss();
                        }
                        Toast.makeText(getContext(), weiXinPayDean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Stores the detail so `orderMsg` can read the receiver's address, then continues
                // to payment only if `dataPayThread` has set an orderId. A status other than 1
                // ends the flow with no message.
                case ORDERDETAIL:
                    OrderDetailBean orderDetailBean = (OrderDetailBean) msg.obj;
                    if (orderDetailBean.getStatus() == 1) {
                        orderDetail = orderDetailBean;
                        if (!orderId.equals("")) {
                            orderPay();
                        }
                    }
                    break;
                case CONFIRMRECEIVING:
                    ShowSuccessBean showSuccessBean = (ShowSuccessBean) msg.obj;
                    // Same reset as `reflashData`: back to page 1, clear the list, notify, and
                    // reload the current tab so the order shows its new state.
                    if (showSuccessBean.getStatus() == 1) {
                        p = 1;
                        haveMore = true;
                        dataBean.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        orderListData(type);
                        Toast.makeText(getContext(), "确认收货成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), showSuccessBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                // `payV2` blocks while Alipay's own screen is showing, so it runs on a separate
                // thread. Its result map comes back as ALIPAYTRUE. `batchId` is captured first for
                // the status poll that follows.
                case ALIPAY:
                    try {
                        AlipayGoodsPayBean alipayGoodsPayBean = (AlipayGoodsPayBean) msg.obj;
                        if (alipayGoodsPayBean.getStatus() == 1) {
                            AlipayGoodsPayBean.DataBean dataAlipay = alipayGoodsPayBean.getData();
                            batchId = dataAlipay.getBatchId();
                            orderMsgBean = orderMsg();
                            Log.e("shopping", "handleMessage: " + orderMsgBean.getBatchId());
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(getActivity());
                                    Map<String, String> result = alipay.payV2(dataAlipay.getPayUrl(), true);
                                    Message msg = new Message();
                                    msg.what = ALIPAYTRUE;
                                    msg.obj = result;
                                    handler.sendMessage(msg);
                                }
                            };
                            new Thread(payRunnable).start();
                        } else {
                            Toast.makeText(getContext(), alipayGoodsPayBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case ALIPAYTRUE:
                    try {
                        Map<String, String> result = (Map<String, String>) msg.obj;
                        Log.e("shopping", "handleMessage: " + result.get("resultStatus"));
                        // Only the resultStatus "9000" leads to the success toast and the server
                        // check. Any other status shows Alipay's `memo` text and stops.
                        if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                            Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                            wxCheck();
                        } else {
                            if (TextUtils.equals(result.get("resultStatus"), "8000")) {
                                Toast.makeText(getContext(), result.get("memo"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), result.get("memo"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // A server check that passes leads to the payment status poll by batchId. A check
                // that fails shows the server message and returns to the home tab activity.
                case WEIXINCHECK:
                    try {
                        NoResultBean obj = (NoResultBean) msg.obj;
                        if (obj.getStatus() == 1) {
                            payStatusThread();
                        } else {
                            Toast.makeText(getContext(), obj.getMessage(), Toast.LENGTH_SHORT).show();
                            goHomePager();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case REMIND:
                    // Reminding the seller to ship, deleting and cancelling each end, on success,
                    // with the same full reload as confirming receipt.
                    ShowSuccessBean remindBean = (ShowSuccessBean) msg.obj;
                    if (remindBean.getStatus() == 1) {
                        p = 1;
                        haveMore = true;
                        dataBean.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        orderListData(type);
                        Toast.makeText(getContext(), "提醒发货成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), remindBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case ORDERKISS:
                    ShowSuccessBean delBean = (ShowSuccessBean) msg.obj;
                    if (delBean.getStatus() == 1) {
                        p = 1;
                        haveMore = true;
                        dataBean.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        orderListData(type);
                        Toast.makeText(getContext(), "刪除订单成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), delBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case ORDERDELETE:
                    ShowSuccessBean deleteBean = (ShowSuccessBean) msg.obj;
                    if (deleteBean.getStatus() == 1) {
                        p = 1;
                        haveMore = true;
                        dataBean.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        orderListData(type);
                        Toast.makeText(getContext(), "取消订单成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), deleteBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Final step of every pay path: status 1 opens the success page with the
                // `orderMsgBean` captured when the payment started.
                case PAYSTATUS:
                    Log.e("shopping", "handleMessage: " + batchId);
                    PaySuccess payStatus = (PaySuccess) msg.obj;
                    Log.e("shopping", "handleMessage: " + payStatus.getStatus());
                    if (payStatus.getStatus() == 1) {
                        goSuccessPage();
                    } else {
                        Toast.makeText(getContext(), payStatus.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

        }
    };

    /**
     * Runs after Alipay reports success and after the wallet password is accepted. The server's
     * answer arrives as WEIXINCHECK.
     */
    private void wxCheck() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                NoResultBean aBoolean = JsonUitl.weiXinCheck(getContext());
                Message message = handler.obtainMessage();
                message.obj = aBoolean;
                message.what = WEIXINCHECK;
                handler.sendMessage(message);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built, bound and gets its receiver only when none exists. `onDestroyView`
        // clears `view` and unregisters the receiver, so each new view binds and registers exactly
        // once.
        if (view == null) {
            view = inflater.inflate(R.layout.sm_recyler_view, container, false);
            ButterKnife.bind(this, view);
            registerReceiveInit();
        }
        // Requires a "tab" argument. Without it, `dataInit` calls `equals` on null.
        tab = getArguments().getString("tab");
        // Resets paging before `dataInit` starts the first request, so a recreated view starts
        // again from page 1.
        p = 1;
        dataBean.clear();
        dataInit();
        // The pay popup and the progress dialog are built again for every view, against the
        // current context.
        payTypeSelectPop = new SgPayTypeSelectPop(getContext(), 52);
        payTypeSelectPop.setSgPaySelectListener(this);
        payTypeSelectPop.initPopup();
        runDialog = DialogFacory.getInstance().createRunDialog(getContext(), "正在提交。。");
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The listener's `currentPage` is ignored. Paging uses this fragment's own `p` and
        // `haveMore`.
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                if (haveMore) {
                    loadMore();
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Increments `p` before the request. The background runnable reads `p` when it runs, so it
     * asks for the new page.
     */
    private void loadMore() {
        p++;
        orderListData(type);
    }

    /**
     * Finds the tab's index by matching its title against the `sm_order_center` string array, then
     * loads that index. A title that matches none leaves type at 0 and loads nothing.
     */
    private void dataInit() {
        String[] stringArray = getResources().getStringArray(R.array.sm_order_center);
        if (tab.equals(stringArray[0])) {
            type = 0;
            orderListData(0);
        } else if (tab.equals(stringArray[1])) {
            type = 1;
            orderListData(1);
        } else if (tab.equals(stringArray[2])) {
            type = 2;
            orderListData(2);
        } else if (tab.equals(stringArray[3])) {
            type = 3;
            orderListData(3);
        } else if (tab.equals(stringArray[4])) {
            type = 4;
            orderListData(4);
        }
    }

    /**
     * The `type` parameter shadows the field. `p` is read inside the runnable, not captured when
     * the task is queued.
     */
    private void orderListData(int type) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                List<OrderListBean.DataBeanX> dataBeanXes = OrderJson.OrderListJson(getContext(), type, false, null, p);
                Message message = handler.obtainMessage();
                message.what = ORDERLIST;
                message.obj = dataBeanXes;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Needs `batchId` from an earlier pay step; every pay path sets it before this poll runs.
     */
    private void payStatusThread() {
        Log.e("shopping", "payStatusThread: " + batchId);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                PaySuccess showSuccessBean = StaticJson.payStatus(getActivity(), batchId);
                Message message = handler.obtainMessage();
                message.what = PAYSTATUS;
                message.obj = showSuccessBean;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Public full reload of the given tab index, with the same reset the handler performs after an
     * order action.
     */
    public void reflashData(int type) {
        p = 1;
        dataBean.clear();
        haveMore = true;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        orderListData(type);
    }

    /**
     * payType 2 pays by WeChat, 1 by Alipay and 0 by wallet; the wallet reply returns through
     * `onData`. Any other value does nothing.
     */
    public void orderPay() {
        if (payType == 2) {
            wxPya();
        } else if (payType == 1) {
            apayPya();
        }else if (payType == 0) {
            MainController.getInstance().addOrderPay(this,52,orderId,null,null);
        }
    }

    /**
     * Shows the progress dialog. It is closed either by the failure branch of WXORDERGOODSBUY or
     * by the receiver once WeChat broadcasts its result.
     */
    private void wxPya() {
        runDialog.show();
        FormBody formBodyPay = new FormBody.Builder().add("orderId", orderId).add("type", "1").build();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                WeiXinPayDean weiXinPayDean = OrderJson.wxOrderGoodsBuy(getContext(), formBodyPay);
                Message message = handler.obtainMessage();
                message.obj = weiXinPayDean;
                message.what = WXORDERGOODSBUY;
                handler.sendMessage(message);
            }
        });
    }

    private void apayPya() {
        FormBody formBodyPay = new FormBody.Builder().add("orderId", orderId).build();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                AlipayGoodsPayBean alipayGoodsPayBean = OrderJson.alipayOrderGoodsPayBean(getContext(), formBodyPay);
                Message message = handler.obtainMessage();
                message.obj = alipayGoodsPayBean;
                message.what = ALIPAY;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Asks for confirmation and sends the request only on "yes". `type` must be one of
     * QUXIAOORDER, SHOUHUO or KISSORDER; any other value just closes the dialog. Each request
     * answers through its own handler code.
     */
    public void initDialog(final FormBody formBody, final int type, String message) {
        final SelfDialog selfDialog = new SelfDialog(getContext());
        selfDialog.setMessage(message);
        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                switch (type) {
                    case QUXIAOORDER:
                        ThreadUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                ShowSuccessBean showSuccessBean = OrderJson.OrderDelete(getContext(), formBody);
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
                                ShowSuccessBean showSuccessBean = OrderJson.confirmReceivingBean(getContext(), formBody);
                                Message message = handler.obtainMessage();
                                message.what = CONFIRMRECEIVING;
                                message.obj = showSuccessBean;
                                handler.sendMessage(message);
                            }
                        });
                        break;
                    case KISSORDER:
                        ThreadUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                ShowSuccessBean successBean = OrderJson.orderDel(getContext(), formBody);
                                Message message = handler.obtainMessage();
                                message.what = ORDERKISS;
                                message.obj = successBean;
                                handler.sendMessage(message);
                            }
                        });
                        break;
                }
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
     * Wraps the order id in a form body and asks the user to confirm receipt before sending it.
     */
    public void dataShouHuoThread(String orderId) {
        FormBody formBodyPay = new FormBody.Builder().add("orderId", orderId).build();
        initDialog(formBodyPay, SHOUHUO, "确认商品已收货？");
    }

    /**
     * Wraps the id and asks the user to confirm cancelling the order. The reply comes back as
     * ORDERDELETE.
     */
    public void dataDelete(String id) {
        FormBody formBody = new FormBody.Builder().add("orderId", id).build();
        initDialog(formBody, QUXIAOORDER, "确认取消订单？");
    }

    /**
     * Wraps the id and asks the user to confirm deleting the order. The reply comes back as
     * ORDERKISS.
     */
    public void dataKiss(String id) {
        FormBody formBodyPay = new FormBody.Builder().add("orderId", id).build();
        initDialog(formBodyPay, KISSORDER, "确认删除订单？");
    }

    /**
     * Wallet path reply to `addOrderPay`. Status 1 gives the batchId, captures `orderMsgBean` and
     * opens the password popup. An accepted password then goes on to `passwordTrueOnClick`.
     */
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        if (flag == HttpConfig.addOrderPay.getType()) {
            SuccessResultBean resultBean= (SuccessResultBean) result;
            if(resultBean.getStatus()==1){
                batchId = resultBean.getData();
                orderMsgBean = orderMsg();
                sgWalletPassWordPayPop = new SgWalletPassWordPayPop(getActivity(), 7, resultBean.getData());
                sgWalletPassWordPayPop.setSgWalletPassWordListener(this);
                sgWalletPassWordPayPop.initPopup();
                sgWalletPassWordPayPop.tab1OnClick();
            }else{
                Toast.makeText(getContext(), resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Stores the chosen pay type, then loads the order detail first. The ORDERDETAIL branch needs
     * it for the address in `orderMsg`, and only after that does it call `orderPay`.
     */
    @Override
    public void commodityOnClick(int payType) {
        this.payType = payType;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                OrderDetailBean orderDetailBean = OrderJson.OrderDetailJson(getContext(), orderId);
                Message message = handler.obtainMessage();
                message.what = ORDERDETAIL;
                message.obj = orderDetailBean;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public void popIsDismiss() {
    }

    @Override
    public void passwordTrueOnClick() {
        wxCheck();
    }

    /**
     * Broadcasts reach every registered instance. `isVisivle` limits handling to the instance the
     * user is currently seeing.
     */
    public class OrederReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e("test", "onReceiveOR: " + action);
            if (isVisivle) {
                // "weixinpay" leads to the status poll by batchId. "deleteweixinpay" closes the
                // dialog and returns home. The filter lets only these two actions through, so
                // `action` is never null here.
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
    }

    private SgPayTypeSelectPop payTypeSelectPop;
    String orderId = "";
    double price = 0;
    Boolean isVisivle = false;

    /**
     * Records visibility only. This flag is the sole input for the receiver's check.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            isVisivle = true;
        } else {
            isVisivle = false;
        }
    }

    /**
     * 跳转首页
     */
    public void goHomePager() {
        Intent goHomePager = new Intent(getContext(), MainTabActivity.class);
        startActivity(goHomePager);
    }

    /**
     * 跳转支付成功页面
     */
    public void goSuccessPage() {
        // Sends the payment summary under the key "paySuccess" for the success activity to read.
        Intent goSuccessPager = new Intent(getContext(), SMPaySuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("paySuccess", orderMsgBean);
        goSuccessPager.putExtras(bundle);
        startActivity(goSuccessPager);
    }

    /**
     * Registered on the host activity and unregistered in `onDestroyView` through `getContext()`,
     * which is that same activity.
     */
    private void registerReceiveInit() {
        shoppingReceiver = new OrederReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("weixinpay");
        filter.addAction("deleteweixinpay");
        getActivity().registerReceiver(shoppingReceiver, filter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getContext().unregisterReceiver(shoppingReceiver);
        ButterKnife.unbind(this);
        view = null;
    }

    private OrderMsgBean orderMsgBean;

    /** What the success page shows of this payment: the loaded order's receiver, price and batchId. */
    private OrderMsgBean orderMsg() {
        // Precondition: the ORDERDETAIL branch must have stored `orderDetail`. Every pay path
        // loads the detail before it reaches this call.
        OrderDetailBean.DataBeanX data = orderDetail.getData();
        AddressListBean.DataBean address = new AddressListBean.DataBean(data.getDeliveryUserName(), data.getProvince(), data.getCity(), data.getMobile(), data.getDeliveryAddress());
        return new OrderMsgBean(address, price, batchId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the payment summary, so the success page still has it if the fragment is recreated
        // while the payment app is in front.
        outState.putSerializable("data", orderMsgBean);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        assert savedInstanceState != null;
        // Restores the summary only when no newer one has been captured since.
        if (orderMsgBean == null && savedInstanceState != null && savedInstanceState.getSerializable("data") != null) {
            orderMsgBean = (OrderMsgBean) savedInstanceState.getSerializable("data");
            Log.e("shopping", "onViewStateRestored: " + orderMsgBean.getBatchId());
        }
    }

    /**
     * Set by `commodityOnClick` and read by `orderPay`; stays 0, meaning wallet, until a choice is
     * made.
     */
    private int payType = 0;
    private final int SHOUHUO = 2;
    private final int KISSORDER = 3;
    private final int QUXIAOORDER = 1;
    private SgWalletPassWordPayPop sgWalletPassWordPayPop;
    private String batchId;
    private Dialog runDialog;

    /**
     * Starts payment: stores the order and price, then opens the pay-type popup. Example: price
     * 1999 shows "¥19.99", since the price is divided by 100 as a double.
     */
    public void dataPayThread(String orderId, double price) {
        this.price = price;
        this.orderId = orderId;
        payTypeSelectPop.setPrice("¥" + price / 100);
        payTypeSelectPop.tab1OnClick();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * 提醒发货
     */
    public void dataFahuoThread(String id) {
        FormBody formBodyPay = new FormBody.Builder().add("orderId", id).build();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                ShowSuccessBean showSuccessBean = OrderJson.remindDelivery(getContext(), formBodyPay);
                Message message = handler.obtainMessage();
                message.what = REMIND;
                message.obj = showSuccessBean;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 设置窗口背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        getActivity().getWindow().setAttributes(lp);
    }
}
