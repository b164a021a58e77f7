/*
 * Lists follower notifications. Each row shows the follower's name, avatar and signature, plus a
 * follow icon whose image follows the concern status string. Tapping the row opens that user's
 * centre. Tapping the icon either passes the user id, row position and current status to the
 * hosting SMMsgDetailActivity's focus method, or opens login when StaticControll reports no login.
 * The adapter never changes the status itself, so the activity must update the bean and notify the
 * adapter for the icon to change.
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
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.SMMsgDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.ModelTwoBean;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

public class MineMsgDetailFansAdapter extends RecyclerView.Adapter<MineMsgDetailFansAdapter.ViewHolder> {
    Context context;
    List<ModelTwoBean.DataBean> list;

    public MineMsgDetailFansAdapter(Context context, List<ModelTwoBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mine_item_msg_detail_fans, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ModelTwoBean.DataBean dataBean = list.get(position);
        //关注人名称
        holder.userName.setText(dataBean.getMessageUserName());
        //关注人头像
        GlideImage.glideInto(context, dataBean.getMessageUserAvatar(), holder.userFace, 1);
        //个人简介
        holder.userMemo.setText(dataBean.getMessageUserSignature());
        // Only the exact string "0" shows the normal icon; any other value, such as "1", shows the
        // active one.
        if (dataBean.getConcernStatus().equals("0")) {
            holder.gmItemFocus.setImageResource(R.mipmap.icon_circle_focus_normal);
        } else {
            holder.gmItemFocus.setImageResource(R.mipmap.icon_circle_focus_active);
        }
        //item点击
        holder.fansLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startUserCenter((Activity) context, dataBean.getActionUserId());
            }
        });
        //关注点击
        holder.gmItemFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked at click time, so a login made after the row was drawn takes
                // effect without rebinding.
                if (StaticControll.isLogin()) {
                    ((SMMsgDetailActivity)context).focus(dataBean.getActionUserId(),position,dataBean.getConcernStatus());
                } else {
                    IntentTools.startLogin(context);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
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
            ButterKnife.bind(this, view);
        }
    }
}
