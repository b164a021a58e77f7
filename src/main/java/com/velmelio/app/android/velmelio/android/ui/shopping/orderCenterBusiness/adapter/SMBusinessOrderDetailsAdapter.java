/*
 * Recycler adapter that shows the goods lines of one order, one row per bean. Each row shows a
 * cover image, name, struck-through original price, discounted price and count. onCreateViewHolder
 * inflates sm_item_order_item into a ViewHolder that ButterKnife fills. onBindViewHolder copies
 * the bean at that position into the row's views.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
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
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderDetailBean;

import java.util.List;

public class SMBusinessOrderDetailsAdapter extends RecyclerView.Adapter<SMBusinessOrderDetailsAdapter.ViewHolder>{
    Context context;
    /**
     * Kept by reference, not copied, and must be non-null because getItemCount calls size on it.
     */
    List<OrderDetailBean.DataBeanX.DataBean> data;

    public SMBusinessOrderDetailsAdapter(Context context , List<OrderDetailBean.DataBeanX.DataBean> data){
        this.context = context;
        this.data = data;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching to RecyclerView.
        View view= LayoutInflater.from(context).inflate(R.layout.sm_item_order_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderDetailBean.DataBeanX.DataBean dataBean = data.get(position);
        // Loads the cover from the image server with a width query of 320, caching on disk and
        // keeping the memory cache on.
        Glide.with(context)
                .load(Api.imageServer + dataBean.getGoodsCover()+"?w=320")
                .diskCacheStrategy( DiskCacheStrategy.ALL )
                .skipMemoryCache(false)
                .into(holder.shopOrderImage);
        holder.shopOrderTitle.setText(dataBean.getGoodsName());
        StrikethroughSpan spen=new StrikethroughSpan();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // intValue drops any fraction, then dividing by 100.00 yields a double, so 1999 shows as
        // 19.99 and 1000 as 10.0.
        String string = "原价：" + dataBean.getOriginalPrice().intValue() / 100.00;
        ssb.append(string);
        // The span starts at index 3, just past the three-character label, so in "原价：19.99" only
        // "19.99" is struck through.
        ssb.setSpan(spen, 3, string.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.shopOrderOldPrice.setText(ssb);
        holder.shopOrderNowPrice.setText("¥"+dataBean.getDiscountPrice().intValue() / 100.00);
        holder.shopOrderCounts.setText("x"+dataBean.getBuyCount());
        // Clears any paint-level strikethrough on the view, so the span alone decides what is
        // struck and the label stays plain.
        holder.shopOrderOldPrice.setPaintFlags(holder.shopOrderOldPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.shop_order_image)
        ImageView shopOrderImage;
        @Bind(R.id.shop_order_title)
        TextView shopOrderTitle;
        @Bind(R.id.shop_order_old_price)
        TextView shopOrderOldPrice;
        @Bind(R.id.shop_order_now_price)
        TextView shopOrderNowPrice;
        @Bind(R.id.shop_order_counts)
        TextView shopOrderCounts;
        @Bind(R.id.shop_cart_iv_minus)
        ImageView shopCartIvMinus;
        @Bind(R.id.shop_cart_tv_numb)
        TextView shopCartTvNumb;
        @Bind(R.id.shop_cart_iv_plus)
        ImageView shopCartIvPlus;

        ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }
}
