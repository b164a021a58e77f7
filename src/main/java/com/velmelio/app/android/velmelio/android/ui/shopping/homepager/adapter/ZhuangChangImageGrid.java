/*
 * Shows a list of goods as images in a RecyclerView and opens a goods detail screen when one is
 * tapped. onCreateViewHolder inflates sm_item_image, and the ViewHolder fills smImage through
 * ButterKnife. onBindViewHolder loads each item's cover with Glide and attaches a click listener.
 * That listener starts SMCommodityDetailActivity and passes the item's id under the goodsId extra.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.homepager.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.SMCommodityDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.model.ZhuangChangBean;

import java.util.List;

public class ZhuangChangImageGrid extends RecyclerView.Adapter<ZhuangChangImageGrid.ViewHolder> {
    Context context;
    /**
     * Holds the caller's list object itself, not a copy, so later changes to it appear after a
     * notify call.
     */
    List<ZhuangChangBean.DataBeanXX.DataBeanX.DataBean> list;
    public ZhuangChangImageGrid(Context context , List<ZhuangChangBean.DataBeanXX.DataBeanX.DataBean> list) {
        this.context = context ;
        this.list = list ;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_image,parent ,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ZhuangChangBean.DataBeanXX.DataBeanX.DataBean dataBean = list.get(position) ;
        // The cover URL is the image server prefix, then the item's cover path, then a w=640
        // query; an item with cover "a.jpg" asks for imageServer + "a.jpg?w=640". Failed loads
        // show default_error, and images are kept in both the disk and memory caches.
        Glide.with(context).load(Api.imageServer+dataBean.getGoodsCover()+"?w=640").error(R.drawable.default_error).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).into(holder.smImage);
        // dataBean is final and captured per bind, so a recycled holder's new listener opens the
        // item now shown, not the one it showed before.
        holder.smImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,SMCommodityDetailActivity.class);
                intent.putExtra("goodsId",dataBean.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the stored list, one image per entry.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.sm_image)
        ImageView smImage;
        ViewHolder(View view){

            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
