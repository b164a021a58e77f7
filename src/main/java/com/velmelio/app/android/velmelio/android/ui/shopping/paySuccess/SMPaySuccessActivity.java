/*
 * Shows the paid order's total and delivery address, then fills a sideways list of suggested goods
 * that the user can page through. onCreate reads an OrderMsgBean from the launching intent, writes
 * its price and address into the bound views, and starts the first fetch for the order's batch id.
 * Each fetch runs through ThreadUtil.execute and hands its list to handler, which installs a new
 * adapter on the main thread. page is shared between the change listener, which advances it, and
 * handler, which resets it. Two buttons open the main tabs or the order center.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.paySuccess;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.model.AddressListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy.model.OrderMsgBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.adapter.SMCommdityLikeGrid;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.SMShopOrderCenterActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.GoodsListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;

import java.util.List;

/**
 * 支付成功界面
 */
public class SMPaySuccessActivity extends SGUHBaseActivity implements View.OnClickListener{
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.shop_pay_success_jixu)
    TextView shopPaySuccessJixu;
    @Bind(R.id.shop_pay_success_chakan)
    TextView shopPaySuccessChakan;
    @Bind(R.id.shop_pay_success_price)
    TextView shopPaySuccessPrice;
    @Bind(R.id.shop_pay_success_name)
    TextView shopPaySuccessName;
    @Bind(R.id.shop_pay_success_phone)
    TextView shopPaySuccessPhone;
    @Bind(R.id.shop_pay_success_address)
    TextView shopPaySuccessAddress;
    @Bind(R.id.shop_confirm_true_address)
    LinearLayout shopConfirmTrueAddress;
    @Bind(R.id.shop_pay_success_change_like)
    LinearLayout shopPaySuccessChangeLike;
    @Bind(R.id.shop_pay_success_recycler_view)
    RecyclerView shopPaySuccessRecyclerView;
    /**
     * Replaced by a new adapter each time a page of suggestions arrives, so only the latest page
     * is on screen.
     */
    private SMCommdityLikeGrid orderLikeGrid;
    /**
     * message.what tag that routes fetch results to the GOODSLIKE case in handler.
     */
    private final int  GOODSLIKE = 7;
    /**
     * Set once in onCreate from the "paySuccess" extra; when it is null no suggestions load and
     * the change button returns at once.
     */
    OrderMsgBean orderMsgBean;
    /**
     * Suggestion page number; the change button increments it, and handler sets it to 0 after a
     * short page so the next tap wraps back to page 1.
     */
    int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_pay_success);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // getExtras() returns null when the intent carries no extras, so this screen must be
        // started with a Bundle holding the "paySuccess" Serializable.
        orderMsgBean = (OrderMsgBean) intent.getExtras().getSerializable("paySuccess");

        // The suggestions scroll sideways; the RecyclerView needs this layout manager to lay out
        // any adapter set later.
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        shopPaySuccessRecyclerView.setLayoutManager(layout);

        if (orderMsgBean != null){
            AddressListBean.DataBean addressModel = orderMsgBean.getAddressModel();
            // Dividing by 100.0 forces floating-point division: a price of 1990 becomes 19.9 and
            // is shown as "¥19.9", with no trailing zero.
            double price = orderMsgBean.getPrice() / 100.0;
            shopPaySuccessPrice.setText("¥"+price);
            // addressModel is used without a null check, so the order bean must carry an address.
            shopPaySuccessName.setText("收货人：" + addressModel.getName());
            shopPaySuccessPhone.setText("联系电话："+addressModel.getMobile());
            shopPaySuccessAddress.setText("收货地址："+ addressModel.getProvinceName() + addressModel.getCityName() + addressModel.getAddress());

            page = 1;
            // The batch id of the paid order is passed as the typeId that selects the suggestions.
            goodsLikeListData(orderMsgBean.getBatchId(), page);
        }


        shopPaySuccessJixu.setOnClickListener(this);
        shopPaySuccessChakan.setOnClickListener(this);
        shopPaySuccessChangeLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderMsgBean == null) {
                    return;
                }
                // Example: page 2 returns 6 items, handler sets page to 0, and this tap fetches
                // page 1 again.
                page ++;
                goodsLikeListData(orderMsgBean.getBatchId(), page);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }


    /**
     *       猜你喜欢商品
     */
    private void goodsLikeListData(final String typeId, final int page) {
        // typeId and page are final copies taken at call time, so the Runnable uses those values
        // even if the page field changes before it runs.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The result list travels in message.obj; handler ignores it when it is null.
                List<GoodsListBean.DataBean> dataBeen = StaticJson.OrderLikeListJson(SMPaySuccessActivity.this,typeId,page);
                Message message = handler.obtainMessage();
                message.obj = dataBeen;
                message.what = GOODSLIKE;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Built during field initialisation on the main thread, so handleMessage runs on the main
     * thread and may touch views; as an anonymous inner class it holds a reference to the
     * activity.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GOODSLIKE:
                    List<GoodsListBean.DataBean> goodsLikeBean = (List<GoodsListBean.DataBean>) msg.obj;
                    if (goodsLikeBean != null) {
                        // Fewer than 10 items counts as the last page: page goes to 0 so the next
                        // change tap asks for page 1. A short or empty list is still shown.
                        if (goodsLikeBean.size() < 10){
                            page = 0;
                        }
                        // A fresh adapter replaces the old one, so each page replaces the list
                        // instead of adding to it.
                        orderLikeGrid = new SMCommdityLikeGrid(SMPaySuccessActivity.this, goodsLikeBean);
                        shopPaySuccessRecyclerView.setAdapter(orderLikeGrid);
                    }
                    break;

            }
        }
    };
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_pay_success_jixu://继续购物
                // Opens the main tabs with the extra "goSHP"; this activity is not finished, so it
                // stays on the back stack.
                Intent intentHP = new Intent(this, MainTabActivity.class);
                intentHP.putExtra("goSHP", "goSHP");
                startActivity(intentHP);
                break;
            case R.id.shop_pay_success_chakan://查看订单
                // Opens the order center with the extra "goOC"; this screen also stays on the back
                // stack.
                Intent intentOC = new Intent(this, SMShopOrderCenterActivity.class);
                intentOC.putExtra("goOC", "goOC");
                startActivity(intentOC);
                break;
            default:
                break;
        }
    }
}
