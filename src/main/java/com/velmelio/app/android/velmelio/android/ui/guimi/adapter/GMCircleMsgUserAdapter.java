/*
 * Shows a list of users with an avatar, a name and a follow button. The button is hidden on the
 * logged-in user's own row, and its icon reflects the entry's concern status. Tapping the row
 * opens the user's page. Tapping the button passes the user id, position, current status and the
 * adapter's type to GMCircleMsgActivity.focus, which requires the context to be that activity.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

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
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMCircleMsgActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.CircleUserBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.NoDoubleClickListener;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

public class GMCircleMsgUserAdapter extends RecyclerView.Adapter<GMCircleMsgUserAdapter.ViewHolder> {

    Context context;
    List<CircleUserBean.DataBean> list;
    /**
     * This is not used for display; it is only passed on to focus with each follow tap.
     */
    int type;

    public GMCircleMsgUserAdapter(Context context, List<CircleUserBean.DataBean> list,int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public GMCircleMsgUserAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gm_item_cirlce_msg_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GMCircleMsgUserAdapter.ViewHolder holder, final int position) {
        final CircleUserBean.DataBean dataBean = list.get(position);
        GlideImage.glideInto(context, dataBean.getAvatar(), holder.userImage, 2);
        holder.userName.setText(dataBean.getName());
        // Without a stored user id, no row counts as the user's own, so the button shows on every
        // row. Example: a stored id "7" hides the button only on entries whose user id is "7".
        if (UserPreference.getID() != null) {
            if (UserPreference.getID().equals(dataBean.getUserId())) {
                // Visibility is set on every branch because a recycled holder keeps whatever state
                // its previous row left.
                holder.collcet.setVisibility(View.GONE);
            } else {
                holder.collcet.setVisibility(View.VISIBLE);
            }
        } else {
            holder.collcet.setVisibility(View.VISIBLE);
        }

        // Status 0 shows the normal icon and any other status shows the active one; the icon is
        // set even when the button is hidden.
        if (dataBean.getConcernStatus() == 0) {
            holder.collcet.setImageResource(R.mipmap.icon_circle_focus_normal);
        } else {
            holder.collcet.setImageResource(R.mipmap.icon_circle_focus_active);
        }

        holder.userLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startUserCenter((Activity) context, dataBean.getUserId());
            }
        });
        // The listener calls dataBean.getConcernStatus() at tap time, so it sends the status
        // current at that moment, while the position is the one fixed when the row was bound.
        holder.collcet.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick(View v) {
                ((GMCircleMsgActivity) context).focus(dataBean.getUserId(), position, dataBean.getConcernStatus(), type);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.user_image)
        CircleImageView userImage;
        @Bind(R.id.user_name)
        TextView userName;
        @Bind(R.id.collcet)
        ImageView collcet;
        @Bind(R.id.user_layout)
        RelativeLayout userLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
