/*
 * Shows one row per circle entry from the list given at construction, each with the entry's avatar
 * loaded through GlideImage into a rounded image and its title beside it. Rows are inflated from a
 * single layout and filled in onBindViewHolder, and tapping the image opens the circle detail
 * screen for that entry's id.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMHPCircleHotsBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

public class GMHotCirCleAdapter extends RecyclerView.Adapter<GMHotCirCleAdapter.ViewHolder> {
    /**
     * Cast to Activity when a row is tapped, so it must be an Activity context.
     */
    Context context;
    List<GMHPCircleHotsBean.DataBean> data;

    public GMHotCirCleAdapter(Context context, List<GMHPCircleHotsBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gm_item_hot_circle, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GMHPCircleHotsBean.DataBean dataBean = data.get(position);
        holder.circleTitle.setText(dataBean.getTitle());
        GlideImage.glideInto(context, dataBean.getAvatar(), holder.circleImg, 2);
        // Set on every bind, so a recycled holder opens the entry it currently shows, not the one
        // it was first bound to.
        holder.circleImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startCircleDetail((Activity) context,dataBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Every entry gets a row; data must be non-null or this call throws.
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.circle_img)
        RoundedImageView circleImg;
        @Bind(R.id.circle_title)
        TextView circleTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
