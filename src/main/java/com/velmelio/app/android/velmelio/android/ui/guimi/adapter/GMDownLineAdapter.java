/*
 * Feeds a RecyclerView with one row per entry of the list given at construction, inflating every
 * row from one layout and filling it in onBindViewHolder. Each row shows a cover image, title,
 * price text, sign-up count and a status icon chosen from the entry's status and isSignUp flags.
 * Tapping the cover opens a detail screen through IntentTools with the entry's id, a mode of 1 or
 * 2, the price and the title. The list is held by reference, so later changes to it appear only
 * after the caller notifies the adapter.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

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

import com.base.platform.utils.java.StringTools;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMDownLineActiveBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

public class GMDownLineAdapter extends RecyclerView.Adapter<GMDownLineAdapter.ViewHolder> {
    /**
     * Must be an Activity, because the click handler casts it to Activity when starting the detail
     * screen.
     */
    Context context;
    List<GMDownLineActiveBean.DataBean> list;


    public GMDownLineAdapter(Context context, List<GMDownLineActiveBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gm_item_down_line_active, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GMDownLineActiveBean.DataBean dataBean = list.get(position);
        GlideImage.glideInto(context, dataBean.getCover(), holder.image, 3);
        holder.title.setText(dataBean.getTitle());
        // A null or empty price, the free label or "0" all show the free label; any other value
        // must parse as a number and is shown divided by 100, so "1500" becomes 15.0 and the text
        // "15.0元/人".
        if (StringTools.isNullOrEmpty(dataBean.getPrice()) || dataBean.getPrice().equals("免费")
                || dataBean.getPrice().equals("0")) {
            holder.price.setText("免费");
        } else {
            holder.price.setText(Double.valueOf(dataBean.getPrice()) / 100 + "元/人");
        }
        holder.counts.setText("已报名" + dataBean.getSignUpCount() + "人");
        // Status 1 with isSignUp 0 gets the online icon, status 1 with any other isSignUp gets the
        // already icon, and every other status gets the offline icon.
        if (dataBean.getStatus() == 1) {
            if (dataBean.getIsSignUp() == 0)
                holder.statusImg.setImageResource(R.mipmap.icon_circle_act_online);
            else
                holder.statusImg.setImageResource(R.mipmap.icon_circle_act_already);
        } else {
            holder.statusImg.setImageResource(R.mipmap.icon_circle_act_offline);
        }
        // A new listener is set on each bind and captures this position's entry, so a recycled
        // holder opens the entry it currently shows rather than the one it was first bound to.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String price;
                // Here only a missing or empty price, or the literal free label, becomes "0".
                // Otherwise it is divided by 100 as above, so "0" is passed on as "0.0".
                if (StringTools.isNullOrEmpty(dataBean.getPrice()) || dataBean.getPrice().equals("免费"))
                {
                    price="0";
                }else {
                    price=""+Double.valueOf(dataBean.getPrice())/100;
                }
                // Only status 1 with isSignUp 0 passes mode 1; every other combination passes 2,
                // matching the icon choice made when binding.
                if (dataBean.getStatus() == 1) {
                    if (dataBean.getIsSignUp() == 0)
                        IntentTools.startDownLineDetail((Activity) context, dataBean.getId(), 1,price,dataBean.getTitle());
                    else
                        IntentTools.startDownLineDetail((Activity) context, dataBean.getId(), 2,price,dataBean.getTitle());
                } else {
                    IntentTools.startDownLineDetail((Activity) context, dataBean.getId(), 2,price,dataBean.getTitle());
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(com.base.view.R.id.image)
        ImageView image;
        @Bind(com.base.view.R.id.title)
        TextView title;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.counts)
        TextView counts;
        @Bind(R.id.status_img)
        ImageView statusImg;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
