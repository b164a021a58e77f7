/*
 * Loads a list of image addresses into a RecyclerView, one row per string: each row inflates
 * sm_item_image, and Glide loads the string at that position into its ImageView, showing
 * default_error when the load fails. The constructor keeps the caller's list reference, so the row
 * count and contents follow later changes to that list once the owner notifies the adapter.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseCallBack;

import java.util.ArrayList;

/** A product's detail images in SMCommodityDetailActivity, full width, one under another. */
public class CommodityDetailImageAdatper extends RecyclerView.Adapter<CommodityDetailImageAdatper.ViewHolder> {
    /**
     * Passed to LayoutInflater.from, which takes a Context, so the BaseCallBack type here is
     * itself a Context.
     */
    BaseCallBack context;
    ArrayList<String> list;

    public CommodityDetailImageAdatper(BaseCallBack context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.sm_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The string goes to Glide as given, with no image-server prefix or width query added;
        // DiskCacheStrategy.ALL keeps both the fetched source and the resized result on disk.
        Glide.with(context).load(list.get(position)).error(R.drawable.default_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.smImage);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView smImage;

        ViewHolder(View view) {
            super(view);
            smImage = (ImageView) view.findViewById(R.id.sm_image);
        }
    }
}
