/*
 * Inflates sgh_item_data_type for each type; its root must be a TextView because the holder casts
 * it. Each row shows the type's name. A tap casts the context to QuestionDataTypeSelectActivity
 * and passes the type's id to its onClick, so the adapter only works when built with that activity
 * as context; any other context throws ClassCastException on the first tap.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleStandardListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.QuestionDataTypeSelectActivity;

import java.util.List;

/**
 * The question data types in QuestionDataTypeSelectActivity (its context); a tap hands the type's
 * id to the activity, which finishes the question with it.
 */
public class SGHDataTypeSelectAdaper extends RecyclerView.Adapter<SGHDataTypeSelectAdaper.ViewHolder> {
    Context context;
    List<TurtleStandardListBean.DataBean> list;

    public SGHDataTypeSelectAdaper(Context context, List<TurtleStandardListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies its layout params while leaving the
        // attaching to RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.sgh_item_data_type, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TurtleStandardListBean.DataBean type = list.get(position);
        holder.name.setText(type.getName());
        // The listener is set again on every bind, and it captures the type now at this position.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((QuestionDataTypeSelectActivity) context).onClick(type.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View view) {
            super(view);
            // The whole item view is the name row, so a tap anywhere on it counts.
            name = (TextView) view;
        }
    }
}
