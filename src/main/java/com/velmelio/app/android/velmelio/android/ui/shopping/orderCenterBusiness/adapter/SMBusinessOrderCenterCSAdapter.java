/*
 * Shows a business's after-sales orders in a RecyclerView, one row per DataBean in the caller's
 * list. Each row shows the after-sales number, a status label, the refund amount and a nested
 * non-scrolling list of the goods involved. Tapping the row or shopOrderShChuli opens the
 * after-sales detail screen. Tapping shopOrderShLianxi posts a contact request from a Runnable
 * given to ThreadUtil and sends the result to a Handler, which then opens the contact screen or
 * shows the server's message.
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
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.adapter.SMShopUserCsItemAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderCSListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.SMBusinessCSDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.fragment.SMBusinessOrderCenterFragment;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ContactBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;

import java.util.List;

import okhttp3.FormBody;

public class SMBusinessOrderCenterCSAdapter extends RecyclerView.Adapter<SMBusinessOrderCenterCSAdapter.ViewHolder> {

    /**
     * The what code used to tag the contact result; handleMessage acts only on messages carrying
     * this value.
     */
    private final int CONTACT=1;
    /**
     * The list is stored as given, not copied, and getItemCount reads its size on each call, so
     * the caller must notify the adapter after changing it.
     */
    public SMBusinessOrderCenterCSAdapter(Context context, List<OrderCSListBean.DataBean> data, SMBusinessOrderCenterFragment fragment) {
        this.context=context;
        this.data=data;
        this.fragment=fragment;
    }

    Context context;
    List<OrderCSListBean.DataBean> data;
    /**
     * Kept by the constructor but not read by any method shown here.
     */
    SMBusinessOrderCenterFragment fragment;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // attaching the view, since RecyclerView adds the view itself.
        View view= LayoutInflater.from(context).inflate(R.layout.sm_item_order_business_cs,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Marked final so the click listeners created below capture this row's bean rather than
        // whatever the holder shows later.
        final OrderCSListBean.DataBean dataBean = data.get(position);
        holder.shopCartShopName.setText("订单号："+dataBean.getOrderAfterServiceNumber());
        // Only runStatus values 1 to 4 set a status label; any other value clears the text.
        switch (dataBean.getRunStatus()){
            case 1:
                holder.shopCartShopDetail.setText("退款中");
                break;
            case 2:
                holder.shopCartShopDetail.setText("退货中");
                break;
            case 3:
                holder.shopCartShopDetail.setText("退款成功");
                break;
            case 4:
                holder.shopCartShopDetail.setText("退款失败");
                break;
            // Holders are reused across rows, so clearing the text here keeps an earlier row's
            // label from showing on a row with an unknown status.
            default:
                holder.shopCartShopDetail.setText("");
                break;
        }
        // The amount is stored in hundredths of the currency unit and divided as a double: 1250
        // shows "¥12.5" and 1200 shows "¥12.0", with no fixed two-decimal formatting.
        holder.shopCartShopPrice.setText("¥"+(dataBean.getRefundAmount()/100.0));
        final String[] items = context.getResources().getStringArray(R.array.sm_cs_wheel);

        // The inner list refuses vertical scrolling so its items lay out in full inside the outer
        // row and the outer list handles all scrolling.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new child adapter is built on every bind, so the nested list always reflects the bean
        // now bound to this holder.
        SMShopUserCsItemAdapter smShopUserCsItemAdapter = new SMShopUserCsItemAdapter(context,dataBean.getGoodsItemBean(),dataBean.getServerType());
        holder.recyclerView.setAdapter(smShopUserCsItemAdapter);
        // Both this text and the whole row (below) open the same detail screen, keyed by the
        // after-sales id.
        holder.shopOrderShChuli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SMBusinessCSDetailActivity.class);
                intent.putExtra("afterServiceId",dataBean.getId());
                context.startActivity(intent);
            }
        });
        // Contact is asynchronous: the result arrives later through handler, not from this call.
        holder.shopOrderShLianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactCustomer(dataBean);
            }
        });
        holder.shopOrderItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SMBusinessCSDetailActivity.class);
                intent.putExtra("afterServiceId",dataBean.getId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * 发起沟通
     * @param dataBeanX
     */
    private void contactCustomer(OrderCSListBean.DataBean dataBeanX) {
        // The request is a form body carrying the row's user id as toUserId and its business id.
        final FormBody formBody = new FormBody.Builder()
                .add("toUserId", dataBeanX.getUserId()).add("businessId", dataBeanX.getBusinessId()).build();
        // The request runs inside a Runnable given to ThreadUtil, and its result is handed back
        // through handler instead of touching views or starting activities from within the
        // Runnable.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                ContactBean contactBean = StaticJson.contactCustomer(context,formBody);
                // obtainMessage takes a message from the pool with its target set to this handler,
                // so sendMessage delivers it to handleMessage.
                Message message = handler.obtainMessage();
                message.obj=contactBean;
                message.what=CONTACT;
                handler.sendMessage(message);
            }
        });

    }
    /**
     * Created with the no-argument constructor, so it is tied to the Looper of the thread that
     * builds the adapter; the adapter must be constructed on a thread with a Looper, normally the
     * main thread.
     */
    private Handler handler=new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case CONTACT:
                    ContactBean contactBean= (ContactBean) msg.obj;
                    // A status of 1 opens the contact screen with the returned group id; any other
                    // status shows the server's message as a short toast.
                    if(contactBean.getStatus()==1){
                        ContactBean.DataBean contactBeanData = contactBean.getData();
                        Intent intent = new Intent(context, SMContactCSActivity.class);
                        intent.putExtra("userGroupInfoId",contactBeanData.getId());
                        // The contact screen is opened with intoType 2 alongside the group id.
                        intent.putExtra("intoType",2);
                        context.startActivity(intent);
                    }else {
                        Toast.makeText(context,contactBean.getMessage(),Toast.LENGTH_SHORT).show();
                    }
            }
        }
    };

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The constructor binds all annotated fields at once through ButterKnife, so every field is
     * set before onBindViewHolder runs.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.shop_cart_shop_logo)
        View shopCartShopLogo;
        @Bind(R.id.shop_cart_shop_name)
        TextView shopCartShopName;
        @Bind(R.id.shop_cart_shop_detail)
        TextView shopCartShopDetail;
        @Bind(R.id.recycler_view)
        RecyclerView recyclerView;
        @Bind(R.id.shop_order_item)
        LinearLayout shopOrderItem;
        @Bind(R.id.shop_cart_shop_ship)
        TextView shopCartShopShip;
        @Bind(R.id.shop_cart_shop_price)
        TextView shopCartShopPrice;
        @Bind(R.id.shop_order_sh_wl)
        TextView shopOrderShWl;
        @Bind(R.id.shop_order_wuliu)
        LinearLayout shopOrderWuliu;
        @Bind(R.id.shop_order_sh_1)
        LinearLayout shopOrderSh1;
        @Bind(R.id.shop_order_sh_lianxi)
        TextView shopOrderShLianxi;
        @Bind(R.id.shop_order_sh_2)
        LinearLayout shopOrderSh2;
        @Bind(R.id.shop_order_sh_chuli)
        TextView shopOrderShChuli;
        @Bind(R.id.shop_order_sh_3)
        LinearLayout shopOrderSh3;
        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
