/*
 * Lists the price options for a top or exposure purchase as selectable boxes, each showing a value
 * and a time. The highlight comes from the bean's select flag. The same adapter serves four
 * different host activities. The click handler checks which one the context is and calls that
 * activity's initPop with the price, then its showPop with the item id and row position. The
 * adapter only reads the list, so the host must change select flags and refresh the adapter for a
 * new highlight to appear.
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
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuGongQiuBuyExActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuGongQiuBuyTopActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.TopOrExPriceBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderBuyExActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMBusinessBuyExActivity;

import java.util.List;

public class HpTopOrExPriceAdapter extends RecyclerView.Adapter<HpTopOrExPriceAdapter.ViewHolder> {
    Context context;
    List<TopOrExPriceBean.DataBean> data;

    public HpTopOrExPriceAdapter(Context context, List<TopOrExPriceBean.DataBean> data) {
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
        final TopOrExPriceBean.DataBean dataBean = data.get(position);
        holder.buyPrice.setText(dataBean.getGz());
        // Unlike the supply adapter, the second label shows the bean's time rather than a
        // quantity.
        holder.buyTime.setText(dataBean.getTime());
        // Every bind resets the background from the flag, so recycled rows match their current
        // bean.
        if (dataBean.getSelect()) {
            holder.buyLl.setBackgroundResource(R.mipmap.icon_charegebox_active);
        } else {
            holder.buyLl.setBackgroundResource(R.mipmap.icon_charegebox_normal);
        }
        // The type checks run in order and the first match wins. A context that is none of the
        // four listed activities makes the tap a no-op. Each branch calls initPop with the price
        // before showPop with the id and the position captured when the row was bound.
        holder.buyLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof GuiXuGongQiuBuyTopActivity) {
                    ((GuiXuGongQiuBuyTopActivity) context).initPop(dataBean.getPrice());
                    ((GuiXuGongQiuBuyTopActivity) context).showPop(dataBean.getId(), position);
                } else if (context instanceof GuiXuGongQiuBuyExActivity) {
                    ((GuiXuGongQiuBuyExActivity) context).initPop(dataBean.getPrice());
                    ((GuiXuGongQiuBuyExActivity) context).showPop(dataBean.getId(), position);
                } else if (context instanceof ProviderBuyExActivity) {
                    ((ProviderBuyExActivity) context).initPop(dataBean.getPrice());
                    ((ProviderBuyExActivity) context).showPop(dataBean.getId(), position);
                } else if (context instanceof SMBusinessBuyExActivity) {
                    ((SMBusinessBuyExActivity) context).initPop(dataBean.getPrice());
                    ((SMBusinessBuyExActivity) context).showPop(dataBean.getId(), position);
                }
            }
        });

    }

    /**
     * Every price option in the list is shown.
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
