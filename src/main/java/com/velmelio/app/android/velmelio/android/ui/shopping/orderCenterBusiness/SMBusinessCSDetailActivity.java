package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.SelfDialog;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.SMContactCSActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderCSDetailBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.adapter.SMOrderCSImageGirdAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.adapter.SMShopBusinessCSProgressAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ContactBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShowSuccessBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.viewLogistics.ViewLogisticsActivity;

import java.util.Arrays;

import okhttp3.FormBody;

/**
 * The seller's view of one after-sale request of the shop (extra "afterServiceId"): the goods, the
 * refund asked and why, the photos and the progress. While it waits for the seller, the seller
 * accepts or refuses it; once the buyer has sent back the goods of a return, the seller sees the
 * shipment and confirms they arrived (the refund). The seller may always write to the buyer.
 */
public class SMBusinessCSDetailActivity extends SGUHBaseActivity implements View.OnClickListener {
    ImageView back;
    ImageView shopOrderImage;
    TextView shopOrderTitle;
    TextView shopOrderNowPrice;
    TextView shopOrderCounts;
    TextView shopCartTvType;
    TextView shopCartTvTypeDetail;
    TextView shopCartTvPrice;
    TextView csStatu;
    TextView csBecause;
    TextView csAsk;
    RelativeLayout csMemo;
    RecyclerView csGird;
    LinearLayout csPic;
    TextView shouhuoId;
    RecyclerView csProgressRecylerView;
    LinearLayout csProgress;
    TextView csOrderJujue;
    TextView csQuerenTongyi;
    LinearLayout csShenqing;
    TextView csOrderLianxi;
    LinearLayout lianxi;
    TextView csOrderWuliu;
    LinearLayout wuliu;
    TextView csQuerenShouhuo;
    LinearLayout shouhuo;
    LinearLayout tuikuan;
    LinearLayout business;
    LinearLayout user;

    private final int CSDETAILS = 1;
    private final int DONE = 2;
    private final int CONTACT = 3;
    private String afterServiceId;
    /** Null until the request has loaded; the buttons act on it. */
    OrderCSDetailBean.DataBean data;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_business_cs_detail);
        back = (ImageView) findViewById(R.id.back);
        shopOrderImage = (ImageView) findViewById(R.id.shop_order_image);
        shopOrderTitle = (TextView) findViewById(R.id.shop_order_title);
        shopOrderNowPrice = (TextView) findViewById(R.id.shop_order_now_price);
        shopOrderCounts = (TextView) findViewById(R.id.shop_order_counts);
        shopCartTvType = (TextView) findViewById(R.id.shop_cart_tv_type);
        shopCartTvTypeDetail = (TextView) findViewById(R.id.shop_cart_tv_type_detail);
        shopCartTvPrice = (TextView) findViewById(R.id.shop_cart_tv_price);
        csStatu = (TextView) findViewById(R.id.cs_statu);
        csBecause = (TextView) findViewById(R.id.cs_because);
        csAsk = (TextView) findViewById(R.id.cs_ask);
        csMemo = (RelativeLayout) findViewById(R.id.cs_memo);
        csGird = (RecyclerView) findViewById(R.id.cs_gird);
        csPic = (LinearLayout) findViewById(R.id.cs_pic);
        shouhuoId = (TextView) findViewById(R.id.shouhuo_id);
        csProgressRecylerView = (RecyclerView) findViewById(R.id.cs_progress_recyler_view);
        csProgress = (LinearLayout) findViewById(R.id.cs_progress);
        csOrderJujue = (TextView) findViewById(R.id.cs_order_jujue);
        csQuerenTongyi = (TextView) findViewById(R.id.cs_queren_tongyi);
        csShenqing = (LinearLayout) findViewById(R.id.cs_shenqing);
        csOrderLianxi = (TextView) findViewById(R.id.cs_order_lianxi);
        lianxi = (LinearLayout) findViewById(R.id.lianxi);
        csOrderWuliu = (TextView) findViewById(R.id.cs_order_wuliu);
        wuliu = (LinearLayout) findViewById(R.id.wuliu);
        csQuerenShouhuo = (TextView) findViewById(R.id.cs_queren_shouhuo);
        shouhuo = (LinearLayout) findViewById(R.id.shouhuo);
        tuikuan = (LinearLayout) findViewById(R.id.tuikuan);
        business = (LinearLayout) findViewById(R.id.business);
        user = (LinearLayout) findViewById(R.id.user);
        // The layout is shared with the buyer's SMUserCSDetailActivity: here the seller's bar shows.
        shopOrderNowPrice.setVisibility(View.GONE);
        shopOrderCounts.setVisibility(View.GONE);
        user.setVisibility(View.GONE);
        business.setVisibility(View.VISIBLE);
        lianxi.setVisibility(View.VISIBLE);
        tuikuan.setVisibility(View.GONE);
        csGird.setLayoutManager(new GridLayoutManager(this, 3));
        csProgressRecylerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        afterServiceId = getIntent().getStringExtra("afterServiceId");
        dataThread();
        back.setOnClickListener(this);
        csOrderJujue.setOnClickListener(this);
        csQuerenTongyi.setOnClickListener(this);
        csOrderLianxi.setOnClickListener(this);
        csOrderWuliu.setOnClickListener(this);
        csQuerenShouhuo.setOnClickListener(this);
    }

    private void dataThread() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                message.what = CSDETAILS;
                message.obj = OrderJson.OrderCSDetailJson(SMBusinessCSDetailActivity.this, afterServiceId);
                handler.sendMessage(message);
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CSDETAILS:
                    OrderCSDetailBean bean = (OrderCSDetailBean) msg.obj;
                    if (bean == null) {
                        return;
                    }
                    if (bean.getStatus() == 1) {
                        show(bean.getData());
                    } else {
                        Toast.makeText(SMBusinessCSDetailActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case DONE:
                    ShowSuccessBean done = (ShowSuccessBean) msg.obj;
                    if (done != null && done.getStatus() == 1) {
                        dataThread();
                    } else if (done != null) {
                        Toast.makeText(SMBusinessCSDetailActivity.this, done.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case CONTACT:
                    ContactBean contactBean = (ContactBean) msg.obj;
                    if (contactBean.getStatus() == 1) {
                        Intent intent = new Intent(SMBusinessCSDetailActivity.this, SMContactCSActivity.class);
                        intent.putExtra("userGroupInfoId", contactBean.getData().getId());
                        intent.putExtra("intoType", 2);
                        startActivity(intent);
                    } else {
                        Toast.makeText(SMBusinessCSDetailActivity.this, contactBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    private void show(OrderCSDetailBean.DataBean d) {
        data = d;
        shouhuoId.setText("编号：" + d.getOrderAfterServiceNumber());
        // Waiting for the seller: status 1 with no answer yet. A return whose goods are on their
        // way back (status 3) waits for the seller to confirm they arrived.
        csShenqing.setVisibility(d.getOrderAfterServiceStatus() == 1 && d.getAcceptResult() == null ? View.VISIBLE : View.GONE);
        wuliu.setVisibility(d.getShippingCode() != null ? View.VISIBLE : View.GONE);
        shouhuo.setVisibility(d.getOrderAfterServiceStatus() == 3 ? View.VISIBLE : View.GONE);
        if (d.getGoodsCover() != null) {
            Glide.with(this).load(Api.imageServer + d.getGoodsCover().split(",")[0] + "?w=320").into(shopOrderImage);
        }
        shopOrderTitle.setText(d.getGoodsName());
        shopCartTvType.setText(d.getServerType() == 1 ? "仅退款" : "退货退款");
        shopCartTvPrice.setText("¥" + d.getRefundAmount() / 100.0);
        csBecause.setText(d.getRefundReasonsName());
        csStatu.setText(d.getOrderStruts() == 0 ? "未收货" : "已收货");
        shopCartTvTypeDetail.setText(d.getOrderStruts() == 0 ? "(未收货)" : "(已收货)");
        if (d.getRefundMemo() != null) {
            csMemo.setVisibility(View.VISIBLE);
            csAsk.setText(d.getRefundMemo());
        } else {
            csMemo.setVisibility(View.GONE);
        }
        if (d.getUrl() == null) {
            csPic.setVisibility(View.GONE);
        } else {
            csGird.setAdapter(new SMOrderCSImageGirdAdapter(Arrays.asList(d.getUrl().split(",")), this));
        }
        csProgress.setVisibility(View.VISIBLE);
        csProgressRecylerView.setAdapter(new SMShopBusinessCSProgressAdapter(this, d.getProcessList()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
            return;
        }
        if (data == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.cs_queren_tongyi:
                confirm(data.getServerType() == 1 ? "同意后将退款给买家，确认同意？" : "确认同意买家退货？", 1);
                break;
            case R.id.cs_order_jujue:
                confirm("确认拒绝该售后申请？", 2);
                break;
            case R.id.cs_queren_shouhuo:
                confirm("确认已收到退货？确认后将退款给买家", 3);
                break;
            case R.id.cs_order_wuliu:
                Intent vl = new Intent(this, ViewLogisticsActivity.class);
                vl.putExtra("id", data.getId());
                vl.putExtra("type", 2);
                startActivity(vl);
                break;
            case R.id.cs_order_lianxi:
                final FormBody formBody = new FormBody.Builder()
                        .add("toUserId", data.getUserId())
                        .add("businessId", data.getBusinessId())
                        .build();
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        Message message = handler.obtainMessage();
                        message.what = CONTACT;
                        message.obj = StaticJson.contactCustomer(SMBusinessCSDetailActivity.this, formBody);
                        handler.sendMessage(message);
                    }
                });
                break;
        }
    }

    /** On "确定": 1 accepts the request, 2 refuses it, 3 confirms the returned goods arrived. */
    private void confirm(String message, final int action) {
        final FormBody formBody = new FormBody.Builder().add("afterServiceId", data.getId()).build();
        final SelfDialog selfDialog = new SelfDialog(this);
        selfDialog.setMessage(message);
        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        Message message = handler.obtainMessage();
                        message.what = DONE;
                        message.obj = action == 1 ? OrderJson.OrderCSConfirmApply(SMBusinessCSDetailActivity.this, formBody)
                                : action == 2 ? OrderJson.OrderCSRefuseApply(SMBusinessCSDetailActivity.this, formBody)
                                : OrderJson.OrderCSConfirmGoodsReceipt(SMBusinessCSDetailActivity.this, formBody);
                        handler.sendMessage(message);
                    }
                });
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
}
