package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of a post's images in GMTieZiDetailActivity: each stored path is loaded from the picture
 * server; a tap opens the image viewer on every image, at the one tapped.
 */
public class GMDetailImageGirdAdapter extends RecyclerView.Adapter<GMDetailImageGirdAdapter.ViewHolder> {
    List<String> list;
    Context context;

    public GMDetailImageGirdAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.gm_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GlideImage.glideInto(context, list.get(position), holder.image, 10);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> images = new ArrayList<>();
                for (String path : list) {
                    images.add(UrlRes.getInstance().getPictureUrl() + path + "?w=640");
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
            image = (ImageView) view.findViewById(com.base.view.R.id.image);
        }
    }
}
