// SKELETON(courses): RecyclerView of the rewards given to a teacher in VideoGaveActivity: user and amount of each VideoGaveBean.DataBean; the String is the teacher's name (VideoGaveActivity's "name" extra).
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.VideoGaveBean;

import java.util.List;

public class VideoGaveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<VideoGaveBean.DataBean> list;
    String name;

    public VideoGaveAdapter(Context context, List<VideoGaveBean.DataBean> list, String name) {
        this.context = context;
        this.list = list;
        this.name = name;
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
