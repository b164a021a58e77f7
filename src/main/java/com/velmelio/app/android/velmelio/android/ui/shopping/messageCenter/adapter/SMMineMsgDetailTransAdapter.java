/*
 * Shows transaction messages in a RecyclerView. Each item's content is a JSON string that is
 * parsed into GetMsgListBean every time a row binds. The parsed message supplies the row's title,
 * an optional cover image, and the id and code type that the row's click handler passes to
 * ViewLogisticsActivity. The send time comes from the outer ModelTwoBean.DataBean, not from the
 * parsed content.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.google.gson.Gson;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.GetMsgListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.ModelTwoBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.viewLogistics.ViewLogisticsActivity;

import java.util.List;

public class SMMineMsgDetailTransAdapter extends RecyclerView.Adapter<SMMineMsgDetailTransAdapter.ViewHolder> {

    /**
     * Used to inflate rows, to start Glide requests and to launch the logistics activity.
     */
    Context context;
    /**
     * Kept exactly as passed in, so a caller that changes this list must notify the adapter
     * itself.
     */
    List<ModelTwoBean.DataBean> list;

    public SMMineMsgDetailTransAdapter(Context context, List<ModelTwoBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params but leaves
        // attaching the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_msg_trans, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ModelTwoBean.DataBean dataBean = list.get(position);
        String time = CreateTimeUtil.time(dataBean.getSendTime(), 2);
        holder.msgTransTime.setText(time);
        // Parsed anew on every bind and captured as final, so the click listener below reads the
        // data of this row's message.
        final GetMsgListBean announcementListBean = new Gson().fromJson(dataBean.getContent(), GetMsgListBean.class);
        holder.msgTransTitle.setText(announcementListBean.getMessage());
        // Recycled holders keep the previous row's visibility and image. Both branches therefore
        // set visibility explicitly.
        if (announcementListBean.getGoodsCover() == null) {
            holder.msgTransImage.setVisibility(View.GONE);
        } else {
            holder.msgTransImage.setVisibility(View.VISIBLE);
            // The URL is Api.imageServer plus the cover path plus a w=320 query.
            // DiskCacheStrategy.ALL keeps the source and the resized image on disk.
            Glide
                    .with(context)
                    .load(Api.imageServer + announcementListBean.getGoodsCover() + "?w=320")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .into(holder.msgTransImage);
        }

        // Opens the logistics view; code type "1111" selects type 1, anything else type 2
        holder.msgTransLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null code type the tap does nothing.
                if (announcementListBean.getCodeType() != null) {
                    if (announcementListBean.getCodeType().equals("1111")) {
                        Intent intent = new Intent(context, ViewLogisticsActivity.class);
                        // The id sent to the activity comes from the parsed JSON content, not from
                        // the outer DataBean.
                        intent.putExtra("id", announcementListBean.getId());
                        intent.putExtra("type", 1);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, ViewLogisticsActivity.class);
                        intent.putExtra("id", announcementListBean.getId());
                        intent.putExtra("type", 2);
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the held list directly.
        return list.size();
    }

    /**
     * Field names and types must match SMMineMsgDetailTransAdapter$ViewHolder$$ViewBinder, which
     * assigns these package-visible fields.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.msg_trans_time)
        TextView msgTransTime;
        @Bind(R.id.msg_trans_image)
        ImageView msgTransImage;
        @Bind(R.id.msg_trans_title)
        TextView msgTransTitle;
        @Bind(R.id.msg_trans_into)
        TextView msgTransInto;
        @Bind(R.id.msg_trans_layout)
        LinearLayout msgTransLayout;

        ViewHolder(View view) {
            super(view);
            // Fills the @Bind fields at construction, so every field is set before
            // onBindViewHolder touches it.
            ButterKnife.bind(this, view);
        }
    }
}
