// SKELETON(courses): RecyclerView of the month's feeding advice in TurtleAssistantDetailMonthActivity: name and amount of each TurtleDetailFoodBean.DataBean.
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleDetailFoodBean;

import java.util.List;

public class TADetailsFoodMonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<TurtleDetailFoodBean.DataBean> list;

    public TADetailsFoodMonthAdapter(Context context, List<TurtleDetailFoodBean.DataBean> list) {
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
