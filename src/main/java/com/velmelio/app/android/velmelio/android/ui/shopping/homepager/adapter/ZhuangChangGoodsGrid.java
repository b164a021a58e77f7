// SKELETON(mallbuyer): RecyclerView of a special zone's layout style two (goods with price) in SMZhuanChang: each ZhuangChangBean.DataBeanXX.DataBeanX.DataBean; a tap goes through BanviewUtil.go with its type and host (goods open SMCommodityDetailActivity). Like the present ZhuangChangImageGrid (style one).
package com.velmelio.app.android.velmelio.android.ui.shopping.homepager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.model.ZhuangChangBean;

import java.util.List;

public class ZhuangChangGoodsGrid extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<ZhuangChangBean.DataBeanXX.DataBeanX.DataBean> list;

    public ZhuangChangGoodsGrid(Context context, List<ZhuangChangBean.DataBeanXX.DataBeanX.DataBean> list) {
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
