/*
 * Shows a list of video entries in a RecyclerView, one sgu_item_video row per element of the list
 * passed in. onCreateViewHolder inflates a row and wraps it in a ViewHolder whose views
 * ButterKnife fills. onBindViewHolder hands off to natureData, which loads the cover through Glide
 * and fills the title, view count, price and publish time. natureData also sets a click listener
 * that opens SGUVideoDetailActivity for that video. The adapter keeps the caller's list object
 * itself, so the caller must notify after changing it.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.VideoListViewBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui.SGUVideoDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;

import java.util.List;

public class MyVideoCollcetAdapter extends RecyclerView.Adapter<MyVideoCollcetAdapter.ViewHolder> {

    Context context;
    /**
     * Same list object the caller passed in; the adapter only reads it.
     */
    List<VideoListViewBean.DataBean> data;

    /**
     * The raw List parameter is assigned unchecked, so its elements must be
     * VideoListViewBean.DataBean or natureData throws a ClassCastException when it reads them.
     */
    public MyVideoCollcetAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }

        @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.sgu_item_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        natureData(holder,position);
    }




    /**
     * haveBean holds the row's content and videoNoData the empty placeholder; a row with data
     * shows the first and hides the second.
     */
    private void natureData(ViewHolder holder, int position) {

            if(data!=null) {
                final VideoListViewBean.DataBean dataBean = data.get(position);
                holder.haveBean.setVisibility(View.VISIBLE);
                holder.videoNoData.setVisibility(View.GONE);
                // The URL is the image server prefix plus the cover path, with "?w=320" appended
                // as a query. A failed load shows the defaultimg mipmap, and results are cached on
                // disk and in memory.
                Glide.with(context).load(Uri.parse(Api.imageServer + dataBean.getCover()) + "?w=320").skipMemoryCache(false).error(R.mipmap.defaultimg).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.videoImageView);
                holder.voideTitle.setText(dataBean.getName());
                holder.watchNumb.setText(dataBean.getViews() + "");
                // Price is kept in hundredths. 0 shows the free label, and 1250 becomes 1250/100.0
                // = 12.5, shown as "售价:¥12.5", while 1200 shows "12.0". The double cast avoids
                // integer division, which would turn 1250 into 12.
                if (dataBean.getPrice() == 0) {
                    holder.priceTv.setText("免费观看");
                } else {
                    holder.priceTv.setText("售价:¥" + (double) dataBean.getPrice() / 100);
                }

                String time = CreateTimeUtil.time(dataBean.getPublishTime(), 2);
                holder.videoTime.setText(time);

                // The listener is set again on every bind, so a recycled row opens the video it
                // currently shows; the captured final dataBean is that row's element.
                holder.haveBean.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(context, SGUVideoDetailActivity.class);
                        // The detail screen gets the video's id under the "courseId" key.
                        intent.putExtra("courseId", dataBean.getId());
                        context.startActivity(intent);
                    }
                });
            }else {
                holder.haveBean.setVisibility(View.GONE);
            }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Field names must stay as they are, because the binder assigns them by name.
     */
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
