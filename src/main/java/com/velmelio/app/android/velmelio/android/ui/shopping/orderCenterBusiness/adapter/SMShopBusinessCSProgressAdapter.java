/*
 * Recycler adapter that draws an after-sales process as a vertical timeline, with one row per step
 * in the given list. onBindViewHolder hides the connector above the first row and below the last,
 * and fills in the step name, message and optional time. It then picks a dot icon and title colour
 * from the pass and accept-result values. When the step has receipt details, it also shows a
 * delivery block. Rows are inflated from sm_item_user_cs_progress and wired by ButterKnife in the
 * ViewHolder constructor.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.adapter;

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
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderCSDetailBean;

import java.util.List;

public class SMShopBusinessCSProgressAdapter extends RecyclerView.Adapter<SMShopBusinessCSProgressAdapter.ViewHolder> {

    Context context;
    /**
     * Steps in display order, kept by reference; must be non-null because getItemCount and the
     * last-row check read its size.
     */
    List<OrderCSDetailBean.DataBean.ProcessListBean> data;

    public SMShopBusinessCSProgressAdapter(Context context, List<OrderCSDetailBean.DataBean.ProcessListBean> data) {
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
        OrderCSDetailBean.DataBean.ProcessListBean processListBean = data.get(position);
        // INVISIBLE hides the first row's top connector but keeps its space in the layout.
        if (position == 0) {
            holder.view1.setVisibility(View.INVISIBLE);
        } else {
            holder.view1.setVisibility(View.VISIBLE);
        }
        // With a single step, position 0 is both first and last, so both connectors are hidden.
        if (position == data.size() - 1) {
            holder.view2.setVisibility(View.GONE);
        } else {
            holder.view2.setVisibility(View.VISIBLE);
        }
        holder.title.setText(processListBean.getItemName());
        holder.tvMemo.setText(processListBean.getMessage());
        // A time of 0 counts as absent and hides the field; any other value is formatted by
        // CreateTimeUtil with mode 2.
        if (processListBean.getTime() != 0) {
            String time = CreateTimeUtil.time(processListBean.getTime(),2);
            holder.tvTime.setText(time);
            holder.tvTime.setVisibility(View.VISIBLE);
        } else {
            holder.tvTime.setVisibility(View.GONE);
        }

        // Pass 0 draws the normal dot in the default title colour. Pass 1 draws the active dot in
        // the main colour, unless an accept result other than 1 is present, which gives the second
        // dot in red. Any other pass value sets neither, so a recycled holder keeps the icon and
        // colour it last showed.
        if (processListBean.getPass() == 0) {
            holder.image.setImageResource(R.mipmap.icon_after_dot_normal);
            holder.title.setTextColor(this.context.getResources().getColor(R.color.shop_title_color));
        } else if (processListBean.getPass() == 1) {
            if (processListBean.getAcceptResult() != null) {
                if (processListBean.getAcceptResult().intValue() == 1) {
                    holder.image.setImageResource(R.mipmap.icon_after_dot_active);
                    holder.title.setTextColor(this.context.getResources().getColor(R.color.main_color));
                } else {
                    holder.image.setImageResource(R.mipmap.icon_after_dot2);
                    holder.title.setTextColor(this.context.getResources().getColor(R.color.red));
                }
            } else {
                holder.image.setImageResource(R.mipmap.icon_after_dot_active);
                holder.title.setTextColor(this.context.getResources().getColor(R.color.main_color));
            }
        }
        // A non-null receipt message shows the delivery block with name, contact and address;
        // otherwise the block is removed with GONE.
        if (processListBean.getReceiptMessage() != null) {
            holder.pmessage.setVisibility(View.VISIBLE);
            OrderCSDetailBean.DataBean.ProcessListBean.ReceiptMessageBean receiptMessage = processListBean.getReceiptMessage();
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

    /**
     * Fields stay package-visible so the generated binder can assign them when the constructor
     * calls ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.view_1)
        ImageView view1;
        @Bind(com.base.view.R.id.image)
        ImageView image;
        @Bind(R.id.view_2)
        ImageView view2;
        @Bind(com.base.view.R.id.title)
        TextView title;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_memo)
        TextView tvMemo;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.phone)
        TextView phone;
        @Bind(R.id.address)
        TextView address;
        @Bind(R.id.pmessage)
        LinearLayout pmessage;
        @Bind(R.id.relative)
        LinearLayout relative;

        ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }
}
