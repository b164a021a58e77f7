/*
 * Lists users from the given list as avatar-and-name rows, loading each round avatar with
 * GlideImage.glideSignInto and opening that user's center screen when the avatar is tapped. Only
 * the first ten entries are ever shown, because getItemCount caps the row count and RecyclerView
 * binds no position beyond it.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMLivenessUserBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

public class GMLivenessAdapter extends RecyclerView.Adapter<GMLivenessAdapter.ViewHolder> {
    /**
     * Must be an Activity, because the click handler casts it before starting the user screen.
     */
    Context context;
    List<GMLivenessUserBean.DataBean> list;

    public GMLivenessAdapter(Context context, List<GMLivenessUserBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gm_item_hot_user, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GMLivenessUserBean.DataBean dataBean = list.get(position);
        GlideImage.glideSignInto(context, dataBean.getAvatar(), holder.peopleFace, 2);
        holder.peopleName.setText(dataBean.getUserName());
        holder.peopleFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries without a user id are still shown but ignore taps, so no user screen is
                // opened with a null id.
                if (dataBean.getUserId()!=null)
                IntentTools.startUserCenter((Activity) context,dataBean.getUserId());
            }
        });
    }

    // Shows at most 10 users
    @Override
    public int getItemCount() {
        // For example, 15 users give 10 rows, 4 users give 4, and an empty list gives none.
        return Math.min(10, list.size());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.people_face)
        CircleImageView peopleFace;
        @Bind(R.id.people_name)
        TextView peopleName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
