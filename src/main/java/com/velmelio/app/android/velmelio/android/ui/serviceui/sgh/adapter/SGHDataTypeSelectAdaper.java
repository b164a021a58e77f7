// SKELETON(courses): RecyclerView of question data types in QuestionDataTypeSelectActivity: name of each TurtleStandardListBean.DataBean, a tap returns that type to the asking screen.
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleStandardListBean;

import java.util.List;

public class SGHDataTypeSelectAdaper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<TurtleStandardListBean.DataBean> list;

    public SGHDataTypeSelectAdaper(Context context, List<TurtleStandardListBean.DataBean> list) {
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
