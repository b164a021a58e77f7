// SKELETON(mallbuyer): RecyclerView of the entries nested under one product review in CommodityDetailAssessListAdapter (the review's getData(), shown when getCountAssess() > 0): each AssessListBean.DataBeanX.DataBean. Same rows as the seller-side shopManage.adapter.AssessListItemAdapter (also missing).
package com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.AssessListBean;

import java.util.List;

public class CommodityDetailAssessListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<AssessListBean.DataBeanX.DataBean> list;

    public CommodityDetailAssessListItemAdapter(Context context, List<AssessListBean.DataBeanX.DataBean> list) {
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
