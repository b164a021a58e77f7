/*
 * Shows a list of users, each row with an avatar, a name, a chat button and a phone button.
 * onCreateViewHolder inflates the row, the ViewHolder constructor binds its views, and
 * onBindViewHolder fills them from the bean at that position and wires the taps. Chat and phone
 * taps are handed back to GuiGongQiuQueryBrowerUserActivity, which must be the adapter's context
 * for them to do anything.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiGongQiuQueryBrowerUserActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.QueryBrowerUserBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

public class GongQiuQueryBrowerUserAdapter extends RecyclerView.Adapter<GongQiuQueryBrowerUserAdapter.ViewHolder> {
    /**
     * The list is held by reference. Binding and item count read it directly, so the caller must
     * notify the adapter after changing it.
     */
    List<QueryBrowerUserBean.DataBean> list;
    Context context;

    public GongQiuQueryBrowerUserAdapter(Context context, List<QueryBrowerUserBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public GongQiuQueryBrowerUserAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hp_item_query_brower_user, viewGroup, false);
        return new GongQiuQueryBrowerUserAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GongQiuQueryBrowerUserAdapter.ViewHolder viewHolder, int position) {
        // The bean is final so the listeners below capture this row's bean. Each bind replaces all
        // three listeners, so a recycled holder never keeps another row's user.
        final QueryBrowerUserBean.DataBean dataBean = list.get(position);
        GlideImage.glideInto(context, dataBean.getAvatar(), viewHolder.userFace, 1);
        viewHolder.userName.setText(dataBean.getUserName());
        viewHolder.userFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity, so the adapter must be built with an Activity
                // for the avatar tap to open the user's page.
                IntentTools.startUserCenter((Activity) context, dataBean.getUserId());
            }
        });
        viewHolder.chatIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With any other context the tap is silently ignored.
                if (context instanceof GuiGongQiuQueryBrowerUserActivity) {
                    ((GuiGongQiuQueryBrowerUserActivity) context).chatSet(dataBean.getUserId());
                }
            }
        });
        viewHolder.phoneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof GuiGongQiuQueryBrowerUserActivity) {
                    ((GuiGongQiuQueryBrowerUserActivity) context).phoneSet(dataBean.getUserMobile());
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
        RoundedImageView userFace;
        @Bind(R.id.user_name)
        TextView userName;
        @Bind(R.id.chat_iv)
        ImageView chatIv;
        @Bind(R.id.phone_iv)
        ImageView phoneIv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
