/*
 * Shows video entries in a RecyclerView, one row per element of the list given to the constructor.
 * onCreateViewHolder inflates the row layout, and its ViewHolder binds the row's views through
 * ButterKnife. onBindViewHolder fills the row's title, view count, price and cover for the entry
 * at that position. It also wires both the cover and the row container to open the video detail
 * screen. A tap raises the entry's in-memory view count by one and redraws the list, so the new
 * count shows.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.Adapter;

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
import com.makeramen.roundedimageview.RoundedImageView;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.VideoListViewBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

public class SGUVideoListAdapter extends RecyclerView.Adapter<SGUVideoListAdapter.ViewHolder> {
    /**
     * The constructor stores the caller's list itself, so getItemCount and the rows follow later
     * changes to it once the adapter is notified.
     */
    List<VideoListViewBean.DataBean> list;
    Context context;

    public SGUVideoListAdapter(Context context, List<VideoListViewBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sgu_item_video_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final VideoListViewBean.DataBean dataBean = list.get(position);
        holder.title.setText(dataBean.getName());
        holder.viewNumb.setText(dataBean.getViews() + "");
        // Zero shows the free label; any other price is divided by 100.0 for display, so 1250
        // shows as 售价:¥12.5 and 100 as 售价:¥1.0.
        if (dataBean.getPrice() == 0) {
            holder.priceTv.setText("免费");
        } else {
            holder.priceTv.setText("售价:¥" + dataBean.getPrice() / 100.0);
        }
        GlideImage.glideInto(context, dataBean.getCover(), holder.img, 4);
        // Each bind attaches new listeners that capture this position's dataBean, so a recycled
        // holder never keeps acting on the entry it showed before.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startVideoDetail(context, dataBean.getId());
                // Only the local entry's count changes; notifyDataSetChanged rebinds every visible
                // row, not just this one.
                dataBean.setViews(dataBean.getViews() + 1);
                notifyDataSetChanged();
            }
        });
        // The row container repeats the cover's action, so a tap anywhere on either opens the same
        // detail screen.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startVideoDetail(context, dataBean.getId());
                dataBean.setViews(dataBean.getViews() + 1);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, or this throws NullPointerException.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img)
        RoundedImageView img;
        @Bind(com.base.view.R.id.title)
        TextView title;
        @Bind(R.id.price_tv)
        TextView priceTv;
        @Bind(R.id.view_numb)
        TextView viewNumb;
        @Bind(R.id.ll)
        LinearLayout ll;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
