/*
 * Shows a merchant's orders as a vertical list, one card per OrderListBean.DataBeanX, and each
 * card embeds its own item list through SMBusinessOrderCenterItemAdapter. Binding fills in the
 * order number, item count and paid amounts. It then shows at most one of four action bars, chosen
 * from orderStatus, payStatus and shippingStatus. Action clicks either open another screen with
 * the order id or call the owning fragment's showPop, confirmSend or relationExpress. Contact
 * buttons fetch contact details through StaticJson and hand the result to a Handler, which opens
 * the chat screen or shows the server's message.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.SMContactCSActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.SMShopOrderBusinessDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.fragment.SMBusinessOrderCenterFragment;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ContactBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.viewLogistics.ViewLogisticsActivity;

import java.util.List;

import okhttp3.FormBody;

/**
 * 描述： 商家的订单列表
 */

public class SMBusinessOrderCenterAdapter extends RecyclerView.Adapter<SMBusinessOrderCenterAdapter.ViewHolder> {
    Context context;
    /**
     * This backing list is read by position in onBindViewHolder and sized by getItemCount, so
     * changes to it must be reported to the adapter.
     */
    List<OrderListBean.DataBeanX> data;
    /**
     * The action buttons send their showPop, confirmSend and relationExpress calls to this
     * fragment.
     */
    SMBusinessOrderCenterFragment fragment;
    public SMBusinessOrderCenterAdapter(Context context, List<OrderListBean.DataBeanX> data,SMBusinessOrderCenterFragment fragment) {
        this.context = context;
        this.data = data;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.sm_item_order_business, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Every value and listener below comes from this one order. It is captured as final, so
        // the click handlers act on the order the row showed when it was bound.
        final OrderListBean.DataBeanX dataBeanX = data.get(position);
        holder.shopCartShopName.setText("订单号：" + dataBeanX.getOrderNum());
        // The item count uses orderAmount as it is, while payAmount and shipPirce below are
        // scaled.
        holder.shopCartShopCounts.setText("共"+dataBeanX.getOrderAmount()+"件商品  实付：");
        double mSumPrice = 0;

        for (int i=0;i< dataBeanX.getData().size();i++) {
            OrderListBean.DataBeanX.DataBean valueBean = dataBeanX.getData().get(i);
            mSumPrice = mSumPrice + valueBean.getDiscountPrice();
        }
        // Amounts are divided by 100.0, so a payAmount of 1250 shows as ¥12.5 and a shipPirce of
        // 800 as (含运费¥8.0).
        holder.shopCartShopPrice.setText("¥"+dataBeanX.getPayAmount()/100.0);
        holder.shopCartShopShip.setText("(含运费¥"+dataBeanX.getShipPirce()/100.0+")");
        // The inner list turns off its own vertical scrolling, so vertical drags are left to the
        // outer order list.
        holder.shopCartItemRecylerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // A fresh item adapter is made on every bind, replacing the one a recycled holder carried
        // over from an earlier order.
        SMBusinessOrderCenterItemAdapter adapter = new SMBusinessOrderCenterItemAdapter(context, dataBeanX);
        holder.shopCartItemRecylerView.setAdapter(adapter);
        //根据订单状态判断是否可以进行订单操作
        holder.shopCartShopDetail.setText("");
        holder.shopOrderChangePay.setVisibility(View.GONE);
        holder.shopOrderFhLl.setVisibility(View.GONE);
        holder.shopOrderYfhLl.setVisibility(View.GONE);
        holder.shopOrderShLl.setVisibility(View.GONE);
        // orderStatus 1 is the open case, split by payment. Statuses 2, 3 and 4 only set a label
        // and hide every bar. Any other value keeps the reset.
        if (dataBeanX.getOrderStatus()==1) {
            //待付款
            if (dataBeanX.getPayStatus()==1){
                // Holders are recycled, so each branch sets all four action bars explicitly. A
                // status combination not covered here keeps the reset above: an empty label and
                // no action bars.
                holder.shopCartShopDetail.setText("待付款");
                holder.shopOrderChangePay.setVisibility(View.VISIBLE);
                holder.shopOrderFhLl.setVisibility(View.GONE);
                holder.shopOrderYfhLl.setVisibility(View.GONE);
                holder.shopOrderShLl.setVisibility(View.GONE);
            }else {
                // Once paid, shippingStatus 1 shows the confirm-shipment bar and 2 shows the
                // shipped bar. Any other value keeps the reset above.
                if (dataBeanX.getShippingStatus()==1){
                    holder.shopCartShopDetail.setText("待发货");
                    holder.shopOrderChangePay.setVisibility(View.GONE);
                    holder.shopOrderFhLl.setVisibility(View.VISIBLE);
                    holder.shopOrderShLl.setVisibility(View.GONE);
                    holder.shopOrderYfhLl.setVisibility(View.GONE);
                }else if (dataBeanX.getShippingStatus()==2){
                    holder.shopCartShopDetail.setText("待收货");
                    holder.shopOrderChangePay.setVisibility(View.GONE);
                    holder.shopOrderFhLl.setVisibility(View.GONE);
                    holder.shopOrderYfhLl.setVisibility(View.VISIBLE);
                    // The same null test on shippingName decides the click handler below, so the
                    // label and the action stay in step.
                    if (dataBeanX.getShippingName()!=null){
                        holder.shopOrderYfhGlwl.setText("查看物流");
                    }else {
                        holder.shopOrderYfhGlwl.setText("关联物流");
                    }
                    holder.shopOrderShLl.setVisibility(View.GONE);
                }
            }
        }else if (dataBeanX.getOrderStatus() == 2){
            holder.shopCartShopDetail.setText("已完成");
            holder.shopOrderChangePay.setVisibility(View.GONE);
            holder.shopOrderFhLl.setVisibility(View.GONE);
            holder.shopOrderShLl.setVisibility(View.GONE);
            holder.shopOrderYfhLl.setVisibility(View.GONE);
        }else if (dataBeanX.getOrderStatus()==3){
            holder.shopCartShopDetail.setText("已取消");
            holder.shopOrderChangePay.setVisibility(View.GONE);
            holder.shopOrderFhLl.setVisibility(View.GONE);
            holder.shopOrderShLl.setVisibility(View.GONE);
            holder.shopOrderYfhLl.setVisibility(View.GONE);
        }else if (dataBeanX.getOrderStatus()==4){
            holder.shopCartShopDetail.setText("交易失败");
            holder.shopOrderChangePay.setVisibility(View.GONE);
            holder.shopOrderFhLl.setVisibility(View.GONE);
            holder.shopOrderShLl.setVisibility(View.GONE);
            holder.shopOrderYfhLl.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind, replacing those left from the order the holder
        // showed before.
        holder.shopOrderItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SMShopOrderBusinessDetailActivity.class);
                intent.putExtra("orderId",dataBeanX.getId());
                context.startActivity(intent);
            }
        });

        //改价付款
        holder.shopOrderChangePayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the order id goes to the fragment here, while confirmSend and
                // relationExpress receive the whole order.
                fragment.showPop(dataBeanX.getId());
            }
        });
        //确认发货
        holder.shopOrderFhQueren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.confirmSend(dataBeanX);
            }
        });
        holder.shopOrderYfhGlwl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果没有关联物流直接关联
                if(dataBeanX.getShippingName() == null) {
                    fragment.relationExpress(dataBeanX);
                }else {
                    //查看物流信息
                    Intent vl = new Intent(context, ViewLogisticsActivity.class);
                    vl.putExtra("id",dataBeanX.getId());
                    vl.putExtra("type",1);
                    context.startActivity(vl);
                }
            }
        });

        //查看联系方式
        holder.shopOrderFhLianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactCustomer(dataBeanX);
            }
        });
        holder.shopOrderYfhLianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactCustomer(dataBeanX);
            }
        });
        holder.shopOrderChangePayLianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactCustomer(dataBeanX);
            }
        });
        holder.shopOrderShLianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactCustomer(dataBeanX);
            }
        });

    }
    /**
     * This what-code tags the contact reply so that handleMessage can pick it out.
     */
    private final int CONTACT = 1;
    /**
     * Builds the request form on the calling thread and runs StaticJson.contactCustomer through
     * ThreadUtil.execute. It then posts the reply to handler tagged CONTACT, so the screen change
     * or toast happens on the handler's thread rather than the one doing the request.
     */
    private void contactCustomer(OrderListBean.DataBeanX dataBeanX) {
        // getUserId and getBusinessId are sent as toUserId and businessId; FormBody.Builder.add
        // throws if a name or value is null.
        final FormBody formBody = new FormBody.Builder()
                .add("toUserId", dataBeanX.getUserId())
                .add("businessId",dataBeanX.getBusinessId())
                .build();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                ContactBean contactBean = StaticJson.contactCustomer(context,formBody);
                // obtainMessage takes a Message from the shared pool that is already targeted at
                // this handler.
                Message message = handler.obtainMessage();
                message.obj = contactBean;
                message.what = CONTACT;
                handler.sendMessage(message);
            }
        });
    }
    /**
     * A Handler built with no arguments attaches to the Looper of the thread that constructs the
     * adapter. The adapter must therefore be created on the UI thread for handleMessage to start
     * activities and show toasts there.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case CONTACT:
                    ContactBean contactBean = (ContactBean) msg.obj;
                    // Status 1 opens the chat screen with the returned group id, the reply's user
                    // and business ids, and intoType 2. Any other status shows the server's
                    // message as a short toast.
                    if (contactBean.getStatus() == 1) {
                        ContactBean.DataBean contactBeanData = contactBean.getData();
                        Intent intent = new Intent(context, SMContactCSActivity.class);
                        intent.putExtra("userGroupInfoId",contactBeanData.getId());
                        intent.putExtra("intoType",2);
                        intent.putExtra("toUserId",contactBean.getData().getUserId());
                        intent.putExtra("businessId",contactBean.getData().getBusinessId());
                        context.startActivity(intent);
                    }else {
                        Toast.makeText(context, contactBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };
    @Override
    public int getItemCount() {
        // Counts orders only; each card's items are counted by its own nested adapter.
        return data.size();
    }
    /**
     * Holds the card views that ButterKnife binds from sm_item_order_business. Each id must exist
     * in that layout, or binding fails when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.shop_cart_shop_logo)
        View shopCartShopLogo;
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
        @Bind(R.id.shop_order_change_pay_lianxi)
        TextView shopOrderChangePayLianxi;
        @Bind(R.id.shop_order_change_pay_tv)
        TextView shopOrderChangePayTv;
        @Bind(R.id.shop_order_change_pay)
        LinearLayout shopOrderChangePay;
        @Bind(R.id.shop_order_fh_lianxi)
        TextView shopOrderFhLianxi;
        @Bind(R.id.shop_order_fh_queren)
        TextView shopOrderFhQueren;
        @Bind(R.id.shop_order_fh_ll)
        LinearLayout shopOrderFhLl;
        @Bind(R.id.shop_order_yfh_lianxi)
        TextView shopOrderYfhLianxi;
        @Bind(R.id.shop_order_yfh_glwl)
        TextView shopOrderYfhGlwl;
        @Bind(R.id.shop_order_yfh_ll)
        LinearLayout shopOrderYfhLl;
        @Bind(R.id.shop_order_sh_lianxi)
        TextView shopOrderShLianxi;
        @Bind(R.id.shop_order_sh_chuli)
        TextView shopOrderShChuli;
        @Bind(R.id.shop_order_sh_ll)
        LinearLayout shopOrderShLl;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
