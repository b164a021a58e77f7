/*
 * Each picture gets a plain ImageView built in code, with no layout file. Glide loads the picture
 * with DiskCacheStrategy.ALL, so both the fetched and the resized image are kept on disk. A tap
 * passes the whole URL list and the tapped index to IntentTools.StartImageDetails, so the viewer
 * can page through every picture.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.ArrayList;

/**
 * A provider's pictures on its detail page (ProviderDetailFragmentThree), one under another at
 * the full width; a tap opens them in the picture viewer at that picture. The list holds full URLs.
 */
public class ProviderDetailImageAdatper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<String> list;

    public ProviderDetailImageAdatper(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // With WRAP_CONTENT height, adjustViewBounds lets the height follow the picture's shape.
        // For example, a 1000×500 picture shown 1080 pixels wide ends up about 540 pixels tall.
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageView image = (ImageView) holder.itemView;
        Glide.with(context).load(list.get(position)).diskCacheStrategy(DiskCacheStrategy.ALL).into(image);
        // The listener is set again on every bind, so a recycled view opens the position it now
        // shows rather than the one it was built for.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.StartImageDetails(context, list, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, or this call throws.
        return list.size();
    }
}
