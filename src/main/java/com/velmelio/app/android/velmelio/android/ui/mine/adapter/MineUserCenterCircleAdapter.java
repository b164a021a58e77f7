/*
 * Lists circles in a RecyclerView, filling each row with the circle's title, avatar, post count,
 * follower count and a follow button. For a logged-in user, tapping the follow button calls the
 * hosting MineUserCenterCountActivity's add method with the circle id, its current follow state
 * and the row position. A logged-out user is sent to login instead. Tapping the row opens the
 * circle detail. The adapter reads the shared list by reference, so changes the activity makes to
 * it show on the next bind.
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
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineUserCenterCountActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.NoDoubleClickListener;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

public class MineUserCenterCircleAdapter extends RecyclerView.Adapter<MineUserCenterCircleAdapter.ViewHolder> {

    /**
     * Must be a MineUserCenterCountActivity, since the follow handler casts it to that class and
     * the row handler casts it to Activity.
     */
    private Context context;
    List<CircleBlockSecondModel.DataBean> list;

    public MineUserCenterCircleAdapter(Context context, List<CircleBlockSecondModel.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gm_item_circle_block_second,parent,false);
            return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CircleBlockSecondModel.DataBean dataBean = list.get(position);
        holder.circleName.setText(dataBean.getTitle());
        GlideImage.glideInto(context,dataBean.getAvatar(),holder.circleImage, 2);

        // Concatenating with an empty string converts the count to a String, so setText receives
        // text.
        holder.circleTieziNumb.setText(""+list.get(position).getPostNum());
        holder.circleManNumb.setText(""+list.get(position).getUserConcernNum());

        // A status of 0 shows the add icon; any other value, not only 1, shows the added icon.
        if (list.get(position).getConcernStatus() == 0) {
            holder.gmItemFocus.setImageResource(R.mipmap.btn_circle_add);
        } else {
            holder.gmItemFocus.setImageResource(R.mipmap.btn_circle_added);
        }
        holder.gmItemFocus.setOnClickListener(new NoDoubleClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The list entry is read again at tap time, so the current concern status is sent.
                // The position is the one captured at bind, so it can be stale if rows move
                // without being rebound.
                if (StaticControll.isLogin())
                {
                    ((MineUserCenterCountActivity) context).add(list.get(position).getId(),list.get(position).getConcernStatus(),position);
                } else
                {
                    IntentTools.startLogin(context);
                }
            }
        });

        holder.circleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the entry captured at bind time, unlike the follow handler, which reads the
                // list again.
                IntentTools.startCircleDetail((Activity) context, dataBean.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The binder class assigns these fields directly, so they must keep package access.
     */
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
            ButterKnife.bind(this, view);
        }
    }
}
