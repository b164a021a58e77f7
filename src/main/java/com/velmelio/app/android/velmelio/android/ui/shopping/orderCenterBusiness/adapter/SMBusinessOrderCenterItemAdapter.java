/*
 * Lists the goods lines of a single business order, one row per entry in the order's nested data
 * list. Each row loads the cover image through Glide and shows the name, a struck-through original
 * price, the discounted price and the quantity. Tapping any row opens the order detail screen for
 * the whole order. Prices arrive in hundredths and are divided by 100.0 for display.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.SMShopOrderBusinessDetailActivity;

public class SMBusinessOrderCenterItemAdapter extends RecyclerView.Adapter<SMBusinessOrderCenterItemAdapter.ViewHolder>  {


    /**
     * data is one order; its getData() list supplies the rows, and its id is shared by every row's
     * click.
     */
    public SMBusinessOrderCenterItemAdapter(Context context, OrderListBean.DataBeanX data) {
        this.context=context;
        this.data=data;
    }

    Context context;
    OrderListBean.DataBeanX data;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row gets the RecyclerView's layout
        // params while RecyclerView adds it.
        View view= LayoutInflater.from(context).inflate(R.layout.sm_item_order_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The position indexes the order's nested goods list, the same list getItemCount measures.
        final OrderListBean.DataBeanX.DataBean dataBean= data.getData().get(position);
                // The URL is the image server prefix plus the cover path plus a "?w=320" query.
                // DiskCacheStrategy.ALL caches both the source and the resized result, and loading
                // into the holder's ImageView replaces any earlier request on a recycled view.
                Glide.with(context)  //需要一个上下文环境
                .load(Api.imageServer+dataBean.getGoodsCover()+"?w=320")              //显示的图片链接
                .diskCacheStrategy(DiskCacheStrategy.ALL)   //设置缓存的
                .skipMemoryCache(false)                 //不跳过内存缓存
                .into(holder.shopOrderImage);          //目标View
        holder.shopOrderTitle.setText(dataBean.getGoodsName());
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // For an original price of 1999, s becomes "原价：19.99", eight characters long.
        String s = "原价："+(dataBean.getOriginalPrice()/100.0);
        spannableString.append(s);
        // The span starts at index 3 because the prefix is three characters, so only the number is
        // struck: in the 1999 example it covers indexes 3 to 8.
        spannableString.setSpan(strikethroughSpan,3, s.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.shopOrderOldPrice.setText(spannableString);
        // The discount price is divided the same way: 2500 shows "¥25.0".
        holder.shopOrderNowPrice.setText("¥"+(dataBean.getDiscountPrice()/100.0));
        // The quantity is shown after an "x", so a buy count of 2 shows "x2".
        holder.shopOrderCounts.setText("x"+dataBean.getBuyCount());
        // The paint's own strike-through flag is cleared so only the span strikes the amount;
        // the paint's other existing flags are kept.
        holder.shopOrderOldPrice.getPaint().setFlags(
                holder.shopOrderOldPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG
        );
        // The extra uses the order's id, not the goods line's, so every row of this adapter opens
        // the same order.
        holder.shopOrderItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, SMShopOrderBusinessDetailActivity.class);
                intent.putExtra("orderId",data.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the order's nested goods list.
        return data.getData().size();
    }

    /**
     * ButterKnife.bind in the constructor fills every annotated field before the holder is first
     * bound.
     */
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
        @Bind(R.id.shop_order_item)
        LinearLayout shopOrderItem;
        @Bind(R.id.order_details_shouhou_tv)
        TextView orderDetailsShouhouTv;
        @Bind(R.id.order_details_shouhou_rl)
        RelativeLayout orderDetailsShouhouRl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
