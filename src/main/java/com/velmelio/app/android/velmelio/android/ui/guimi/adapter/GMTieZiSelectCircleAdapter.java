/*
 * Lists circles so the user can pick one, marking the picked circle with an active check icon.
 * Each bean's selected flag holds the selection. A tap sets the flag on the tapped item, clears it
 * on all others, redraws the list and reports the circle's title and id to the GMTzCircleActivity
 * used as context.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMTzCircleActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTzCircleTypeBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;

import java.util.List;

public class GMTieZiSelectCircleAdapter extends RecyclerView.Adapter<GMTieZiSelectCircleAdapter.ViewHolder> {

    Context context;

    List<GMTzCircleTypeBean.DataBean.CircleViewsBean> list;

    String id;

    public GMTieZiSelectCircleAdapter(Context context, List<GMTzCircleTypeBean.DataBean.CircleViewsBean> list, String id) {
        this.context = context;
        this.list = list;
        this.id = id;
    }

    @Override
    public GMTieZiSelectCircleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gm_item_select_circle,parent,false);
        return new GMTieZiSelectCircleAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GMTieZiSelectCircleAdapter.ViewHolder holder, final int position) {
        final GMTzCircleTypeBean.DataBean.CircleViewsBean circleViewsBean = list.get(position);
        // The icon always follows the flag, and both branches are needed so a recycled row doesn't
        // keep a stale active icon.
        if (circleViewsBean .getSelected()){
            holder.circleSelectIv.setImageResource(R.mipmap.icon_choose_active);
        }else {
            holder.circleSelectIv.setImageResource(R.mipmap.icon_choose);
        }

        GlideImage.glideInto(context,circleViewsBean.getAvatar(),holder.circleSelectFace,1);
        holder.circleSelectName.setText(circleViewsBean.getTitle());
        holder.circleSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row's icon is set at once. notifyDataSetChanged then rebinds every
                // row from the flags, which turns the other icons off. With three circles and a
                // tap on index 1, the flags become false, true, false.
                holder.circleSelectIv.setImageResource(R.mipmap.icon_choose_active);
                list.get(position).setSelected(true);
                for (int i = 0; i < list.size(); i++) {
                    if (i!= position){
                        list.get(i).setSelected(false);
                    }
                }
                notifyDataSetChanged();

                ((GMTzCircleActivity)context).result(circleViewsBean.getTitle(),circleViewsBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list, so an empty list shows no rows.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.circle_select_face)
        RoundedImageView circleSelectFace;
        @Bind(R.id.circle_select_name)
        TextView circleSelectName;
        @Bind(R.id.circle_select_iv)
        ImageView circleSelectIv;
        @Bind(R.id.circle_select)
        LinearLayout circleSelect;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
