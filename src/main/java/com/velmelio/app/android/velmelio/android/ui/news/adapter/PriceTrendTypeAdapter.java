/*
 * Shows categories in a RecyclerView, one row per list entry, with an image loaded from the
 * entry's path and its variety name. Tapping the image opens the trend screen for that entry's id
 * through IntentTools.
 */
package com.velmelio.app.android.velmelio.android.ui.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.VarietyListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

/**
 * 行情趋势品类适配器.
 */

public class PriceTrendTypeAdapter extends RecyclerView.Adapter<PriceTrendTypeAdapter.ViewHolder> {
    Context context;
    List<VarietyListBean.DataBean> list;

    /**
     * The raw list is stored as is, so its elements must be VarietyListBean.DataBean, or the cast
     * in onBindViewHolder fails when that row is bound.
     */
    public PriceTrendTypeAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.trend_item_type_hp, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final VarietyListBean.DataBean dataBean = list.get(position);
        GlideImage.glideInto(context, dataBean.getPath(), holder.typeFace, 10);
        holder.typeName.setText(dataBean.getVarietyName());

        // Only the image reacts to taps. The listener is replaced on each bind, so a recycled
        // holder opens the entry now at this position.
        holder.typeFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startTrendType(context, dataBean.getId());
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.type_face)
        CircleImageView typeFace;
        @Bind(R.id.type_name)
        TextView typeName;

        ViewHolder(View view) {
            super(view);
            // Fills typeFace and typeName once here, before any onBindViewHolder call reads them.
            ButterKnife.bind(this, view);
        }
    }
}
