/*
 * Lists the offers for the selected attribute in the right-hand list of the trend price screen.
 * Each row shows a masked user name, a formatted creation time, an avatar and the offer price with
 * a unit suffix. The list reference is shared with TrendFragmentTrendPrice, which appends later
 * pages to it and calls notifyDataSetChanged. The unit is fixed when the adapter is built, so it
 * changes only when the fragment creates a new adapter.
 */
package com.velmelio.app.android.velmelio.android.ui.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.news.model.TrendArrsSecondBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;

import java.util.List;

public class TrendSecondAdapter extends RecyclerView.Adapter<TrendSecondAdapter.ViewHolder> {
    List<TrendArrsSecondBean.DataBean> list;
    private Context context;
    /**
     * Appended directly after each offer price, for example price "12" with unit "kg" shows
     * "12kg".
     */
    String unit;

    public TrendSecondAdapter(Context context, List<TrendArrsSecondBean.DataBean> list, String unit) {
        this.context = context;
        this.list = list;
        this.unit = unit;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.trend_item_second, parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any exception while binding a row is printed and the row's views are cleared, so a
        // recycled holder does not keep showing the previous offer.
        try {
            TrendArrsSecondBean.DataBean dataBean = list.get(position);
            // Only the first character of the user name is kept, followed by "**", so "Alice"
            // shows as "A**". An empty or null name throws here and falls through to the catch
            // block.
            String name = dataBean.getUserName().substring(0, 1);
            holder.name.setText(name + "**");
            String time = CreateTimeUtil.time(dataBean.getCreateTime(), 6);
            holder.time.setText(time);
            // The avatar is loaded through GlideImage into the circular face view. The last
            // argument is passed to glideInto unchanged.
            GlideImage.glideInto(context, dataBean.getAvatar(), holder.face, 2);
            holder.price.setText(dataBean.getOfferPrice() +unit);
        } catch (Exception e) {
            e.printStackTrace();
            holder.name.setText("");
            holder.time.setText("");
            holder.price.setText("");
            holder.face.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.face)
        CircleImageView face;
        @Bind(R.id.name)
        TextView name;
        @Bind(com.base.view.R.id.time)
        TextView time;
        @Bind(R.id.price)
        TextView price;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
