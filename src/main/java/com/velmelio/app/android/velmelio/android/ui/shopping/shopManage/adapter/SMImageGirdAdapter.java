/*
 * Shows image paths as a RecyclerView grid. Each cell loads its path from Api.imageServer with
 * Glide and the query ?w=320 appended. A tap opens IntentTools.StartImageDetails with the full
 * URLs of every path in list, starting at the tapped one.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.ArrayList;
import java.util.List;

/** A grid of a review's (or an after-sale request's) photos, by path; a tap shows them all from that one. */
public class SMImageGirdAdapter extends RecyclerView.Adapter<SMImageGirdAdapter.ViewHolder> {
    /**
     * Relative image paths; each one is prefixed with Api.imageServer before loading. The list is
     * held by reference, so the caller's later changes show after a notify call.
     */
    List<String> list;
    Context context;

    public SMImageGirdAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.sm_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The thumbnail URL is server + path + "?w=320". For example, path "a.jpg" gives
        // Api.imageServer + "a.jpg?w=320"; the viewer gets the same URL without the query.
        Glide.with(context).load(Api.imageServer + list.get(position) + "?w=320").into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full URL list is built when the tap happens, so it reflects list's contents
                // at that moment; the start index is the position this cell was bound with.
                ArrayList<String> images = new ArrayList<>();
                for (String path : list) {
                    images.add(Api.imageServer + path);
                }
                IntentTools.StartImageDetails(context, images, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.sm_image);
        }
    }
}
