/*
 * Shows first-level goods types as a single-select list in which a marker view is visible only on
 * the row at selectedPosition. Tapping a row moves the selection and redraws every row. The
 * selection lives only in this adapter and starts at 0, so the first type is marked before any
 * tap. Nothing outside the adapter is told about the change here.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter;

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
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model.GoodsTypeBean;

import java.util.List;

public class FirstMenuAdapter extends RecyclerView.Adapter<FirstMenuAdapter.ViewHolder> {
    /**
     * Index of the marked row; on an empty list the starting 0 simply matches no row.
     */
    int selectedPosition = 0;
    Context context;
    List<GoodsTypeBean.DataBean> data;

    public FirstMenuAdapter(Context context, List<GoodsTypeBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_shop_manage_left_listview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GoodsTypeBean.DataBean dataBean = data.get(position);
        if (position == selectedPosition) {
            holder.shopManagePopLeftIv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so the names stay aligned
            // whether or not a row is selected.
            holder.shopManagePopLeftIv.setVisibility(View.INVISIBLE);
        }
        holder.leftItemName.setText(dataBean.getName());
        holder.leftItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                // redraw so the selection marker moves to the tapped item
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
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
}
