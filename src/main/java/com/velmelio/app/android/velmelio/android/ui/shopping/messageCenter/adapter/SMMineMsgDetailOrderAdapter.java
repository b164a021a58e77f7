/*
 * Lists order and after-sale message-center items in a RecyclerView, one sm_item_msg_order row per
 * ModelTwoBean.DataBean. Each bind formats the send time, parses the row's JSON content into a
 * GetMsgListBean for the title and message, and attaches a Click holding that bean. On a tap,
 * Click maps the bean's string code type to an order, after-sale, goods or goods-review screen and
 * starts it with the bean's id. Codes it does not list do nothing.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.SMCommodityDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.GetMsgListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.ModelTwoBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.SMShopOrderDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.SMUserCSDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.SMBusinessCSDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.SMShopOrderBusinessDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopManageGoodsAssessActivity;

import java.util.List;

public class SMMineMsgDetailOrderAdapter extends RecyclerView.Adapter<SMMineMsgDetailOrderAdapter.ViewHolder> {
    Context context;
    /**
     * Kept by reference rather than copied. Item count and binding read it live, so the owner must
     * notify the adapter after changing it.
     */
    List<ModelTwoBean.DataBean> list;

    public SMMineMsgDetailOrderAdapter(Context context, List<ModelTwoBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_msg_order, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position must be a valid index into list, and that item's content must be a JSON object
        // that Gson can map onto GetMsgListBean.
        ModelTwoBean.DataBean dataBean = list.get(position);
         String str = String.valueOf(dataBean.getSendTime());
        // The send time is stringified for CreateTimeUtil.time, called with the same second
        // argument, 2, as the official-message adapter.
        String  time = CreateTimeUtil.time(str, 2);
        holder.msgOrderTime.setText(time);
        Gson gson = new Gson();
        String detailJson =dataBean.getContent();
        GetMsgListBean announcementListBean = gson.fromJson(detailJson, GetMsgListBean.class);
        holder.msgOrderTitle.setText(announcementListBean.getTitle());
        holder.msgOrderContext.setText(announcementListBean.getMessage());
        // Replacing the listener on every bind keeps a recycled row from opening the screen of the
        // message it showed before.
        holder.msgOrder.setOnClickListener(new Click(announcementListBean));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * This id resolves through com.base.view.R while the other four resolve through
         * com.telbevio.gui.R, matching the binder's lookups.
         */
        @Bind(com.base.view.R.id.image)
        ImageView image;
        @Bind(R.id.msg_order_title)
        TextView msgOrderTitle;
        @Bind(R.id.msg_order_time)
        TextView msgOrderTime;
        @Bind(R.id.msg_order_context)
        TextView msgOrderContext;
        @Bind(R.id.msg_order)
        LinearLayout msgOrder;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class Click implements View.OnClickListener {
        GetMsgListBean announcementListBean;

        public Click(GetMsgListBean announcementListBean) {
            this.announcementListBean = announcementListBean;
        }

        @Override
        public void onClick(View v) {
            // A null or empty code type skips the switch entirely, so such messages do nothing
            // when tapped.
            if (announcementListBean.getCodeType() != null && !announcementListBean.getCodeType().equals("")) {
                Intent intent = null;
                // id is read once before the switch and passed as orderId, afterServiceId or
                // goodsId depending on the code. For example, codeType "1501" with id "7" opens
                // SMBusinessCSDetailActivity with afterServiceId "7".
                String id = announcementListBean.getId();
                switch (announcementListBean.getCodeType()) {
                    case "1101":
                        intent = new Intent(context, SMShopOrderDetailActivity.class);
                        intent.putExtra("orderId", id);
                        break;
                    // Codes 1301, 1201 and 1401 all open the business-side order detail, while
                    // 1101 opens the shopper-side order detail.
                    case "1301":
                        intent = new Intent(context, SMShopOrderBusinessDetailActivity.class);
                        intent.putExtra("orderId", id);
                        break;
                    case "1201":
                        intent = new Intent(context, SMShopOrderBusinessDetailActivity.class);
                        intent.putExtra("orderId", id);
                        break;
                    case "1401":
                        intent = new Intent(context, SMShopOrderBusinessDetailActivity.class);
                        intent.putExtra("orderId", id);
                        break;
                    case "1501":
                        intent = new Intent(context, SMBusinessCSDetailActivity.class);
                        intent.putExtra("afterServiceId", id);
                        break;
                    case "1031":
                        intent = new Intent(context, SMCommodityDetailActivity.class);
                        intent.putExtra("goodsId", id);
                        break;
                    case "1032":
                        // Code 1032 opens the goods review screen without any extra, so the
                        // message id is not passed on.
                        intent = new Intent(context, SMShopManageGoodsAssessActivity.class);
                        break;
                    case "1051":
                        intent = new Intent(context, SMUserCSDetailActivity.class);
                        intent.putExtra("afterServiceId", id);
                        break;
                    case "1041":
                        intent = new Intent(context, SMUserCSDetailActivity.class);
                        intent.putExtra("afterServiceId", id);
                        break;
                    case "1061":
                        intent = new Intent(context, SMUserCSDetailActivity.class);
                        intent.putExtra("afterServiceId", id);
                        break;
                    case "1901":
                        intent = new Intent(context, SMBusinessCSDetailActivity.class);
                        intent.putExtra("afterServiceId", id);
                        break;
                    case "1071":
                        intent = new Intent(context, SMUserCSDetailActivity.class);
                        intent.putExtra("afterServiceId", id);
                        break;
                }
                // intent stays null when the code matches no case, and then nothing is started.
                if (intent != null) {
                    context.startActivity(intent);
                }
            }

        }
    }
}
