/*
 * Shows DoctorTuCao entries in a RecyclerView; each row carries a user's name, avatar, time,
 * content text and title. onBindViewHolder fills the holder from the entry at the position. It
 * makes the sghTc container open ReceivePatientCaseDetailsActivity with the entry's inquiryId
 * under "inquiryId". All binding runs inside one try block, so an exception in any step is printed
 * and the later steps are skipped for that row.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.DoctorTuCao;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.ReceivePatientCaseDetailsActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

import java.util.List;

public class SGHDoctorTuCaoAdapter extends RecyclerView.Adapter<SGHDoctorTuCaoAdapter.ViewHolder> {

    /**
     * Backing list is held by reference and indexed directly by position.
     */
    List<DoctorTuCao.DataBean> data;
    Context context;

    public SGHDoctorTuCaoAdapter(List<DoctorTuCao.DataBean> data, Context context) {
        this.data = data;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // attachToRoot is false because RecyclerView adds the inflated row to the parent itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.sgh_item_doctor_tucao, parent, false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            final DoctorTuCao.DataBean dataBean = data.get(position);
            holder.nameTv.setText(dataBean.getUserName());

            // Logs the user name and the full avatar URL at error level under the tag "test" on
            // every bind.
            Log.e("test", "onBindViewHolder: " + dataBean.getUserName() + "   " + Api.baseUrl + dataBean.getUserFace());
            // The avatar URL here is Api.baseUrl plus the stored path. Glide disk-caches all
            // versions and keeps its memory cache on.
            Glide.with(context).load(Api.baseUrl + dataBean.getUserFace()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.faceimage);
            holder.timeTv.setText(CreateTimeUtil.time(dataBean.getCreateTime(), 1));
            holder.textTucao.setText(dataBean.getContent());
            // The listener is set anew on each bind, so the captured dataBean matches the row's
            // current entry.
            holder.sghTc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ReceivePatientCaseDetailsActivity.class);
                    intent.putExtra("inquiryId", dataBean.getInquiryId());
                    context.startActivity(intent);
                }
            });

            // The title is set after the listener, so if an earlier step throws, neither the
            // listener nor the title is refreshed on this bind.
            holder.textTitle.setText(dataBean.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // size() is called on the list directly, outside any try block, so the list must not be
        // null.
        return data.size();
    }

    /**
     * Holds one row's views; ButterKnife.bind in the constructor fills them through
     * SGHDoctorTuCaoAdapter$ViewHolder$$ViewBinder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.faceimage)
        CircleImageView faceimage;
        @Bind(R.id.nameTv)
        TextView nameTv;
        @Bind(R.id.time_tv)
        TextView timeTv;
        @Bind(R.id.text_tucao)
        TextView textTucao;
        @Bind(R.id.text_title)
        TextView textTitle;
        @Bind(R.id.sgh_tc)
        LinearLayout sghTc;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
