// SKELETON(courses): RecyclerView of all replies under one course comment in SGUVideoDetailActivity: each ReplayViewBean (user, text, time); the String is the parent comment id used when replying.
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.ReplayViewBean;

import java.util.List;

public class VideoAllCommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<ReplayViewBean> list;
    String pid;

    public VideoAllCommentsAdapter(Context context, List<ReplayViewBean> list, String pid) {
        this.context = context;
        this.list = list;
        this.pid = pid;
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
