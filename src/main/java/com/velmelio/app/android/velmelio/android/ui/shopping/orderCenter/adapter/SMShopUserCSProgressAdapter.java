/*
 * Renders the steps of one after-sale request as a vertical timeline, one row per ProcessListBean.
 * onBindViewHolder picks the connector lines from the row's position and shows the step name, the
 * message and an optional time. It styles the marker from pass and acceptResult, and shows the
 * receipt contact block only for steps that carry one.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderUserCSDetailBean;

import java.util.List;

public class SMShopUserCSProgressAdapter extends RecyclerView.Adapter<SMShopUserCSProgressAdapter.ViewHolder> {

    Context context;
    List<OrderUserCSDetailBean.DataBean.ProcessListBean> data;

    public SMShopUserCSProgressAdapter(Context context, List<OrderUserCSDetailBean.DataBean.ProcessListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_user_cs_progress, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderUserCSDetailBean.DataBean.ProcessListBean processListBean = data.get(position);
        // view1 above the marker is hidden on the first row and view2 below it is removed on the
        // last. With three steps, row 0 lacks view1, row 2 lacks view2 and row 1 shows both; a
        // single step shows neither. INVISIBLE keeps view1's space in the layout, while GONE frees
        // view2's space.
        if (position == 0) {
            holder.view1.setVisibility(View.INVISIBLE);
        } else {
            holder.view1.setVisibility(View.VISIBLE);
        }
        if (position == data.size() - 1) {
            holder.view2.setVisibility(View.GONE);
        } else {
            holder.view2.setVisibility(View.VISIBLE);
        }

        holder.title.setText(processListBean.getItemName());
        holder.tvMemo.setText(processListBean.getMessage());
        // A time of 0 is treated as unset and hides tvTime; any other value is formatted by
        // CreateTimeUtil.time with mode 2.
        if (processListBean.getTime() != 0) {
            String time = CreateTimeUtil.time(processListBean.getTime(), 2);
            holder.tvTime.setText(time);
            holder.tvTime.setVisibility(View.VISIBLE);
        } else {
            holder.tvTime.setVisibility(View.GONE);
        }
        // pass 0 gives the normal dot and title colour. pass 1 gives the active dot and main
        // colour, unless acceptResult is present and not 1, which gives dot2 in red. The null
        // check comes first because acceptResult is compared as a boxed value, and unboxing null
        // would throw. Any other pass value sets neither, so a recycled holder keeps its previous
        // marker and colour.
        if (processListBean.getPass() == 0) {
            holder.image.setImageResource(R.mipmap.icon_after_dot_normal);
            holder.title.setTextColor(context.getResources().getColor(R.color.shop_title_color));
        } else if (processListBean.getPass() == 1) {
            if (processListBean.getAcceptResult() != null) {
                if (processListBean.getAcceptResult()== 1) {
                    holder.image.setImageResource(R.mipmap.icon_after_dot_active);
                    holder.title.setTextColor(context.getResources().getColor(R.color.main_color));
                } else {
                    holder.image.setImageResource(R.mipmap.icon_after_dot2);
                    holder.title.setTextColor(context.getResources().getColor(R.color.red));
                }
            } else {
                holder.image.setImageResource(R.mipmap.icon_after_dot_active);
                holder.title.setTextColor(context.getResources().getColor(R.color.main_color));
            }
        }

        // The block is shown only for steps that carry a ReceiptMessageBean, filled with the
        // delivery name, contact and address; otherwise the whole block is removed.
        if (processListBean.getReceiptMessage() != null) {
            holder.pmessage.setVisibility(View.VISIBLE);
            OrderUserCSDetailBean.DataBean.ProcessListBean.ReceiptMessageBean receiptMessage = processListBean.getReceiptMessage();
            holder.name.setText(receiptMessage.getDeliveryUserName());
            holder.phone.setText(receiptMessage.getContact());
            holder.address.setText(receiptMessage.getAddress());
        } else {
            holder.pmessage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.view_1)
        ImageView    view1;
        @Bind(com.base.view.R.id.image)
        ImageView    image;
        @Bind(R.id.view_2)
        ImageView    view2;
        @Bind(com.base.view.R.id.title)
        TextView     title;
        @Bind(R.id.tv_time)
        TextView     tvTime;
        @Bind(R.id.tv_memo)
        TextView     tvMemo;
        @Bind(R.id.name)
        TextView     name;
        @Bind(R.id.phone)
        TextView     phone;
        @Bind(R.id.address)
        TextView     address;
        @Bind(R.id.pmessage)
        LinearLayout pmessage;
        @Bind(R.id.relative)
        LinearLayout relative;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
