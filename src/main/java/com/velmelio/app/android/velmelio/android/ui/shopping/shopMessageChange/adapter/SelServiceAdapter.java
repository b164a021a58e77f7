// SKELETON(mallseller): RecyclerView of the service guarantees a seller can pick in SMShopMsgSGSelServiceActivity: each ServiceTypeBean.DataBean with a check box (isSelect/setSelect); returnSelect() gives the selected ones.
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.ServiceTypeBean;

import java.util.ArrayList;
import java.util.List;

public class SelServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<ServiceTypeBean.DataBean> list;

    public SelServiceAdapter(Context context, List<ServiceTypeBean.DataBean> list) {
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

    public List<ServiceTypeBean.DataBean> returnSelect() {
        return new ArrayList<>();
    }
}
