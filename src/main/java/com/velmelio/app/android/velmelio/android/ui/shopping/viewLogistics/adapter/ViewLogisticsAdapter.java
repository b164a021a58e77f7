/*
 * Shows a list of logistics tracking entries as rows, each with a station text and a time text.
 * onCreateViewHolder inflates the row layout and wraps it in a ViewHolder whose fields ButterKnife
 * fills. onBindViewHolder then sets the two texts and toggles the two line images, so the first
 * row has no line above it and the last row has none below it. The row count and the contents come
 * straight from the list passed to the constructor.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.viewLogistics.adapter;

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
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShipMsg;

import java.util.List;

public class ViewLogisticsAdapter extends RecyclerView.Adapter<ViewLogisticsAdapter.ViewHolder> {

    /**
     * The adapter keeps a reference to the caller's list and does not copy it. The count and each
     * bound row are read from this list as it stands when the RecyclerView asks for them.
     */
    List<ShipMsg.DataBeanX.DataBean> data;
    Context context;

    public ViewLogisticsAdapter(Context context, List<ShipMsg.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_view_logisitics, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShipMsg.DataBeanX.DataBean dataBean=data.get(position);
        // recycled holders must get their lines shown again
        if (position == 0)
            holder.view1.setVisibility(View.GONE);
        else
            holder.view1.setVisibility(View.VISIBLE);
        // With three entries, row 0 hides view1, row 2 hides view2 and row 1 shows both. A single
        // entry is both first and last, so both images are hidden.
        if (position == data.size() - 1)
            holder.view2.setVisibility(View.GONE);
        else
            holder.view2.setVisibility(View.VISIBLE);
        holder.acceptStation.setText(dataBean.getAcceptStation());
        holder.acceptTime.setText(dataBean.getAcceptTime());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.view_1)
        ImageView view1;
        @Bind(com.base.view.R.id.image)
        ImageView image;
        @Bind(R.id.view_2)
        ImageView view2;
        @Bind(R.id.accept_Station)
        TextView acceptStation;
        @Bind(R.id.accept_Time)
        TextView acceptTime;
        @Bind(R.id.relative)
        LinearLayout relative;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
