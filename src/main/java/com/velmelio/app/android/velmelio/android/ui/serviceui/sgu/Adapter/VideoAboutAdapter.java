/*
 * Shows related videos in a RecyclerView, using the same entry type as the video list but a row
 * layout that adds the publish time. onBindViewHolder hands off to natureData. That method fills
 * cover, title, view count, price and formatted publish time for the entry at the position.
 * Tapping the row content opens the video detail screen, raises the local view count and redraws
 * the list. The type given at construction only decides the item count.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.Adapter;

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
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.VideoListViewBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

public class VideoAboutAdapter extends RecyclerView.Adapter<VideoAboutAdapter.ViewHolder> {
    List<VideoListViewBean.DataBean> data;
    Context context;
    /**
     * Stays -1 unless the three-argument constructor sets it; any negative value caps the row
     * count, and zero or more shows every entry.
     */
    int type = -1;

    /**
     * The list must hold VideoListViewBean.DataBean elements; the raw List type is not checked
     * here, so a wrong element fails with ClassCastException when its row is bound.
     */
    public VideoAboutAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    public VideoAboutAdapter(Context context, List data, int type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sgu_item_video, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        natureData(holder, position);
    }

    private void natureData(ViewHolder holder, int position) {
        if (data != null) {
            final VideoListViewBean.DataBean dataBean = data.get(position);
            // Visibility is set both ways on each bind because holders are recycled, and one that
            // last showed the no-data view must be switched back.
            holder.haveBean.setVisibility(View.VISIBLE);
            holder.videoNoData.setVisibility(View.GONE);
            GlideImage.glideInto(context, dataBean.getCover(), holder.videoImageView, 10);
            holder.voideTitle.setText(dataBean.getName());
            holder.watchNumb.setText(dataBean.getViews() + "");
            // Zero shows the free-viewing label; otherwise the price is divided by 100.0, so 990
            // shows as 售价:¥9.9.
            if (dataBean.getPrice() == 0) {
                holder.priceTv.setText("免费观看");
            } else {
                holder.priceTv.setText("售价:¥" + dataBean.getPrice() / 100.0);
            }
            String time = CreateTimeUtil.time(dataBean.getPublishTime(), 1);
            holder.videoTime.setText(time);
            // Only the haveBean container takes taps here; the image has no listener of its own.
            holder.haveBean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentTools.startVideoDetail(context, dataBean.getId());
                    // The count rises only in the in-memory entry, and notifyDataSetChanged
                    // redraws every row to show it.
                    dataBean.setViews(dataBean.getViews() + 1);
                    notifyDataSetChanged();
                }
            });
        } else {
            holder.haveBean.setVisibility(View.GONE);
            holder.videoNoData.setVisibility(View.VISIBLE);
        }
    }

    // Without an explicit type, at most three items are shown.
    @Override
    public int getItemCount() {
        // With type -1 and five entries this returns 3, and with two entries it returns 2; with
        // type 0 and five entries it returns 5.
        int s = 3;
        if (type < 0) {
            if (data.size() <= s) {
                s = data.size();
            }
        }else {
            s = data.size();
        }
        return s;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.video_image_view)
        ImageView videoImageView;
        @Bind(R.id.voide_title)
        TextView voideTitle;
        @Bind(R.id.video_change)
        LinearLayout videoChange;
        @Bind(R.id.price_tv)
        TextView priceTv;
        @Bind(R.id.video_time)
        TextView videoTime;
        @Bind(R.id.watch_numb)
        TextView watchNumb;
        @Bind(R.id.have_bean)
        LinearLayout haveBean;
        @Bind(R.id.video_no_data)
        LinearLayout videoNoData;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
