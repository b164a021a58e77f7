// SKELETON(news): RecyclerView of the trend items a user may ask for in PriceTrendMyWantActivity: each QueryTrendSpecialBean.DataBean with a check mark; publishData() returns the checked ones (now the whole list).
package com.velmelio.app.android.velmelio.android.ui.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velmelio.app.android.velmelio.android.ui.news.model.QueryTrendSpecialBean;

import java.util.List;

public class TrendWantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<QueryTrendSpecialBean.DataBean> list;

    public TrendWantAdapter(Context context, List<QueryTrendSpecialBean.DataBean> list) {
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

    public List<QueryTrendSpecialBean.DataBean> publishData() {
        return list;
    }
}
