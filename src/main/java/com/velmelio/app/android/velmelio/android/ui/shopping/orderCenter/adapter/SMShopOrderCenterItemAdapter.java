/*
 * Shows the goods lines of one order in a RecyclerView, one row per entry of that order's data
 * list. onCreateViewHolder inflates the row layout, and the holder's constructor binds its views
 * through ButterKnife. onBindViewHolder then fills the image, title, struck-through original
 * price, discounted price and count from the entry at that position. Tapping a row opens
 * SMShopOrderDetailActivity with the whole order's ID, so every row of one adapter leads to the
 * same order.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.SMShopOrderDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderListBean;

/**
 * 订单列表话适配器
 */

public class SMShopOrderCenterItemAdapter extends RecyclerView.Adapter<SMShopOrderCenterItemAdapter.ViewHolder> {
    Context context;
    /**
     * Must have a non-null getData list, since getItemCount and onBindViewHolder read it without
     * checks.
     */
    OrderListBean.DataBeanX data;

    public SMShopOrderCenterItemAdapter(Context context, OrderListBean.DataBeanX data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself, while parent still supplies
        // layout params for the row's root.
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        OrderListBean.DataBeanX.DataBean dataBean = data.getData().get(position);
        // The cover path is appended to Api.imageServer with a w=320 query; DiskCacheStrategy.ALL
        // with the memory cache on lets recycled rows show the same image again without a new
        // download.
        Glide.with(context)
                .load(Api.imageServer + dataBean.getGoodsCover() + "?w=320")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(holder.shopOrderImage);
        holder.shopOrderTitle.setText(dataBean.getGoodsName());
        //显示原价
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // Prices are held in hundredths and divided by 100.0 into a double, so 1999 shows as
        // "原价：¥19.99" and 2000 as "原价：¥20.0", because double-to-string keeps at least one decimal.
        spannableString.append("原价：¥" + dataBean.getOriginalPrice() / 100.0);
        // The span runs from 0 to the full length, so the label is struck out along with the
        // amount.
        spannableString.setSpan(strikethroughSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.shopOrderOldPrice.setText(spannableString);

        holder.shopOrderNowPrice.setText("¥" + dataBean.getDiscountPrice() / 100.0);
        holder.shopOrderCounts.setText("x" + dataBean.getBuyCount());


        holder.shopOrderItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SMShopOrderDetailActivity.class);
                // The order's own ID is sent, not the line entry's, under the "orderId" key.
                intent.putExtra("orderId", data.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.getData().size();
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
        @Bind(R.id.shop_order_item)
        LinearLayout shopOrderItem;
        @Bind(R.id.order_details_shouhou_tv)
        TextView orderDetailsShouhouTv;
        @Bind(R.id.order_details_shouhou_rl)
        RelativeLayout orderDetailsShouhouRl;

        ViewHolder(View view) {
            super(view);
            // Fills every @Bind field through SMShopOrderCenterItemAdapter$ViewHolder$$ViewBinder;
            // an ID missing from the inflated layout throws here.
            ButterKnife.bind(this, view);
        }
    }
}
