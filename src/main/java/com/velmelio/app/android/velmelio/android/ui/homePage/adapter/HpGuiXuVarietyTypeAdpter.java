/*
 * Shows a grid of at most eight varieties, each with a rounded thumbnail and a name. Each variety
 * comes from a list given at construction. onCreateViewHolder inflates a row, and the ViewHolder
 * binds its two views via ButterKnife. onBindViewHolder fills the row and wires the thumbnail so
 * that a tap opens the supply screen for that variety. The adapter keeps the caller's list, so a
 * change to that list shows only after the caller notifies the adapter.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbevio.gui.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.VarietyListBean;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

public class HpGuiXuVarietyTypeAdpter extends RecyclerView.Adapter<HpGuiXuVarietyTypeAdpter.ViewHolder> {
    Context context;
    List<VarietyListBean.DataBean> list;
    public  HpGuiXuVarietyTypeAdpter(Context context,List<VarietyListBean.DataBean> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.hp_item_guixu_variety,parent,false);
        ViewHolder  viewHolder=new ViewHolder(view);
        return  viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bean is final so the click listener below can capture it; each bind installs a fresh
        // listener for the row's current item.
        final VarietyListBean.DataBean dataBean=list.get(position);
        holder.gridTypeText.setText(dataBean.getVarietyName());
        // The image address is the picture base URL, then the bean's path, then a width query of
        // 160. Glide caches every form on disk and keeps the memory cache on, so rebinding the
        // same item reuses the loaded picture.
        Glide.with(context).load(UrlRes.getInstance().getPictureUrl() + dataBean.getPath()+"?w=160").diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).into(holder.gridTypeImage);
        holder.gridTypeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the variety id and name of the bean captured at bind time, not the
                // holder's later position.
                IntentTools.startTypeSupply(context,dataBean.getVarietyId(),dataBean.getVarietyName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the grid at eight cells: a list of 12 shows 8, a list of 5 shows 5, and an empty
        // list shows none.
        return list.size()>8?8:list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.grid_type_image)
        RoundedImageView gridTypeImage;
        @Bind(R.id.grid_type_text)
        TextView gridTypeText;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
