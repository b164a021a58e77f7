/*
 * Binds a list of member records to avatar cells: onCreateViewHolder inflates one cell per holder,
 * the holder caches its image view, and onBindViewHolder loads the row's avatar and sets up its
 * tap. The list is the caller's own, and it is read again on every bind and every count.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.CircleUserBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

/**
 * Row of a circle's members in GMCircleDetailActivity: each member's avatar; a tap opens that
 * user's page.
 */
public class GMCircleDetailUserAdapter extends RecyclerView.Adapter<GMCircleDetailUserAdapter.ViewHolder> {
    Context context;
    /**
     * The caller's list, kept by reference; changes to it show only after the caller notifies the
     * adapter.
     */
    List<CircleUserBean.DataBean> list;

    public GMCircleDetailUserAdapter(Context context, List<CircleUserBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.gm_item_circle_user, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener below captures this row; a recycled holder gets a new
        // listener on its next bind.
        final CircleUserBean.DataBean dataBean = list.get(position);
        GlideImage.glideInto(context, dataBean.getAvatar(), holder.userFace, 1);
        holder.userFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs the adapter to be built with an Activity as its context.
                IntentTools.startUserCenter((Activity) context, dataBean.getUserId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView userFace;

        ViewHolder(View view) {
            super(view);
            userFace = (ImageView) view.findViewById(R.id.user_face);
        }
    }
}
