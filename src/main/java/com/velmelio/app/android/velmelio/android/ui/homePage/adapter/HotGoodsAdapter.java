/*
 * Shows each goods item from the constructor's list as one image in a RecyclerView. Binding loads
 * the item's cover through GlideImage and sets a click listener that starts
 * SMCommodityDetailActivity, with the item's goods id as an extra. The adapter only reads the
 * list; the caller owns it and must notify the adapter of changes.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.HotGoodsBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.SMCommodityDetailActivity;

import java.util.List;

/**
 * 商品列表适配器
 */
public class HotGoodsAdapter extends RecyclerView.Adapter<HotGoodsAdapter.ViewHolder> {
    Context context;
    List<HotGoodsBean.DataBean> list;

    public HotGoodsAdapter(Context context, List<HotGoodsBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public HotGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.hp_item_hot_goods, parent,
                false);
        HotGoodsAdapter.ViewHolder vh = new HotGoodsAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(HotGoodsAdapter.ViewHolder holder, int position) {
        // The listener captures the item itself, not the position, so it opens the item that was
        // bound.
        final HotGoodsBean.DataBean dataBean = list.get(position);
        GlideImage.glideInto(context,dataBean.getGoodsCover(),holder.smGoodsGirdIm,10);
        holder.smGoodsGirdIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SMCommodityDetailActivity.class);
                // The "goodsId" key must match the one the detail activity reads.
                intent.putExtra("goodsId",dataBean.getGoodsId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.sm_goods_gird_im)
        ImageView smGoodsGirdIm;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
