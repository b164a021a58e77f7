// SKELETON(mine): RecyclerView of my favourite mall goods in MineMyCollectFragment: cover, name and price of each GoodsListBean.DataBean, a tap opens SMCommodityDetailActivity.
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.GoodsListBean;

import java.util.List;

public class MyGoodsCollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<GoodsListBean.DataBean> list;

    public MyGoodsCollectAdapter(Context context, List<GoodsListBean.DataBean> list) {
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
