/*
 * Lists the supply price options as selectable boxes. Rows use the same layout as the top and
 * exposure price adapter. Each row shows a value and a quantity. The stored select flag decides
 * whether the box uses the active or the normal background. A tap hands the option's price, id and
 * position to the hosting buy-supply activity, which builds and shows its popup. The data list
 * belongs to the caller, and selection changes show only after the caller updates the beans and
 * notifies the adapter.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuGongQiuBuySupplyActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SupplyPriceBean;

import java.util.List;

public class HpSupplyPriceAdapter extends RecyclerView.Adapter<HpSupplyPriceAdapter.ViewHolder> {
    Context context;
    List<SupplyPriceBean.DataBean> data;

    public HpSupplyPriceAdapter(Context context, List<SupplyPriceBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hp_item_buy_top_or_ex, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final SupplyPriceBean.DataBean dataBean = data.get(position);
        // The price label gets the gz value and the second label gets the quantity; both are
        // passed to setText as returned.
        holder.buyPrice.setText(dataBean.getGz());
        holder.buyTime.setText(dataBean.getQuantity());
        // Both branches set a background, so a recycled row never keeps the highlight of the item
        // it showed before.
        if (dataBean.getSelect()) {
            holder.buyLl.setBackgroundResource(R.mipmap.icon_charegebox_active);
        } else {
            holder.buyLl.setBackgroundResource(R.mipmap.icon_charegebox_normal);
        }

        // The popup is only opened when the context is the buy-supply activity; in any other
        // context the tap does nothing. initPop receives the price before showPop receives the id
        // and the position captured at bind time, and that order is kept as written.
        holder.buyLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof GuiXuGongQiuBuySupplyActivity) {
                    ((GuiXuGongQiuBuySupplyActivity) context).initPop(dataBean.getPrice());
                    ((GuiXuGongQiuBuySupplyActivity) context).showPop(dataBean.getId(), position);
                }
            }
        });

    }

    /**
     * Unlike the variety grid, every entry is shown with no cap.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.buy_time)
        TextView buyTime;
        @Bind(R.id.buy_price)
        TextView buyPrice;
        @Bind(R.id.buy_ll)
        LinearLayout buyLl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
