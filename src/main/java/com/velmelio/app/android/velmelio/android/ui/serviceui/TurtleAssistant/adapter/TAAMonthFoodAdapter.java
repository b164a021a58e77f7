/*
 * Lists the days of a month as RecyclerView rows, each showing its day number, an optional food
 * name, and a highlighted or plain look from the record's select flag. Tapping a row marks that
 * record alone as selected and reports the chosen day to the hosting
 * TurtleAssistantDetailMonthActivity through dayInit. It then refreshes every row so the highlight
 * moves. The selection lives in the list itself, which the adapter and its caller share.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity.TurtleAssistantDetailMonthActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleMonthBean;

import java.util.List;

public class TAAMonthFoodAdapter extends RecyclerView.Adapter<TAAMonthFoodAdapter.ViewHolder> {
    /**
     * Shared with the caller; the click handler rewrites each entry's select flag in place.
     */
    List<TurtleMonthBean> list;
    Context context;

    public TAAMonthFoodAdapter(Context context, List<TurtleMonthBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public TAAMonthFoodAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.service_item_turtle_month, parent, false);
        TAAMonthFoodAdapter.ViewHolder viewHolder = new TAAMonthFoodAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final TAAMonthFoodAdapter.ViewHolder holder, final int position) {
        // Marks this holder so RecyclerView does not return it to its pool for reuse at other
        // positions.
        holder.setIsRecyclable(false);
        final TurtleMonthBean turtleMonthBean = list.get(position);
        holder.dayTv.setText(""+turtleMonthBean.getDay());
        // When the goods name is null, dayFood's text is not set here.
        if(turtleMonthBean.getGoodsName()!=null){
            holder.dayFood.setText(turtleMonthBean.getGoodsName());
        }
        // A selected day gets the main-color background with white text; the others get a white
        // background with the title and comment text colors.
        if (turtleMonthBean.isSelect()){
            holder.dayLl.setBackgroundColor(context.getResources().getColor(R.color.main_color));
            holder.dayTv.setTextColor(context.getResources().getColor(com.base.view.R.color.white));
            holder.dayFood.setTextColor(context.getResources().getColor(com.base.view.R.color.white));
        }else{
            holder.dayLl.setBackgroundColor(context.getResources().getColor(com.base.view.R.color.white));
            holder.dayTv.setTextColor(context.getResources().getColor(R.color.shop_title_color));
            holder.dayFood.setTextColor(context.getResources().getColor(R.color.comment_color_2));
        }
        holder.dayLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("test", "onClick1: "+turtleMonthBean.getGoodsName() );
                // Single selection: every entry is cleared except the tapped one, using the
                // position captured at bind time. Tapping index 2 of 5 leaves only index 2 true.
                for(int i=0;i<list.size();i++) {
                    if(i==position){
                        list.get(i).setSelect(true);
                    }else{
                        list.get(i).setSelect(false);
                    }
                }
                Log.e("test", "onClick2: "+turtleMonthBean.getGoodsName() );
                ((TurtleAssistantDetailMonthActivity)context).dayInit(turtleMonthBean.getDay());
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.day_tv)
        TextView dayTv;
        @Bind(R.id.day_food)
        TextView dayFood;
        @Bind(R.id.day_ll)
        LinearLayout dayLl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
