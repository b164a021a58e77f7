/*
 * Displays consume records in a RecyclerView. Each row is inflated from the consume item layout,
 * filled from one DataBean, and passes taps back to the consume-list activity. The list is used by
 * reference, so rows added by the activity appear after it calls notifyDataSetChanged.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.adapter;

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
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.LuckDrawPayGoodsConsumeListActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.model.LuckConsumeListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;

import java.util.List;

public class LuckDrawGoodsConsumeAdapter extends RecyclerView.Adapter<LuckDrawGoodsConsumeAdapter.ViewHolder> {

    Context context;
    /**
     * The caller's list, not a copy; getItemCount and onBindViewHolder always read its current
     * contents.
     */
    List<LuckConsumeListBean.DataBean> list;

    public LuckDrawGoodsConsumeAdapter(Context context, List<LuckConsumeListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_luck_draw_goods_consume, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LuckConsumeListBean.DataBean dataBean = list.get(position);
        GlideImage.glideInto(context, dataBean.getObjectCover(), holder.goodsImg, 10);
        holder.goodsName.setText(dataBean.getObjectName());
        // Detail text, then " x", then the count, for example "... x3".
        holder.goodsType.setText(dataBean.getDetail() + " x" + dataBean.getCount());
        // Shows the negated total, integral times count; with int values 50 and 3 the text is
        // "-150".
        holder.goodsPrice.setText("-" + dataBean.getIntegral() * dataBean.getCount());
        holder.goodsTime.setText("消费时间：" + CreateTimeUtil.time(dataBean.getCreateTime(), 9));
        // The listener is set again on every bind, so a recycled row always reports its current
        // dataBean.
        holder.goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is passed on only when the adapter was built with that activity as
                // context; in any other context it does nothing.
                if (context instanceof LuckDrawPayGoodsConsumeListActivity) {
                    ((LuckDrawPayGoodsConsumeListActivity) context).onClick(dataBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.goods_img)
        ImageView goodsImg;
        @Bind(R.id.goods_type)
        TextView goodsType;
        @Bind(R.id.goods_price)
        TextView goodsPrice;
        @Bind(R.id.goods_name)
        TextView goodsName;
        @Bind(R.id.goods_time)
        TextView goodsTime;
        @Bind(R.id.goods_layout)
        LinearLayout goodsLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
