/*
 * Lists ranking rows numbered from 4, each with an avatar, a name and its continue count. Rows
 * whose entry has an id are highlighted and open that user's page when the avatar is tapped. Rows
 * without an id use the layout's default colours and ignore taps. The holder saves those default
 * colours when it is created so a recycled row can be reset.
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
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.ContinueRankListBEAN;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

public class SignTopAdapter extends RecyclerView.Adapter<SignTopAdapter.ViewHolder> {

    Context context;

    List<ContinueRankListBEAN.DataBean> list;

    public SignTopAdapter(Context context, List<ContinueRankListBEAN.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public SignTopAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gm_item_sign_top,parent,false);
        return new SignTopAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SignTopAdapter.ViewHolder holder, int position) {
        final ContinueRankListBEAN.DataBean dataBean = list.get(position);
        // Rows are numbered from 4: position 0 shows 4 and position 6 shows 10.
        holder.topNumb.setText(position + 4+"");
        holder.countData.setText(dataBean.getContinueCount()+"");
        holder.userName.setText(dataBean.getName());
        // With an id, the row gets main_color and shop_title_color. Without one, it goes back to
        // the saved defaults, which recycled holders need after showing a highlighted row.
        if (dataBean.getId()!=null) {
            holder.countData.setTextColor(context.getResources().getColor(R.color.main_color));
            holder.userName.setTextColor(context.getResources().getColor(R.color.shop_title_color));
        } else {
            holder.countData.setTextColor(holder.countDataColors);
            holder.userName.setTextColor(holder.userNameColors);
        }
        GlideImage.glideSignInto(context,dataBean.getAvatar(),holder.userFace,1);
        holder.userFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean.getId()!=null) {
                    IntentTools.startUserCenter((Activity) context, dataBean.getId());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Always reports seven rows, ranks 4 to 10, whatever the list size, so list.get(position)
        // needs at least seven entries.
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
        /**
         * Text colours read from the layout right after binding, kept so the highlight can be
         * undone.
         */
        ColorStateList countDataColors;
        ColorStateList userNameColors;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            countDataColors = countData.getTextColors();
            userNameColors = userName.getTextColors();
        }
    }
}
