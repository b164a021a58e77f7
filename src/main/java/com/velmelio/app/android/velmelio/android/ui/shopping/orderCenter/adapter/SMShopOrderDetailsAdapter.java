/*
 * Shows the goods lines of one order on its detail screen, one row per entry of the order's data
 * list, with the same row layout and view IDs as the order-list adapter. Each bind first sets the
 * orderDetailsShouhouRl area from the order's payStatus, the line's isReturn value and the isUser
 * flag. It then loads the first cover image and fills title, prices and count. Tapping the area's
 * text starts SMOrderApplyCustomerServiceActivity for a result, and tapping the row opens one of
 * two goods screens chosen by isOnline.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.adapter;

import android.app.Activity;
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
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.SMCommodityDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.SMShopOrderDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderDetailBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCustomerService.SMOrderApplyCustomerServiceActivity;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

/**
 * 订单详情商品信息适配器
 */

public class SMShopOrderDetailsAdapter extends RecyclerView.Adapter<SMShopOrderDetailsAdapter.ViewHolder> {
    Context context;
    OrderDetailBean.DataBeanX data;
    /**
     * Taken as a Boolean and unboxed on assignment, so a null argument throws NullPointerException
     * in the constructor.
     */
    boolean isUser;

    public SMShopOrderDetailsAdapter(Context context, OrderDetailBean.DataBeanX data,Boolean isUser) {
        this.context = context;
        this.data = data;
        this.isUser=isUser;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final OrderDetailBean.DataBeanX.DataBean dataBean = data.getData().get(position);
        // Three cases: payStatus 2 with isReturn null or 1 for a user shows the area and makes its
        // text start the apply screen; isReturn 2 shows it with the text "正在售后"; isReturn 3 hides
        // it. Any other combination, such as payStatus 1 with isReturn null, changes nothing on
        // these views. isReturn is checked for null before each == with an int because a null
        // Integer would throw on unboxing.
        if (data.getPayStatus() == 2&&(dataBean.getIsReturn()==null||dataBean.getIsReturn()==1)&&isUser) {
            holder.orderDetailsShouhouRl.setVisibility(View.VISIBLE);
            holder.orderDetailsShouhouTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast below needs context to be SMShopOrderDetailActivity, or the click
                    // throws ClassCastException; that activity's onActivityResult gets request
                    // code 103.
                    Intent intent = new Intent(context, SMOrderApplyCustomerServiceActivity.class);
                    intent.putExtra("orderGoodsItemId", dataBean.getId());
                    intent.putExtra("goodsFace", dataBean.getGoodsCover());
                    intent.putExtra("goodsName", dataBean.getGoodsName());
                    // Price and count go as strings; the price is divided by 100.0 first, so 1999
                    // becomes "19.99".
                    intent.putExtra("goodsPrice", "" + dataBean.getDiscountPrice() / 100.0);
                    intent.putExtra("goodsCount", "" + dataBean.getBuyCount());
                    ((SMShopOrderDetailActivity)context).startActivityForResult(intent, 103);
                }
            });
        }else if (dataBean.getIsReturn()!=null&&dataBean.getIsReturn()==2){
            holder.orderDetailsShouhouRl.setVisibility(View.VISIBLE);
            holder.orderDetailsShouhouTv.setText("正在售后");
        }else if (dataBean.getIsReturn()!=null&&dataBean.getIsReturn()==3 )
            holder.orderDetailsShouhouRl.setVisibility(View.GONE);
        // split stays null for a null cover, so load receives null instead of split being called
        // on a null string; for a cover "a.jpg,b.jpg" only "a.jpg" is requested.
        String[] split =null;
        if (dataBean.getGoodsCover()!=null) {
            split= dataBean.getGoodsCover().split(",");
        }
        Glide.with(context)
                .load(split == null ? null : Api.imageServer + split[0] + "?w=320")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(holder.shopOrderImage);
        holder.shopOrderItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isOnline 1 passes the goods ID to IntentTools.startGuiXuGQDetails, which needs
                // context cast to Activity; any other value opens SMCommodityDetailActivity with a
                // "goodsId" extra.
                if (dataBean.getIsOnline()==1) {
                    IntentTools.startGuiXuGQDetails((Activity)context,dataBean.getGoodsId());
                }else {
                    Intent intent = new Intent(context, SMCommodityDetailActivity.class);
                    intent.putExtra("goodsId", dataBean.getGoodsId());
                    context.startActivity(intent);
                }
            }
        });
        holder.shopOrderTitle.setText(dataBean.getGoodsName());
        //显示原价
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // Hundredths are turned into a double as in the list adapter, so 1250 shows as "原价：¥12.5",
        // struck through across the whole text.
        spannableString.append("原价：¥" + dataBean.getOriginalPrice() / 100.0);
        spannableString.setSpan(strikethroughSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.shopOrderOldPrice.setText(spannableString);
        holder.shopOrderNowPrice.setText("¥" + dataBean.getDiscountPrice() / 100.0);
        holder.shopOrderCounts.setText("x" + dataBean.getBuyCount());
    }

    @Override
    public int getItemCount() {
        // Throws if the order's data list is null, as onBindViewHolder would.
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
            // Fills every @Bind field through SMShopOrderDetailsAdapter$ViewHolder$$ViewBinder; an
            // ID missing from the layout throws here.
            ButterKnife.bind(this, view);
        }
    }
}
