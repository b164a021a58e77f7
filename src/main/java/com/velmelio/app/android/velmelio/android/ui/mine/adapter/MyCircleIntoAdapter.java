/*
 * Shows a list of circles in a RecyclerView, filling each row with the circle's title, avatar,
 * post count and follower count; tapping the row opens that circle's detail screen. The adapter
 * keeps the list reference it was given rather than a copy, so row count and contents follow
 * whatever that list holds when RecyclerView asks.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.CircleBlockSecondModel;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

public class MyCircleIntoAdapter extends RecyclerView.Adapter<MyCircleIntoAdapter.ViewHolder> {
    private Context context;
    List<CircleBlockSecondModel.DataBean> list;

    public MyCircleIntoAdapter(Context context,List<CircleBlockSecondModel.DataBean> list) {
        this.context = context;
        this.list=list;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are built for it.
        View view = LayoutInflater.from(context).inflate(R.layout.mine_item_circle_into, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyCircleIntoAdapter.ViewHolder holder, final int position) {
        final CircleBlockSecondModel.DataBean dataBean = list.get(position);
            holder.circleName.setText(dataBean.getTitle());
            GlideImage.glideInto(context, dataBean.getAvatar(), holder.circleImage, 2);
        // Concatenating with an empty string turns each count into text, so setText displays the
        // number itself.
        holder.circleTieziNumb.setText("" + list.get(position).getPostNum());
        holder.circleManNumb.setText("" + list.get(position).getUserConcernNum());
        // A new listener is set on every bind and captures this position's dataBean, so a recycled
        // row opens the circle it currently shows; context must be an Activity for the cast in
        // onClick.
        holder.circleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentTools.startCircleDetail((Activity) context, dataBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.circle_image)
        RoundedImageView circleImage;
        @Bind(R.id.circle_name)
        TextView circleName;
        @Bind(R.id.circle_tiezi_numb)
        TextView circleTieziNumb;
        @Bind(R.id.circle_man_numb)
        TextView circleManNumb;
        @Bind(R.id.gm_item_focus)
        ImageView gmItemFocus;
        @Bind(R.id.circle_layout)
        RelativeLayout circleLayout;
        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @Bind fields below from this row view.
            ButterKnife.bind(this, view);
        }
    }
}
