// SKELETON(mallbuyer): RecyclerView of a product's service guarantees in SMCommodityDetailActivity: name and text of each ServiceTypeBean.DataBean.
package com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.ServiceTypeBean;

import java.util.List;

public class ShopServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<ServiceTypeBean.DataBean> list;

    public ShopServiceAdapter(Context context, List<ServiceTypeBean.DataBean> list) {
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
