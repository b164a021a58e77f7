/*
 * Lists a turtle's completed care actions from TurtleDetailTypeListBean.DataBean items. Each row
 * shows the formatted creation time, a completion text and an icon chosen from the item's action
 * type code. The row background alternates by position to give a striped list.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleDetailTypeListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;

import java.util.List;

public class TADetailsTypeAdapter extends RecyclerView.Adapter<TADetailsTypeAdapter.ViewHolder> {
    Context context;
    /**
     * Read directly on each bind, so position n shows list.get(n).
     */
    List<TurtleDetailTypeListBean.DataBean> list;

    public TADetailsTypeAdapter(Context context, List<TurtleDetailTypeListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.service_item_turtle_detail_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TurtleDetailTypeListBean.DataBean dataBean = list.get(position);
        String time = CreateTimeUtil.time(dataBean.getCreateTime(), 7);
        holder.time.setText(time);
        // Codes "1" to "5" each pick a fixed completion text and a matching small icon. The value
        // is compared as a String, and switching on a null String throws a NullPointerException.
        switch (dataBean.getActionType()){
            case "1":
                holder.finishText.setText("已完成换水");
                holder.typeImg.setImageResource(R.mipmap.icon_assistant_water_small);
                break;
            case "2":
                holder.finishText.setText("已完成打扫");
                holder.typeImg.setImageResource(R.mipmap.icon_assistant_clean_small);
                break;
            case "3":
                holder.finishText.setText("已完成晒背");
                holder.typeImg.setImageResource(R.mipmap.icon_assistant_sun_small);
                break;
            case "4":
                holder.finishText.setText("已完成喂食");
                holder.typeImg.setImageResource(R.mipmap.icon_assistant_food_small);
                break;
            case "5":
                holder.finishText.setText("已完成喂药");
                holder.typeImg.setImageResource(R.mipmap.icon_assistant_medicine_small);
                break;
        }

        // Even positions get view_color and odd ones get white. For example, positions 0 and 2 are
        // coloured and 3 is white. Both branches are needed because recycled holders keep their
        // previous background.
        if (position % 2 == 0) {
            holder.typeLl.setBackgroundResource(R.color.view_color);
        }else {
            // White comes from com.base.view.R, while every other resource here comes from
            // com.telbevio.gui.R.
            holder.typeLl.setBackgroundResource(com.base.view.R.color.white);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The time and add ids are qualified with com.base.view.R, matching the lookups in the
     * generated ViewBinder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(com.base.view.R.id.time)
        TextView time;
        @Bind(R.id.finish_text)
        TextView finishText;
        @Bind(R.id.type_img)
        ImageView typeImg;
        @Bind(com.base.view.R.id.add)
        TextView add;
        @Bind(R.id.type_ll)
        RelativeLayout typeLl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
