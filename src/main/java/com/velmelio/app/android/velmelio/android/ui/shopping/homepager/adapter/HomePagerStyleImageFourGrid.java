// SKELETON(mallbuyer): RecyclerView of the mall home's layout style four (four images) in SMFragment: loads each HomePagerStyleDataBean.DataBeanX.DataBean image; a tap goes through BanviewUtil.go with its type and host. Like the present ZhuangChangImageGrid of the special zone.
package com.velmelio.app.android.velmelio.android.ui.shopping.homepager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.model.HomePagerStyleDataBean;

import java.util.List;

public class HomePagerStyleImageFourGrid extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<HomePagerStyleDataBean.DataBeanX.DataBean> list;

    public HomePagerStyleImageFourGrid(Context context, List<HomePagerStyleDataBean.DataBeanX.DataBean> list) {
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
