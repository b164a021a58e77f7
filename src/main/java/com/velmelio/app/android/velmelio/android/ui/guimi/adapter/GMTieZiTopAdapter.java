// SKELETON(guimi): RecyclerView of a circle's pinned posts in GMCircleDetailActivity: title line of each GMTieZiListBean.DataBean, a tap opens the post detail. Near GMTieZiAdapter (full post rows).
package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiListBean;

import java.util.List;

public class GMTieZiTopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<GMTieZiListBean.DataBean> list;

    public GMTieZiTopAdapter(Context context, List<GMTieZiListBean.DataBean> list) {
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
