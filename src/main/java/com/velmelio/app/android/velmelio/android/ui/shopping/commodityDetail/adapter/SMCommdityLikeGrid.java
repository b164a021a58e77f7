/*
 * Fills a grid of goods cells. Each cell shows the item's name, its cover image loaded through
 * Glide, and its discounted price. Tapping the image opens SMCommodityDetailActivity with the
 * item's id. The caller's list is held as given and indexed directly by position.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.SMCommodityDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.GoodsListBean;

import java.util.List;

public class SMCommdityLikeGrid  extends RecyclerView.Adapter<SMCommdityLikeGrid.ViewHolder>{
    Context context;
    List<GoodsListBean.DataBean> list;
    public SMCommdityLikeGrid(Context context, List<GoodsListBean.DataBean> list) {
        this.context = context;
        this.list=list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.sm_item_goods_like,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GoodsListBean.DataBean data=list.get(position);

        holder.smGoodseGirdTv.setText(data.getName());
        // The cover is only requested on the main thread. On any other thread the previous image
        // stays in the view.
        if (Util.isOnMainThread()) {
            Glide.with(context).load(Api.imageServer+data.getGoodsCover()+ "?w=320").skipMemoryCache(false).diskCacheStrategy(
                    DiskCacheStrategy.ALL).into(holder.smGoodsGirdIm);
        }
        // The price is divided by 100.0, so the stored value counts hundredths. A value of 1999
        // shows as "¥19.99", while 2000 shows as "¥20.0", because the double is turned to text as
        // is.
        holder.smGoodsGirdPrice.setText("¥"+data.getDiscountPrice()/100.0);
        // A new listener is set on every bind. It captures this position's item, so a recycled
        // cell opens the goods it now shows.
        holder.smGoodsGirdIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, SMCommodityDetailActivity.class);
                // The detail screen receives the id under the extra key "goodsId".
                intent.putExtra("goodsId",data.getId());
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
        @Bind(R.id.sm_goodse_gird_tv)
        TextView smGoodseGirdTv;
        @Bind(R.id.sm_goods_gird_price)
        TextView smGoodsGirdPrice;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
