/*
 * Shows a list of users, each row with an avatar, name, signature and follow icon, for either the
 * user center activity or a fans and follows fragment. Binding sets the icon from the entry's
 * attention flag and attaches two handlers. Tapping the row opens that user's center. Tapping the
 * icon calls focus with the user id, row position and current flag, on the activity when the
 * context is one and on the fragment otherwise. Logged-out users are sent to login instead.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

import android.app.Activity;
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
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineUserCenterCountActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.fragment.MineMyFansAndGZFragment;
import com.velmelio.app.android.velmelio.android.ui.mine.model.MineUserGuanZhuAndFansBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

public class MineUserCenterGZAndFansAdapter extends RecyclerView.Adapter<MineUserCenterGZAndFansAdapter.ViewHolder> {

    Context context;
    List<MineUserGuanZhuAndFansBean.DataBean> list;
    /**
     * Set only by the three-argument constructor and null with the two-argument one. That form
     * therefore suits only a MineUserCenterCountActivity context, where the icon handler never
     * reaches this field.
     */
    MineMyFansAndGZFragment fragment;

    public MineUserCenterGZAndFansAdapter(Context context, List<MineUserGuanZhuAndFansBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public MineUserCenterGZAndFansAdapter(Context context, List<MineUserGuanZhuAndFansBean.DataBean> list, MineMyFansAndGZFragment mineMyFansAndGZFragment) {
        this.context = context;
        this.list = list;
        this.fragment = mineMyFansAndGZFragment;
    }

    @Override
    public MineUserCenterGZAndFansAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mine_item_msg_detail_fans,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MineUserCenterGZAndFansAdapter.ViewHolder holder, final int position) {
        final MineUserGuanZhuAndFansBean.DataBean dataBean = list.get(position);
        holder.userName.setText(dataBean.getName());
        GlideImage.glideInto(context,dataBean.getAvatar(),holder.userFace,1);
        holder.userMemo.setText(dataBean.getSignature());

        // A value of 0 shows the normal icon; any other value shows the active icon.
        if (dataBean.getIsAttention() == 0){
            holder.gmItemFocus.setImageResource(R.mipmap.icon_circle_focus_normal);
        }else {
            holder.gmItemFocus.setImageResource(R.mipmap.icon_circle_focus_active);
        }

        holder.fansLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires an Activity context because of the cast.
                IntentTools.startUserCenter((Activity) context,dataBean.getId());
            }
        });

        // The handler captures the entry and position from this bind, so the flag it sends is the
        // one at bind time until the row is rebound.
        holder.gmItemFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StaticControll.isLogin())
                {
                    // The instanceof check picks the receiver: the activity's focus when the
                    // adapter is hosted there, otherwise the fragment passed to the constructor.
                    if(context instanceof MineUserCenterCountActivity)
                    {
                        ((MineUserCenterCountActivity) context).focus(dataBean.getId(),position,dataBean.getIsAttention());
                    }else{
                        fragment.focus(dataBean.getId(),position,dataBean.getIsAttention());
                    }
                } else
                {
                    IntentTools.startLogin(context);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.user_face)
        CircleImageView userFace;
        @Bind(R.id.user_name)
        TextView userName;
        @Bind(R.id.user_memo)
        TextView userMemo;
        @Bind(R.id.gm_item_focus)
        ImageView gmItemFocus;
        @Bind(R.id.fans_ll)
        LinearLayout fansLl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
