/*
 * Binds each report reason's text to a cell and marks the cell with setSelected from the bean's
 * selected flag. A tap calls MainReportActivity.select with the bound position. The adapter keeps
 * no selection of its own, so the activity has to update the beans' flags and notify before the
 * marks change.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.MainReportActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.ReportBean;

import java.util.List;

/**
 * Report reasons of MainReportActivity, one cell each; the selected one is marked. A tap tells
 * the activity which position was chosen (it marks it and notifies).
 */
public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ViewHolder> {
    /**
     * Must be a MainReportActivity, because the click handler casts it; any other context throws
     * ClassCastException on a tap.
     */
    Context context;
    /**
     * The list is stored as given, so changes the activity makes to it show after a notify.
     */
    List<ReportBean.DataBean> list;

    public ReportAdapter(Context context, List<ReportBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.hp_item_report, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ReportBean.DataBean dataBean = list.get(position);
        holder.reason.setText(dataBean.getContent());
        // The selected state is set on every bind, so a recycled cell never keeps an old mark.
        holder.reason.setSelected(dataBean.isSelected());
        holder.reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainReportActivity) context).select(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView reason;

        ViewHolder(View view) {
            super(view);
            reason = (TextView) view.findViewById(R.id.report_reason);
        }
    }
}
