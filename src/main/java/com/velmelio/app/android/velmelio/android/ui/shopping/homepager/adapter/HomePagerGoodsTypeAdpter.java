/*
 * RecyclerView adapter that shows goods categories as cells with an image and a label. Each row
 * inflates sm_item_home_page_type, and its ViewHolder binds the views through ButterKnife.
 * onBindViewHolder sets the type name, loads the category image with Glide, and makes the image
 * open SMSearchTypeDetailActivity for that type. The adapter keeps the caller's list reference
 * rather than a copy.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.homepager.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.model.HomePageGoodsTypeBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.search.SMSearchTypeDetailActivity;

import java.util.List;

public class HomePagerGoodsTypeAdpter extends RecyclerView.Adapter<HomePagerGoodsTypeAdpter.ViewHolder> {
    Context context;
    List<HomePageGoodsTypeBean.DataBean> list;

    public HomePagerGoodsTypeAdpter(Context context, List<HomePageGoodsTypeBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public HomePagerGoodsTypeAdpter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater from = LayoutInflater.from(context);
        // Passing parent with attachToRoot false applies the item layout's params without
        // attaching the view; RecyclerView attaches it later.
        View inflate = from.inflate(R.layout.sm_item_home_page_type, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomePageGoodsTypeBean.DataBean dataBean = list.get(position);
        holder.gridTypeText.setText(dataBean.getTypeName());
        // The path is appended to Api.imageServer with a w=320 query. Glide keeps both source and
        // resized images on disk and leaves its memory cache on.
        Glide.with(context).load(Api.imageServer + dataBean.getPath() + "?w=320")
                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)
                .into(holder.gridTypeImage);
        // A new listener replaces the previous one on every bind, so a recycled cell opens the
        // type it now shows.
        holder.gridTypeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SMSearchTypeDetailActivity.class);
                // The type id goes under the extra key goodsType.
                intent.putExtra("goodsType",dataBean.getTypeId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly, so the list must not be null.
        return list.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.grid_type_image)
        ImageView gridTypeImage;
        @Bind(R.id.grid_type_text)
        TextView gridTypeText;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
