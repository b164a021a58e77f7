/*
 * Fills a fixed-length ranking list of users. Each row shows a rank number, score, name and
 * avatar, and tapping the avatar opens that user's page when the entry carries a user id.
 * ViewHolder records the text colours the layout starts with, so onBindViewHolder can restore them
 * on recycled rows that have no user id.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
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

public class ALiveTopAdapter extends RecyclerView.Adapter<ALiveTopAdapter.ViewHolder> {

    Context context;
    List<GMLivenessUserBean.DataBean> list;

    public ALiveTopAdapter(Context context, List<GMLivenessUserBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gm_item_active, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final GMLivenessUserBean.DataBean dataBean = list.get(position);
        // Ranks start at 4, so positions 0 to 6 show 4 to 10. The expression is evaluated left to
        // right, so the addition happens first and the empty string then turns the number into
        // text.
        holder.topNumb.setText(position + 4 + "");
        holder.countData.setText(dataBean.getScore());
        holder.userName.setText(dataBean.getUserName());
        // A row with a user id gets the highlight colours. The else branch restores the saved
        // defaults, because a recycled holder would otherwise keep the colours of its previous
        // row.
        if (dataBean.getUserId() != null) {
            holder.countData.setTextColor(context.getResources().getColor(R.color.main_color));
            holder.userName.setTextColor(context.getResources().getColor(R.color.shop_title_color));
        } else {
            holder.countData.setTextColor(holder.defaultCountColors);
            holder.userName.setTextColor(holder.defaultNameColors);
        }
        GlideImage.glideSignInto(context, dataBean.getAvatar(), holder.userFace, 1);
        holder.userFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries without a user id have no page to open, so the tap does nothing; the
                // cast requires the adapter's context to be an Activity.
                if (dataBean.getUserId() != null)
                    IntentTools.startUserCenter((Activity) context, dataBean.getUserId());
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must hold at least seven entries, since seven rows are always reported and each
        // row reads list.get(position).
        return 7;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.user_face)
        CircleImageView userFace;
        @Bind(R.id.top_numb)
        TextView topNumb;
        @Bind(R.id.user_name)
        TextView userName;
        @Bind(R.id.count_data)
        TextView countData;
        ColorStateList defaultCountColors;
        ColorStateList defaultNameColors;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // These are captured right after binding, before any row changes a colour, so they
            // hold the layout's own colours.
            defaultCountColors = countData.getTextColors();
            defaultNameColors = userName.getTextColors();
        }
    }
}
