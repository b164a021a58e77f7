/*
 * Lists the goods of one after-sale request inside a row of SMShopUserCSAdapter, one row per
 * OrderCsGoodsItemBean. Each row shows the cover image, the name, the price and the refund count.
 * It also shows a type label chosen from the serverType given to the constructor, so the label is
 * the same for every row.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.adapter;

import android.content.Context;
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
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderCsGoodsItemBean;

import java.util.List;

public class SMShopUserCsItemAdapter extends RecyclerView.Adapter<SMShopUserCsItemAdapter.ViewHolder> {
    Context context;
    List<OrderCsGoodsItemBean> list;
    int serverType;

    public SMShopUserCsItemAdapter(Context context, List<OrderCsGoodsItemBean> list, int serverType) {
        this.context = context;
        this.list = list;
        this.serverType = serverType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_order_user_cs_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderCsGoodsItemBean dataBean = list.get(position);
        // The cover URL is Api.imageServer, then the cover path, then a w=320 query. Glide caches
        // the image on disk with DiskCacheStrategy.ALL and keeps memory caching on. into()
        // replaces any load still pending on a recycled holder's image.
        Glide.with(context).load(Api.imageServer + dataBean.getGoodsCover() + "?w=320").diskCacheStrategy(DiskCacheStrategy.ALL).
                skipMemoryCache(false).into(holder.shopOrderImage);
        holder.shopOrderTitle.setText(dataBean.getGoodsName());
        // The price is in hundredths and is appended as Java prints the double, so 1999 shows as
        // ¥19.99 and 500 as ¥5.0. The count is prefixed with x, so 2 shows as x2.
        holder.shopOrderNowPrice.setText("¥" + Double.valueOf(dataBean.getOrderGoodsPrice()) / 100.0);
        holder.shopOrderCounts.setText("x" + dataBean.getRefundCount());
        // serverType 1 labels the goods as refund only; any other value labels them as return and
        // refund.
        if (serverType == 1) {
            holder.shopCartTvType.setText("退款");
        } else {
            holder.shopCartTvType.setText("退货退款");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.shop_order_image)
        ImageView shopOrderImage;
        @Bind(R.id.shop_order_title)
        TextView  shopOrderTitle;
        @Bind(R.id.shop_order_now_price)
        TextView  shopOrderNowPrice;
        @Bind(R.id.shop_order_counts)
        TextView  shopOrderCounts;
        @Bind(R.id.shop_cart_tv_type)
        TextView  shopCartTvType;
        @Bind(R.id.bottom_view)
        View      bottomView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
