/*
 * Shows user search results as rows with an avatar, a name, a signature and a follow icon. A tap
 * on the row opens that user's profile. A tap on the icon hands the follow action to the hosting
 * search activity along with the user id, row position and current follow state. The adapter only
 * displays the list it was given. After a follow change, the host must update the bean and refresh
 * the row for the icon to change.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.adapter;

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
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.HomePagerSearchActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.UserListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

public class SearchUserlISTAdapter extends RecyclerView.Adapter<SearchUserlISTAdapter.ViewHolder> {

    Context context;
    List<UserListBean.DataBean> list;

    public SearchUserlISTAdapter(Context context, List<UserListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mine_item_msg_detail_fans, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final UserListBean.DataBean dataBean = list.get(position);
        holder.userName.setText(dataBean.getName());
        // The avatar is loaded through the shared GlideImage helper, which takes the raw avatar
        // value and the target view.
        GlideImage.glideInto(context, dataBean.getAvatar(), holder.userFace, 1);
        holder.userMemo.setText(dataBean.getSignature());
        // An isAttention of 0 shows the not-followed icon and any other value shows the followed
        // icon. Both branches set the image, so recycled rows are reset.
        if (dataBean.getIsAttention() == 0) {
            holder.gmItemFocus.setImageResource(R.mipmap.icon_circle_focus_normal);
        } else {
            holder.gmItemFocus.setImageResource(R.mipmap.icon_circle_focus_active);
        }


        holder.fansLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The context is cast to Activity here, so the adapter must be created with an
                // Activity for row taps to work.
                IntentTools.startUserCenter((Activity) context, dataBean.getId());
            }
        });
        // The context must be the home search activity. That activity receives the user id, the
        // position captured at bind time and the follow state as it was at bind time.
        holder.gmItemFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomePagerSearchActivity) context).userfocus(dataBean.getId(), position, dataBean.getIsAttention());
            }
        });


    }

    @Override
    public int getItemCount() {
        // All results are shown, with no cap.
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
