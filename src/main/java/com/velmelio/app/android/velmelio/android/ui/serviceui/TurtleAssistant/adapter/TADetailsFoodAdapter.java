/*
 * Shows a list of food entries in a RecyclerView: each row inflates service_item_turtle_food, and
 * onBindViewHolder fills its picture, name and amount from the entry at that position. The adapter
 * keeps the caller's list itself, so the caller changes that list and then notifies the adapter
 * for the rows to update.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleDetailFoodBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;

import java.util.List;

/**
 * The feeding advice for the chosen day in TurtleAssistantDetailActtivity: each food's picture, name and amount.
 */
public class TADetailsFoodAdapter extends RecyclerView.Adapter<TADetailsFoodAdapter.ViewHolder> {
    Context context;
    /**
     * getItemCount reads its size directly, so the list must not be null.
     */
    List<TurtleDetailFoodBean.DataBean> list;

    public TADetailsFoodAdapter(Context context, List<TurtleDetailFoodBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.service_item_turtle_food, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TurtleDetailFoodBean.DataBean food = list.get(position);
        holder.name.setText(food.getGoodsName());
        holder.amount.setText(food.getAmount());
        // The picture loads through GlideImage from the entry's cover address into the row's
        // ImageView.
        GlideImage.glideInto(context, food.getCover(), holder.img, 2);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        TextView amount;

        /**
         * Views are looked up once per inflated row and reused on each bind.
         */
        ViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.food_img);
            name = (TextView) view.findViewById(R.id.food_name);
            amount = (TextView) view.findViewById(R.id.food_amount);
        }
    }
}
