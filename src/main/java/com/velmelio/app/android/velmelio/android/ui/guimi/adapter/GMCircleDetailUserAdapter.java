// SKELETON(guimi): RecyclerView of a circle's active users in GMCircleDetailActivity: avatar and name of each CircleUserBean.DataBean, a tap opens that user's page.
package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velmelio.app.android.velmelio.android.ui.guimi.modle.CircleUserBean;

import java.util.List;

public class GMCircleDetailUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<CircleUserBean.DataBean> list;

    public GMCircleDetailUserAdapter(Context context, List<CircleUserBean.DataBean> list) {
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
