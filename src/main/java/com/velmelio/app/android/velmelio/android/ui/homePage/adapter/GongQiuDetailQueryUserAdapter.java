/*
 * Shows the avatars of a list of users as round images, one per row, loading each avatar through
 * GlideImage. The adapter keeps the caller's list and never shows more than its first four
 * entries.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.QueryBrowerUserBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;

import java.util.List;

public class GongQiuDetailQueryUserAdapter extends RecyclerView.Adapter<GongQiuDetailQueryUserAdapter.ViewHolder> {
    Context context;
    List<QueryBrowerUserBean.DataBean> list;

    public GongQiuDetailQueryUserAdapter(Context context, List<QueryBrowerUserBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row uses the gm_item_circle_user layout, whose user_face view the holder binds in
        // its constructor.
        View view = LayoutInflater.from(context).inflate(R.layout.gm_item_circle_user, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QueryBrowerUserBean.DataBean dataBean = list.get(position);
        GlideImage.glideInto(context, dataBean.getAvatar(), holder.userFace, 1);
    }

    @Override
    public int getItemCount() {
        // Caps the visible rows at four: a list of 7 users gives 4 rows, a list of 3 gives 3, and
        // an empty list gives none.
        if (list.size() <= 4) {
            return list.size();
        } else {
            return 4;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.user_face)
        CircleImageView userFace;

        /**
         * ButterKnife.bind must run in the constructor so that userFace is set before
         * onBindViewHolder loads an image into it.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
