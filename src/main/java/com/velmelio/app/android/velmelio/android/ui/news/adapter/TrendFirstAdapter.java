/*
 * Shows the left-hand list of attribute rows on the trend price screen and highlights one selected
 * row. onBindViewHolder styles a row as selected when its position equals selectedPosition.
 * Tapping a row calls back into TrendFragmentTrendPrice.firstSelect with the position and the
 * item's id. That method then calls setSelectedPosition, which stores the index and redraws the
 * rows so only the new one looks selected. The constructor keeps the fragment's list reference
 * instead of copying it, so changes the fragment makes appear on the next bind.
 */
package com.velmelio.app.android.velmelio.android.ui.news.adapter;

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
import com.velmelio.app.android.velmelio.android.ui.news.fragment.TrendFragmentTrendPrice;
import com.velmelio.app.android.velmelio.android.ui.news.model.TrendArrsFirstBean;

import java.util.List;

public class TrendFirstAdapter extends RecyclerView.Adapter<TrendFirstAdapter.ViewHolder> {
    Context context;
    List<TrendArrsFirstBean.DataBean> list;
    /**
     * Starts at 0, so the first row is highlighted before any tap. The fragment also calls
     * firstSelect(0, ...) after loading the attributes.
     */
    private int selectedPosition = 0;
    TrendFragmentTrendPrice trendFragmentTrendPrice;
    public TrendFirstAdapter(Context context, List<TrendArrsFirstBean.DataBean> list, TrendFragmentTrendPrice trendFragmentTrendPrice) {
        this.context = context;
        this.list = list;
        this.trendFragmentTrendPrice = trendFragmentTrendPrice;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gm_item_circle_block_first, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final TrendArrsFirstBean.DataBean dataBean = list.get(position);
        // The selected row shows the marker, uses main_color for the text and gets a white
        // background. INVISIBLE rather than GONE on other rows keeps the marker's space, so row
        // text does not shift when the selection moves.
        if (position == selectedPosition) {
            holder.shopManagePopLeftIv.setVisibility(View.VISIBLE);
            holder.leftItemName.setTextColor(context.getResources().getColor(R.color.main_color));
            holder.leftItem.setBackgroundColor(context.getResources().getColor(com.base.view.R.color.white));
        } else {
            holder.shopManagePopLeftIv.setVisibility(View.INVISIBLE);
            holder.leftItemName.setTextColor(context.getResources().getColor(R.color.shop_title_color));
            holder.leftItem.setBackgroundColor(context.getResources().getColor(R.color.view_color));
        }
        holder.leftItemName.setText(list.get(position).getAttribute());
        // A new listener is set on each bind because holders are recycled. The position and
        // dataBean it captures come from this bind, not from the holder's first use.
        holder.leftItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trendFragmentTrendPrice.firstSelect(position,dataBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.shop_manage_pop_left_iv)
        View shopManagePopLeftIv;
        @Bind(R.id.left_item_name)
        TextView leftItemName;
        @Bind(R.id.left_item)
        LinearLayout leftItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full rebind is needed because two rows change style at once: the old selected row and
        // the new one.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

}
