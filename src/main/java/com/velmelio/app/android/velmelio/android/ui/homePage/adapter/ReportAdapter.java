// SKELETON(homepage): RecyclerView rows of report reasons for MainReportActivity: shows each ReportBean.DataBean with its selected mark; a tap tells the activity which position was chosen (MainReportActivity marks it and notifies).
package com.velmelio.app.android.velmelio.android.ui.homePage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velmelio.app.android.velmelio.android.ui.homePage.model.ReportBean;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<ReportBean.DataBean> list;

    public ReportAdapter(Context context, List<ReportBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
