/*
 * Lists a user's refund and return requests, one row per DataBean, and each row holds a nested
 * list of its goods. onBindViewHolder fills the shop name, a status label from runStatus and the
 * refund amount, then attaches a new SMShopUserCsItemAdapter for the goods. Tapping the row or
 * shopOrderShXiangqing opens SMUserCSDetailActivity. Tapping shopOrderLxMaijia runs
 * contactBusiness, whose result returns through the shared handler, which then opens
 * SMContactCSActivity or shows a toast.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.SMContactCSActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.SMUserCSDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderUserCSListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ContactBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;

import java.util.List;

import okhttp3.FormBody;

public class SMShopUserCSAdapter extends RecyclerView.Adapter<SMShopUserCSAdapter.ViewHolder> {

    /**
     * Message code that contactBusiness sets on its result and handleMessage matches on.
     */
    private final int CONTACT = 1;
    private int currentPosition = -1;
    Context                      context;
    List<OrderUserCSListBean.DataBean> data;
    /**
     * Built with the no-argument constructor, this Handler runs handleMessage on the Looper of the
     * thread that created the adapter, whatever thread ThreadUtil runs the request on. Status 1
     * opens the contact screen with the returned id as userGroupInfoId and intoType 1; any other
     * status shows the server's message as a short toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONTACT:
                    ContactBean contactBean = (ContactBean) msg.obj;
                    if (contactBean.getStatus() == 1) {
                        ContactBean.DataBean contactBeanData = contactBean.getData();
                        Intent intent = new Intent(context, SMContactCSActivity.class);
                        intent.putExtra("userGroupInfoId", contactBeanData.getId());
                        intent.putExtra("intoType", 1);
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, contactBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    public SMShopUserCSAdapter(Context context, List<OrderUserCSListBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the outer RecyclerView without attaching, so its root
        // layout params are kept.
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_order_user_cs, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // data is the caller's list, read by index and not copied, so it must hold more than
        // position items.
        final OrderUserCSListBean.DataBean dataBean = data.get(position);
        holder.shopCartShopName.setText(dataBean.getBusinessName());
        currentPosition = position;

        // Only runStatus values 1 to 5 set a label (refunding, returning, refund succeeded, refund
        // failed, cancelled); any other value leaves the recycled holder's previous text in place.
        switch (dataBean.getRunStatus()) {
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
            case 5:
                holder.shopCartShopDetail.setText("已取消");
                break;
        }
        String[] goodsCovers;
        if (dataBean.getGoodsCover() != null) {
            goodsCovers = dataBean.getGoodsCover().split(",");
        }
        // The amount is in hundredths, divided as a double and appended as Java prints it, so 1250
        // shows as ¥12.5 and 1999 as ¥19.99.
        holder.shopCartShopPrice.setText("¥" + dataBean.getRefundAmount() / 100.0);
        // Vertical scrolling is turned off so the nested list lays out all its goods within the
        // row and only the outer list scrolls; a new layout manager and a new adapter are created
        // on every bind.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        SMShopUserCsItemAdapter smShopUserCsItemAdapter = new SMShopUserCsItemAdapter(context, dataBean.getGoodsItemBean(), dataBean.getServerType());
        holder.recyclerView.setAdapter(smShopUserCsItemAdapter);
        // Listeners are replaced on every bind and capture the final dataBean, so a recycled
        // holder always acts on the item currently bound to it. This view and the whole row open
        // the same detail screen, keyed by afterServiceId.
        holder.shopOrderShXiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SMUserCSDetailActivity.class);
                intent.putExtra("afterServiceId", dataBean.getId());
                context.startActivity(intent);
            }
        });

        holder.shopOrderItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SMUserCSDetailActivity.class);
                intent.putExtra("afterServiceId", dataBean.getId());
                context.startActivity(intent);
            }
        });
        holder.shopOrderLxMaijia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactBusiness(dataBean);
            }
        });

    }

    /**
     * The form is built before the hand-off, so the Runnable only reads the final formBody. The
     * Runnable calls StaticJson.contactBusiness and sends the ContactBean to handler with what =
     * CONTACT. This method returns without waiting, and the screen or toast follows when
     * handleMessage runs.
     */
    private void contactBusiness(OrderUserCSListBean.DataBean data) {
        final FormBody formBody = new FormBody.Builder().add("toUserId", data.getContact())
                .add("businessId", data.getBusinessId()).build();

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                ContactBean contactBean = StaticJson.contactBusiness(context, formBody);
                Message message = handler.obtainMessage();
                message.obj = contactBean;
                message.what = CONTACT;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.shop_cart_shop_logo)
        ImageView shopCartShopLogo;
        @Bind(R.id.shop_cart_shop_name)
        TextView shopCartShopName;
        @Bind(R.id.shop_cart_shop_detail)
        TextView shopCartShopDetail;
        @Bind(R.id.recycler_view)
        RecyclerView recyclerView;
        @Bind(R.id.shop_order_item)
        LinearLayout shopOrderItem;
        @Bind(R.id.shop_cart_shop_ship)
        TextView     shopCartShopShip;
        @Bind(R.id.shop_cart_shop_price)
        TextView     shopCartShopPrice;
        @Bind(R.id.shop_order_lx_maijia)
        TextView     shopOrderLxMaijia;
        @Bind(R.id.shop_order_lx_ll)
        LinearLayout shopOrderLxLl;
        @Bind(R.id.shop_order_sh_xiangqing)
        TextView     shopOrderShXiangqing;
        @Bind(R.id.shop_order_sh_ll)
        LinearLayout shopOrderShLl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
