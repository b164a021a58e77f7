/*
 * Fills a RecyclerView with one row per question, turning each status number into a label through
 * STATES and wiring each row to open CaseDetailsActivity. Inflation and the screen start both go
 * through the single context passed in, so that context should be an Activity. The list is held by
 * reference.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.InquiryListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.CaseDetailsActivity;

import java.util.List;

/**
 * Questions to the turtle hospital (MineMyCollectFragment's favourites, HomePagerSearchActivity's
 * hits): title, state and views of each; a tap opens the case with its "inquiryId".
 */
public class MyInquiryCollectAdapter extends RecyclerView.Adapter<MyInquiryCollectAdapter.ViewHolder> {
    /** The states of a question, by its status: waiting, accepted, answering, done; others closed. */
    private static final String[] STATES = {"待接诊", "待解答", "解答中", "已完成"};

    Context context;
    List<InquiryListBean.DataBean> list;

    public MyInquiryCollectAdapter(Context context, List<InquiryListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.mine_item_inquiry_collect, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final InquiryListBean.DataBean dataBean = list.get(position);
        holder.title.setText(dataBean.getTitle());
        int status = dataBean.getStatus();
        // The bounds check keeps an unknown status from throwing ArrayIndexOutOfBoundsException.
        // For example, status 2 picks STATES[2], while 4 or -1 falls through to the closed label.
        holder.state.setText(status >= 0 && status < STATES.length ? STATES[status] : "已关闭");
        // Appending "" turns the count into text. A bare int passed to setText would be looked up
        // as a string resource id instead.
        holder.views.setText(dataBean.getViews() + "");
        // Set on every bind so a recycled row opens the question it now shows, not one it showed
        // before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CaseDetailsActivity.class);
                intent.putExtra("inquiryId", dataBean.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the three text views once per created holder, so binding does no view searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView state;
        TextView views;

        ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.inquiry_title);
            state = (TextView) view.findViewById(R.id.inquiry_state);
            views = (TextView) view.findViewById(R.id.inquiry_views);
        }
    }
}
