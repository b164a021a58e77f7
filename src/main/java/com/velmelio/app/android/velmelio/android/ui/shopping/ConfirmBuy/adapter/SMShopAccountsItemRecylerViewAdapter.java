/*
 * Shows each goods line of one shop group as a row with its title, quantity, price, a delivery
 * label with shipping fee, and a cover image. The constructor stores the list it is given, and
 * rows are read from it by position on every bind. A caller that changes the list must therefore
 * notify the adapter itself. Rows are inflated from sm_item_shop_confirm_item, and ButterKnife
 * fills the holder's views.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy.adapter;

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
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.model.SetAccountsBean;

import java.util.List;

public class SMShopAccountsItemRecylerViewAdapter extends RecyclerView.Adapter<SMShopAccountsItemRecylerViewAdapter.ViewHolder> {
    Context context;
    List<SetAccountsBean.DataBeanXX.DataBeanX.DataBean> data;

    public SMShopAccountsItemRecylerViewAdapter(Context context, List<SetAccountsBean.DataBeanXX.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_shop_confirm_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SetAccountsBean.DataBeanXX.DataBeanX.DataBean dataBeanXData = data.get(position);
        holder.shopCartTitle.setText(dataBeanXData.getGoodsName());
        holder.shopCartCounts.setText("x" + dataBeanXData.getBuyCount());
        // Prices arrive in hundredths and are divided by 100.0, so a discount price of 1250 shows
        // as ¥12.5 and 1200 as ¥12.0.
        holder.shopCartNowPrice.setText("¥" + dataBeanXData.getDiscountPrice() / 100.0);
        String type = "";
        // Delivery types 1, 2 and 3 each get their own label before the fee. Any other value
        // leaves type empty, so the shipping view is cleared rather than keeping a recycled row's
        // old text.
        switch (dataBeanXData.getDeliveryType()) {
            case 1:
                type = "快递：¥" + dataBeanXData.getShipPrice() / 100.0;
                break;
            case 2:
                type = "商家配送：¥" + dataBeanXData.getShipPrice() / 100.0;
                break;
            case 3:
                type = "自提：¥" + dataBeanXData.getShipPrice() / 100.0;
                break;
        }
        holder.shopCartShipPrice.setText(type);
        // The cover URL is the image server prefix, the cover path and a fixed ?w=320 query.
        // Memory caching stays on and every disk cache level is kept.
        Glide.with(context).load(Api.imageServer + dataBeanXData.getGoodsCover() + "?w=320").skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.shopCartImage);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.shop_cart_image)
        ImageView shopCartImage;
        @Bind(R.id.shop_cart_title)
        TextView shopCartTitle;
        @Bind(R.id.shop_cart_ship_price)
        TextView shopCartShipPrice;
        @Bind(R.id.shop_cart_now_price)
        TextView shopCartNowPrice;
        @Bind(R.id.shop_cart_counts)
        TextView shopCartCounts;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
