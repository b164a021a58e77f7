/*
 * Lists luck-draw goods in a RecyclerView. Each row shows the name, the integral price with its
 * unit and the cover image. A badge is shown only for type 2 items, and tapping the image opens
 * the detail screen for the item's id.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.adapter;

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
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.model.LuckDrawGoodsListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

public class SMLuckDrawListAdapter extends RecyclerView.Adapter<SMLuckDrawListAdapter.ViewHolder> {

    Context context;
    /**
     * Held by reference; getItemCount reads its current size.
     */
    List<LuckDrawGoodsListBean.DataBean> list;

    public SMLuckDrawListAdapter(Context context, List<LuckDrawGoodsListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_luck_draw_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LuckDrawGoodsListBean.DataBean dataBean = list.get(position);
        holder.goodsText.setText(dataBean.getName());
        holder.goodsPrice.setText(dataBean.getIntegral() + "龟币");
        GlideImage.glideInto(context, dataBean.getCover(), holder.goodsImg, 10);
        holder.goodsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires that the adapter was built with an Activity context; any other
                // Context throws ClassCastException on tap.
                IntentTools.startLuckDrawDetail((Activity) context,dataBean.getId());
            }
        });
        // Both branches set visibility because row views are recycled; without the else branch, a
        // badge from a type 2 row could stay visible on a later row.
        if (dataBean.getType() == 2) {
            holder.choujiangIv.setVisibility(View.VISIBLE);
        } else {
            holder.choujiangIv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.goods_img)
        ImageView goodsImg;
        @Bind(R.id.choujiang_iv)
        ImageView choujiangIv;
        @Bind(R.id.goods_text)
        TextView goodsText;
        @Bind(R.id.goods_price)
        TextView goodsPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
