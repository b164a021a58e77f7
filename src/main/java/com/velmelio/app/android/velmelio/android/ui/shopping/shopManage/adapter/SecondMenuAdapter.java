/*
 * Shows a list of GoodsTypeBean.DataBean names as RecyclerView rows and marks one row as selected.
 * onBindViewHolder writes each entry's name and shows the marker image only on the row whose
 * position equals selectedPosition. No click handling is attached in this class.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter;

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
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model.GoodsTypeBean;

import java.util.List;

public class SecondMenuAdapter extends RecyclerView.Adapter<SecondMenuAdapter.ViewHolder> {

    Context context;
    /**
     * Starts at 0, so the first row is marked. The marker is set only during binding, so a change
     * to this value shows up only after the affected rows are bound again, for example through
     * notifyDataSetChanged.
     */
    int selectedPosition = 0;

    public SecondMenuAdapter(Context mcontext, List<GoodsTypeBean.DataBean> mdata) {
        this.context = mcontext;
        this.data = mdata;
    }

    List<GoodsTypeBean.DataBean> data;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_shop_manage_right_listview, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodsTypeBean.DataBean dataBean = data.get(position);
        if (position == selectedPosition) {
            holder.rightItemIv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so names stay aligned whether
            // or not a row is selected.
            holder.rightItemIv.setVisibility(View.INVISIBLE);
        }
        holder.rightItemName.setText(dataBean.getName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.right_item_iv)
        ImageView rightItemIv;
        @Bind(R.id.right_item_name)
        TextView rightItemName;
        @Bind(R.id.right_item)
        LinearLayout rightItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
