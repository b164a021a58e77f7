/*
 * Fills a RecyclerView with question records, one inflated row per list entry. onBindViewHolder
 * picks a status label from the record's status, buy, comment and isAsk values together with the
 * static User.userType. It shows a fee or a free label from the inquiry price in cents, sets the
 * time, title and avatar, and makes a tap open ReceivePatientCaseDetailsActivity with the record
 * id under the extra "inquiryId". getItemCount reads the list's current size, so changes to the
 * list show only after the caller notifies the adapter.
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
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.DoctorAskBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.ReceivePatientCaseDetailsActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.User;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;

import java.util.List;

public class SGHDoctorAskAdapter extends RecyclerView.Adapter<SGHDoctorAskAdapter.ViewHolder> {

    /**
     * Backing list is held by reference, not copied; each position indexes straight into it.
     */
    List<DoctorAskBean.DataBean> data;
    Context context;

    public SGHDoctorAskAdapter(List<DoctorAskBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Inflates against the parent to get its layout params, but with attachToRoot false,
        // because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.sgh_item_doctor_ask, parent, false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final DoctorAskBean.DataBean dataBean = data.get(position);
        /**
         * 判断状态
         */
        if (User.userType.intValue() == 3 && dataBean.getIsAsk() == 2 && dataBean.getStatus() != 3) {
            // The follow-up label is checked first. When userType is 3, isAsk is 2 and status is
            // not 3, it replaces the normal label, so status 2 shows 有新追问 instead of 解答中.
            // Otherwise status 1 or lower reads 待解答, 2 reads 解答中, and 3 is refined by buy and
            // comment below.
            holder.myQuestionStatus.setText("有新追问");

        } else if (dataBean.getStatus() <= 1) {
            holder.myQuestionStatus.setText("待解答");
        } else if (dataBean.getStatus() == 2) {
            holder.myQuestionStatus.setText("解答中");
        } else if (dataBean.getStatus() == 3) {
            // For status 3, a nonzero buy outranks comment. Buy 1 with comment 1 shows the tip
            // text, buy 0 with comment 1 shows 用户已点评, and both 0 show 已完成.
            if (dataBean.getBuy() == 0 && dataBean.getComment() == 0) {
                holder.myQuestionStatus.setText("已完成");
            } else {
                if (dataBean.getBuy() != 0) {
                    // Price is in cents and is divided by the double 100.00, so Java's double
                    // formatting applies: 1250 prints as ¥12.5.
                    holder.myQuestionStatus.setText("用户打赏了 ¥" + dataBean.getPrice() / 100.00);
                } else {
                    if (dataBean.getComment() != 0) {
                        holder.myQuestionStatus.setText("用户已点评");
                    }
                }


            }
        }

        /**
         * 判断支付
         */

        if (dataBean.getInquiryPrice() == null || dataBean.getInquiryPrice() == 0) {
            // A null inquiry price counts as free, the same as zero. Null is tested first so the
            // zero comparison never unboxes a null.
            holder.userPrice.setVisibility(View.GONE);
            holder.priceTv.setText("免费问诊");
        } else {
            holder.userPrice.setVisibility(View.VISIBLE);
            if (dataBean.getInquiryPrice() == 0) {
                holder.priceTv.setText("免费问诊");
                holder.userPrice.setText("");
            } else {
                holder.priceTv.setText("支付诊金 ");
                // The boxed price is unboxed to double before dividing, so 3000 cents shows ¥30.0.
                holder.userPrice.setText("¥" + Double.valueOf(dataBean.getInquiryPrice()) / 100.00);
            }

        }


        // CreateTimeUtil.time formats the creation time; each adapter here passes 1 as the second
        // argument.
        holder.time.setText(CreateTimeUtil.time(dataBean.getCreateTime(), 1));
        holder.userMsg.setText(dataBean.getTitle());

        GlideImage.glideInto(context, dataBean.getUserFace(), holder.userFace, 1);

        // A new listener is set on every bind and captures this position's final dataBean, so a
        // recycled row opens the record it currently shows.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReceivePatientCaseDetailsActivity.class);
                intent.putExtra("inquiryId", dataBean.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.user_face)
        CircleImageView userFace;
        @Bind(R.id.price_tv)
        TextView priceTv;
        @Bind(R.id.user_price)
        TextView userPrice;
        @Bind(R.id.price_ll)
        LinearLayout priceLl;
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
