/*
 * Shows orders as RecyclerView rows, one per order, each with its shop name, item total, paid
 * amount, a nested list of the order's goods and an action panel chosen from the order, payment,
 * shipping and assessment status fields. onBindViewHolder fills a recycled ViewHolder and attaches
 * click listeners. These either start activities with the order id or pass the order id to
 * SMShopOrderCenterFragment. Contacting the business runs a request on a ThreadUtil worker and
 * hands the result to the main thread through the shared handler, which then opens
 * SMContactCSActivity or shows the server's message.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.SMContactCSActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.SMShopGoodsAssessActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.SMShopOrderCenterActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.SMShopOrderDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.fragment.SMShopOrderCenterFragment;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ContactBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.viewLogistics.ViewLogisticsActivity;

import java.util.List;

import okhttp3.FormBody;

public class SMShopOrderCenterAdapter extends RecyclerView.Adapter<SMShopOrderCenterAdapter.ViewHolder> {
    /**
     * Used for inflation, toasts and starting activities. The assess button casts it to
     * SMShopOrderCenterActivity, so it must be that activity whenever that button is tapped.
     */
    Context context;
    List<OrderListBean.DataBeanX> data;
    /**
     * Receives the pay, delete, dataKiss, remind and confirm-receipt actions; the adapter passes
     * it only the order id (plus an amount for pay).
     */
    SMShopOrderCenterFragment fragment;
    private int currentPosition = -1;

    /**
     * Keeps the given list reference, not a copy, so items added or removed through it show up in
     * getItemCount once the adapter is notified.
     */
    public SMShopOrderCenterAdapter(Context context, List<OrderListBean.DataBeanX> data, SMShopOrderCenterFragment fragment) {
        this.context = context;
        this.data = data;
        this.fragment = fragment;
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; passing parent still
     * gives the row layout params that fit that parent.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_order, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Rebuilds every part of the row, since the holder may still show an earlier order. The
     * listeners are replaced as well. Each one captures the final dataBeanX, so a click acts on
     * the order bound last, not on a position that may since have shifted.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OrderListBean.DataBeanX dataBeanX = data.get(position);
        holder.shopCartShopName.setText(dataBeanX.getBusinessName());
        currentPosition = position;

        //设置购物车产品价格和数量
        int count = 0;
        // Sums buyCount over the order's goods; for two goods bought 2 and 3 times, the label
        // shows a total of 5.
        for (int i = 0; i < dataBeanX.getData().size(); i++) {
            OrderListBean.DataBeanX.DataBean dataBean = dataBeanX.getData().get(i);
            count += dataBean.getBuyCount();
        }
        holder.shopCartShopCounts.setText("共" + count + "件商品  实付：");
        double price = 0.00;
        for (int i = 0; i < dataBeanX.getData().size(); i++) {
            OrderListBean.DataBeanX.DataBean dataBean = dataBeanX.getData().get(i);
            price += dataBean.getDiscountPrice();
        }
        // The amount is cast to double and then divided by 100, with no fixed decimal format. So
        // 12345 shows as ¥123.45 and 1000 as ¥10.0.
        holder.shopCartShopPrice.setText("¥" + (double) dataBeanX.getPayAmount() / 100);
        // The shipping price uses the same conversion and is shown in parentheses after the paid
        // amount.
        holder.shopCartShopShip.setText(" (含运费¥" + (double) dataBeanX.getShipPirce() / 100 + ")");
        // With vertical scrolling turned off, the nested goods list cannot scroll on its own
        // inside the row, so vertical drags move the outer order list.
        holder.shopCartItemRecylerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new item adapter on each bind ties the nested list to this order's goods instead of
        // the goods of the order the holder showed before.
        SMShopOrderCenterItemAdapter itemAdapter = new SMShopOrderCenterItemAdapter(context, dataBeanX);
        holder.shopCartItemRecylerView.setAdapter(itemAdapter);

        // Every branch below that sets a status label also shows exactly one of the five panels
        // (Pay, Fahuo, ShLl, Ask, Kiss) and hides the other four. This matters because a recycled
        // holder keeps whatever visibility its previous order left. Example: orderStatus 1,
        // payStatus 2 and shippingStatus 2 show only ShLl.
        if (dataBeanX.getOrderStatus() == 1) {
            //判断是待付款还是待发货
            if (dataBeanX.getPayStatus() == 1) {
                holder.shopCartShopDetail.setText("待付款");
                holder.shopOrderPay.setVisibility(View.VISIBLE);
                holder.shopOrderFahuo.setVisibility(View.GONE);
                holder.shopOrderShLl.setVisibility(View.GONE);
                holder.shopOrderAsk.setVisibility(View.GONE);
                holder.shopOrderKiss.setVisibility(View.GONE);
            } else if (dataBeanX.getPayStatus() == 2) {
                //判断是待发货还是已发货或者是待收货
                if (dataBeanX.getShippingStatus() == 1) {
                    holder.shopCartShopDetail.setText("待发货");
                    holder.shopOrderPay.setVisibility(View.GONE);
                    holder.shopOrderFahuo.setVisibility(View.VISIBLE);
                    if(dataBeanX.isIsRemind()){
                        holder.shopOrderFahuoTv.setText("提醒发货");
                    }else{
                        holder.shopOrderFahuoTv.setText("提醒发货");
                    }
                    holder.shopOrderShLl.setVisibility(View.GONE);
                    holder.shopOrderAsk.setVisibility(View.GONE);
                    holder.shopOrderKiss.setVisibility(View.GONE);
                } else if (dataBeanX.getShippingStatus() == 2) {
                    holder.shopCartShopDetail.setText("待收货");
                    holder.shopOrderPay.setVisibility(View.GONE);
                    holder.shopOrderFahuo.setVisibility(View.GONE);
                    holder.shopOrderShLl.setVisibility(View.VISIBLE);
                    // The logistics button inside ShLl is shown only when the order has a shipping
                    // name; a null name hides it.
                    if (dataBeanX.getShippingName() == null) {
                        holder.shopOrderWuliu.setVisibility(View.GONE);
                    } else {
                        holder.shopOrderWuliu.setVisibility(View.VISIBLE);
                    }
                    holder.shopOrderAsk.setVisibility(View.GONE);
                    holder.shopOrderKiss.setVisibility(View.GONE);
                }

            }
        } else if (dataBeanX.getOrderStatus() == 2) {
            //判断是待评价还是完成
            List<OrderListBean.DataBeanX.DataBean> dataItem = dataBeanX.getData();
            // Becomes true if any one of the order's goods has isAssess equal to 1. Goods with
            // values 0, 1, 0 give the assess panel; the completed label appears only when no item
            // equals 1.
            boolean isAssess = false;
            for (int t = 0; t < dataItem.size(); t++) {
                if (dataItem.get(t).getIsAssess() == 1) {
                    isAssess = true;
                }
            }
            if (isAssess) {
                holder.shopCartShopDetail.setText("待评价");
                holder.shopOrderPay.setVisibility(View.GONE);
                holder.shopOrderFahuo.setVisibility(View.GONE);
                holder.shopOrderShLl.setVisibility(View.GONE);
                holder.shopOrderAsk.setVisibility(View.VISIBLE);
                holder.shopOrderKiss.setVisibility(View.GONE);
            } else {
                holder.shopCartShopDetail.setText("已完成");
                holder.shopOrderPay.setVisibility(View.GONE);
                holder.shopOrderFahuo.setVisibility(View.GONE);
                holder.shopOrderShLl.setVisibility(View.GONE);
                holder.shopOrderAsk.setVisibility(View.GONE);
                holder.shopOrderKiss.setVisibility(View.VISIBLE);
                if (dataBeanX.getShippingName() == null) {
                    holder.shopOrderKissWuliu.setVisibility(View.GONE);
                } else {
                    holder.shopOrderKissWuliu.setVisibility(View.VISIBLE);
                }
            }
        } else if (dataBeanX.getOrderStatus() == 3) {
            // Cancelled and failed orders reuse the Kiss panel of completed orders, with the same
            // shipping-name rule for its logistics button.
            holder.shopCartShopDetail.setText("已取消");
            holder.shopOrderPay.setVisibility(View.GONE);
            holder.shopOrderFahuo.setVisibility(View.GONE);
            holder.shopOrderShLl.setVisibility(View.GONE);
            holder.shopOrderAsk.setVisibility(View.GONE);
            holder.shopOrderKiss.setVisibility(View.VISIBLE);
            if (dataBeanX.getShippingName() == null) {
                holder.shopOrderKissWuliu.setVisibility(View.GONE);
            } else {
                holder.shopOrderKissWuliu.setVisibility(View.VISIBLE);
            }
        } else if (dataBeanX.getOrderStatus() == 4) {
            holder.shopCartShopDetail.setText("交易失败");
            holder.shopOrderPay.setVisibility(View.GONE);
            holder.shopOrderFahuo.setVisibility(View.GONE);
            holder.shopOrderShLl.setVisibility(View.GONE);
            holder.shopOrderAsk.setVisibility(View.GONE);
            holder.shopOrderKiss.setVisibility(View.VISIBLE);
            if (dataBeanX.getShippingName() == null) {
                holder.shopOrderKissWuliu.setVisibility(View.GONE);
            } else {
                holder.shopOrderKissWuliu.setVisibility(View.VISIBLE);
            }
        }

        //列表点击监听
        holder.shopOrderItem.setOnClickListener(new View.OnClickListener() {
            // Tapping the row, or the nested goods list below, opens SMShopOrderDetailActivity
            // with the order id under the key orderId.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SMShopOrderDetailActivity.class);
                intent.putExtra("orderId", dataBeanX.getId());
                context.startActivity(intent);
            }
        });
        holder.shopCartItemRecylerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SMShopOrderDetailActivity.class);
                intent.putExtra("orderId", dataBeanX.getId());
                context.startActivity(intent);
            }
        });

        //点击事件
        //待付款
        //立即付款
        holder.shopOrderPayTv.setOnClickListener(new View.OnClickListener() {
            // Passes the order id and getOrderAmount to the fragment; the price label above shows
            // getPayAmount instead.
            @Override
            public void onClick(View v) {
                fragment.dataPayThread(dataBeanX.getId(),dataBeanX.getOrderAmount());
            }
        });
        //删除订单
        holder.shopOrderPayDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.dataDelete(dataBeanX.getId());
            }
        });
        //已完成
        //重新下单
        holder.shopOrderKissOrder.setOnClickListener(new View.OnClickListener() {
            // This button and the Ask panel's Kiss button both call fragment.dataKiss with the
            // same order id.
            @Override
            public void onClick(View v) {
                fragment.dataKiss(dataBeanX.getId());

            }
        });
        //待评价
        holder.shopOrderAskKiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.dataKiss(dataBeanX.getId());
            }
        });

        //提醒发货
        holder.shopOrderFahuoTv.setOnClickListener(new View.OnClickListener() {
            // If isRemind is already set, only a toast appears and no fragment call is made;
            // otherwise dataFahuoThread gets the order id. The flag is read from the captured
            // order, so a new value takes effect only after the row is rebound.
            @Override
            public void onClick(View v) {
                if(dataBeanX.isIsRemind()){
                    Toast.makeText(context, "已提醒商家发货", Toast.LENGTH_SHORT).show();
                }else{
                    fragment.dataFahuoThread(dataBeanX.getId());
                }


            }
        });
        //确认收货
        holder.shopOrderShouhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   fragment.dataShouHuoThread(dataBeanX.getId());
            }
        });
        //评价
        holder.shopOrderAskTv.setOnClickListener(new View.OnClickListener() {
            // The result comes back to SMShopOrderCenterActivity's onActivityResult with request
            // code 101. The cast throws ClassCastException if context is any other type.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SMShopGoodsAssessActivity.class);
                intent.putExtra("orderId", dataBeanX.getId());
                ((SMShopOrderCenterActivity) context).startActivityForResult(intent, 101);
            }
        });
        //查看物流
        holder.shopOrderWuliu.setOnClickListener(new View.OnClickListener() {
            // Both logistics buttons start ViewLogisticsActivity with the order id under the key
            // id and the type set to 1.
            @Override
            public void onClick(View v) {

                Intent vl = new Intent(context, ViewLogisticsActivity.class);
                vl.putExtra("id", dataBeanX.getId());
                vl.putExtra("type",1);
                context.startActivity(vl);

            }
        });
        //查看物流
        holder.shopOrderKissWuliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent vl = new Intent(context, ViewLogisticsActivity.class);
                vl.putExtra("id", dataBeanX.getId());
                vl.putExtra("type",1);
                context.startActivity(vl);

            }
        });
        //联系商家
        dataBeanX.getBusinessName();
        // Each panel has its own contact button, and all five call contactBusiness with the same
        // order, so whichever panel is visible offers it.
        holder.shopOrderAskLianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               contactBusiness(dataBeanX);
            }
        });
        //联系商家
        holder.shopOrderFahuoLianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactBusiness(dataBeanX);
            }
        });
        //联系商家
        holder.shopOrderPayLianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactBusiness(dataBeanX);
            }
        });
        //联系商家
        holder.shopOrderLianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactBusiness(dataBeanX);
            }
        });
        //联系商家
        holder.shopOrderKissLianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactBusiness(dataBeanX);
            }
        });
    }
    /**
     * Builds a form with the order's customerId as toUserId plus its businessId.
     * StaticJson.contactBusiness then runs on a ThreadUtil worker, off the main thread. The result
     * returns through handler with what set to CONTACT.
     */
    private void contactBusiness(OrderListBean.DataBeanX dataBeanX){
        final FormBody requestBody = new FormBody.Builder()
                .add("toUserId", dataBeanX.getCustomerId())
                .add("businessId", dataBeanX.getBusinessId())
                .build();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                ContactBean contactBean = StaticJson.contactBusiness(context, requestBody);
                // obtainMessage takes a pooled Message already targeted at handler. sendMessage
                // queues it on the handler's thread, where starting activities and showing toasts
                // is allowed.
                Message message = handler.obtainMessage();
                message.obj = contactBean;
                message.what = CONTACT;
                handler.sendMessage(message);
            }
        });
    }
    /**
     * Message code for contact results; handleMessage ignores any other what.
     */
    private final int CONTACT = 1;
    /**
     * The no-argument Handler constructor binds it to the looper of the thread that constructs the
     * adapter. The adapter must therefore be built on the main thread for the activity start and
     * toast in handleMessage to run there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONTACT:
                    ContactBean contactBean = (ContactBean) msg.obj;
                    // Status 1 opens SMContactCSActivity with the returned id as userGroupInfoId
                    // and intoType 1; any other status shows the server's message as a toast.
                    if(contactBean.getStatus()==1){
                        ContactBean.DataBean contactBeanData = contactBean.getData();
                        Intent intent=new Intent(context, SMContactCSActivity.class);
                        intent.putExtra("userGroupInfoId",contactBeanData.getId());
                        intent.putExtra("intoType",1);
                        context.startActivity(intent);
                    }else{
                        Toast.makeText(context, contactBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The fields stay null until the constructor's ButterKnife.bind fills them from the row
     * inflated from sm_item_order. Only bottom takes its id from com.base.view.R.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.shop_cart_shop_logo)
        ImageView shopCartShopLogo;
        @Bind(R.id.shop_cart_shop_name)
        TextView shopCartShopName;
        @Bind(R.id.shop_cart_shop_detail)
        TextView shopCartShopDetail;
        @Bind(R.id.shop_cart_item_recyler_view)
        RecyclerView shopCartItemRecylerView;
        @Bind(R.id.shop_order_item)
        LinearLayout shopOrderItem;
        @Bind(R.id.shop_cart_shop_counts)
        TextView shopCartShopCounts;
        @Bind(R.id.shop_cart_shop_price)
        TextView shopCartShopPrice;
        @Bind(R.id.shop_cart_shop_ship)
        TextView shopCartShopShip;
        //待付款
        @Bind(R.id.shop_order_pay_lianxi)
        TextView shopOrderPayLianxi;
        @Bind(R.id.shop_order_pay_delete)
        TextView shopOrderPayDelete;
        @Bind(R.id.shop_order_pay_tv)
        TextView shopOrderPayTv;
        @Bind(R.id.shop_order_pay)
        LinearLayout shopOrderPay;
        //待评价
        @Bind(R.id.shop_order_ask_kiss)
        TextView shopOrderAskKiss;
        @Bind(R.id.shop_order_ask_lianxi)
        TextView shopOrderAskLianxi;
        @Bind(R.id.shop_order_ask_tv)
        TextView shopOrderAskTv;
        @Bind(R.id.shop_order_ask)
        LinearLayout shopOrderAsk;
        //待发货
        @Bind(R.id.shop_order_fahuo_lianxi)
        TextView shopOrderFahuoLianxi;
        @Bind(R.id.shop_order_fahuo_tv)
        TextView shopOrderFahuoTv;
        @Bind(R.id.shop_order_fahuo)
        LinearLayout shopOrderFahuo;
        //待收货
        @Bind(R.id.shop_order_lianxi)
        TextView shopOrderLianxi;
        @Bind(R.id.shop_order_wuliu)
        TextView shopOrderWuliu;
        @Bind(R.id.shop_order_shouhuo)
        TextView shopOrderShouhuo;
        @Bind(R.id.shop_order_sh_ll)
        LinearLayout shopOrderShLl;
        //已完成
        @Bind(R.id.shop_order_kiss_order)
        TextView shopOrderKissOrder;
        @Bind(R.id.shop_order_kiss_lianxi)
        TextView shopOrderKissLianxi;
        @Bind(R.id.shop_order_kiss_wuliu)
        TextView shopOrderKissWuliu;
        @Bind(R.id.shop_order_kiss)
        LinearLayout shopOrderKiss;
        @Bind(com.base.view.R.id.bottom)
        RelativeLayout bottom;
        /**
         * ButterKnife.bind must run here, before onBindViewHolder touches any field; it throws if
         * the row lacks one of the bound ids.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
