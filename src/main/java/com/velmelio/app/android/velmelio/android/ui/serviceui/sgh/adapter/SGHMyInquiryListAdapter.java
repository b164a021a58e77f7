/*
 * Shows a list of question entries in a RecyclerView, one row per UserQuestionListBean.DataBean in
 * the list passed to the constructor. onCreateViewHolder inflates the row layout, and the
 * ViewHolder binds its views through ButterKnife. onBindViewHolder then fills a row from the
 * entry's status, title, creation time and view count. Tapping a row's content area raises that
 * entry's view count in memory, redraws the row and opens CaseDetailsActivity with the entry's id.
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

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UserQuestionListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.CaseDetailsActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;

import java.util.List;

public class SGHMyInquiryListAdapter extends RecyclerView.Adapter<SGHMyInquiryListAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so getItemCount and onBindViewHolder always read the caller's
     * current list; changes show only after a notify call.
     */
    List<UserQuestionListBean.DataBean> data;
    Context context;

    public SGHMyInquiryListAdapter(List<UserQuestionListBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params but leaves attaching it to the RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.sgh_item_my_question, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final UserQuestionListBean.DataBean dataBean = data.get(position);
        String time = CreateTimeUtil.time(dataBean.getCreateTime(), 1);
        holder.time.setText(time);

        // Every branch sets the status text, its color, the doctor line and the face visibility,
        // because rows are recycled and any value left unset would keep the previous entry's
        // state. Status 0 hides the face. Status 1 and 2 show it with main_color, and 3 shows it
        // with comment_color_2. Any other value, such as 4 or -1, hides the face and empties the
        // doctor line.
        if (dataBean.getStatus() == 0) {
            holder.myQuestionStatus.setText("待接诊");
            holder.myQuestionStatus.setTextColor(context.getResources().getColor(R.color.main_color));
            holder.doctorName.setText("请耐心等待医生接诊");
            holder.doctorFace.setVisibility(View.GONE);
        } else if (dataBean.getStatus() == 1) {
            holder.doctorFace.setVisibility(View.VISIBLE);
            GlideImage.glideInto(context, dataBean.getDoctorFace(), holder.doctorFace, 1);
            holder.myQuestionStatus.setText("待解答");
            holder.myQuestionStatus.setTextColor(context.getResources().getColor(R.color.main_color));
            // Only the first character of the doctor's name is shown, followed by a fixed suffix;
            // a name starting with "Z" gives "Z" plus the suffix.
            CharSequence sequence = dataBean.getDoctorName().subSequence(0, 1);
            holder.doctorName.setText(sequence + "医生已接诊");

        } else if (dataBean.getStatus() == 2) {
            holder.myQuestionStatus.setText("解答中");
            holder.myQuestionStatus.setTextColor(context.getResources().getColor(R.color.main_color));
            holder.doctorFace.setVisibility(View.VISIBLE);
            GlideImage.glideInto(context, dataBean.getDoctorFace(), holder.doctorFace, 1);
            CharSequence sequence = dataBean.getDoctorName().subSequence(0, 1);
            holder.doctorName.setText(sequence + "医生已接诊");
        } else if (dataBean.getStatus() == 3) {
            holder.myQuestionStatus.setText("已完成");
            holder.myQuestionStatus.setTextColor(context.getResources().getColor(R.color.comment_color_2));
            holder.doctorFace.setVisibility(View.VISIBLE);
            GlideImage.glideInto(context, dataBean.getDoctorFace(), holder.doctorFace, 1);
            CharSequence sequence = dataBean.getDoctorName().subSequence(0, 1);
            holder.doctorName.setText(sequence + "医生已解决问题");
        } else {
            holder.myQuestionStatus.setText("已关闭");
            holder.myQuestionStatus.setTextColor(context.getResources().getColor(R.color.comment_color_2));
            holder.doctorFace.setVisibility(View.GONE);
            holder.doctorName.setText("");

        }
        holder.userMsg.setText(dataBean.getTitle());

        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The count is raised on the bean in memory only. notifyItemChanged rebinds this
                // row so the viewNumb text shows the new value before the detail screen opens.
                dataBean.setViews(dataBean.getViews() + 1);
                notifyItemChanged(position);
                Intent intent = new Intent(context, CaseDetailsActivity.class);
                // The id travels under the extra key "inquiryId", so the receiving screen must
                // read that same key.
                intent.putExtra("inquiryId", dataBean.getId());
                context.startActivity(intent);
            }
        });
        holder.viewNumb.setText(dataBean.getViews() + "");

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        Context context;
        @Bind(R.id.doctor_face)
        CircleImageView doctorFace;
        @Bind(R.id.doctor_name)
        TextView doctorName;
        @Bind(R.id.my_question_status)
        TextView myQuestionStatus;
        @Bind(R.id.user_msg)
        TextView userMsg;
        @Bind(com.base.view.R.id.time)
        TextView time;
        @Bind(R.id.view_numb)
        TextView viewNumb;
        @Bind(R.id.content_layout)
        LinearLayout contentLayout;
        @Bind(R.id.sgh_item_my_question)
        LinearLayout sghItemMyQuestion;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
