// SKELETON(mallseller): RecyclerView of a product's parameters in SMShopMsgGoodsDetailActivity: each getTypeParamDetail as a name and an editable value; returnData() gives the list with the values typed in.
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.getTypeParamDetail;

import java.util.List;

public class SMParamsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<getTypeParamDetail> list;

    public SMParamsAdapter(Context context, List<getTypeParamDetail> list) {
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

    public List<getTypeParamDetail> returnData() {
        return list;
    }
}
