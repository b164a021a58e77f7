/*
 * Lists reward records in a RecyclerView; each row shows a user's name, avatar, time, memo and
 * amount. onCreateViewHolder inflates sgh_item_doctor_rewords, and the holder binds its views.
 * onBindViewHolder fills those views from the list entry at the position. It also makes the row
 * container open ReceivePatientCaseDetailsActivity with the entry's objectId as "inquiryId".
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.DoctorRewards;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.ReceivePatientCaseDetailsActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

import java.util.List;

public class SGHDoctorRewordsAdapter extends RecyclerView.Adapter<SGHDoctorRewordsAdapter.ViewHolder> {

    /**
     * These adapter-level fields share names with the holder's, but onBindViewHolder writes only
     * to the holder. These are filled only when ButterKnife.bind targets the adapter itself.
     */
    @Bind(R.id.faceimage)
    CircleImageView faceimage;
    @Bind(R.id.nameTv)
    TextView nameTv;
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.memo_tv)
    TextView memoTv;
    @Bind(R.id.reword)
    LinearLayout reword;
    @Bind(R.id.text_price)
    TextView textPrice;
    /**
     * Backing list is held by reference; getItemCount and onBindViewHolder read it directly.
     */
    List<DoctorRewards.DataBean> data;
    Context context;

    public SGHDoctorRewordsAdapter(List<DoctorRewards.DataBean> data, Context context) {
        this.data = data;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View inflate = LayoutInflater.from(context).inflate(R.layout.sgh_item_doctor_rewords, parent, false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final DoctorRewards.DataBean dataBean = data.get(position);
        holder.nameTv.setText(dataBean.getUserName());
        // The avatar URL is Api.imageServer plus the stored path. Glide caches both source and
        // transformed images on disk and keeps its memory cache enabled.
        Glide.with(context).load(Api.imageServer + dataBean.getUserFace()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.faceimage);
        holder.timeTv.setText(CreateTimeUtil.time(dataBean.getCreateTime(), 1));
        holder.memoTv.setText(dataBean.getMemo());
        // The listener is replaced on every bind so a recycled row opens the record it now shows.
        // This screen receives objectId, not an id field, as the inquiry id.
        holder.reword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReceivePatientCaseDetailsActivity.class);
                intent.putExtra("inquiryId", dataBean.getObjectId());
                context.startActivity(intent);
            }
        });

        // The amount is in cents, so a price of 880 shows ¥8.8.
        holder.textPrice.setText("¥" + dataBean.getPrice() / 100.00);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds one row's views; ButterKnife.bind in the constructor fills them through
     * SGHDoctorRewordsAdapter$ViewHolder$$ViewBinder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.faceimage)
        CircleImageView faceimage;
        @Bind(R.id.nameTv)
        TextView nameTv;
        @Bind(R.id.time_tv)
        TextView timeTv;
        @Bind(R.id.memo_tv)
        TextView memoTv;
        @Bind(R.id.reword)
        LinearLayout reword;
        @Bind(R.id.text_price)
        TextView textPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
