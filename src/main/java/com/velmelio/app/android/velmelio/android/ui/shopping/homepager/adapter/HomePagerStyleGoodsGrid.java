/*
 * RecyclerView adapter that lays out HomePagerStyleDataBean's inner DataBean items as goods cells.
 * Each cell inflates sm_item_goods and shows the goods name, a cover loaded with Glide, the
 * current price and a struck-through original price. Tapping the image opens
 * SMCommodityDetailActivity with the goods id. Unlike the PG grid, it leaves the image size to the
 * layout and does not compute a height.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.homepager.adapter;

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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.SMCommodityDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.model.HomePagerStyleDataBean;

import java.util.List;

public class HomePagerStyleGoodsGrid extends RecyclerView.Adapter<HomePagerStyleGoodsGrid.ViewHolder> {
    Context context;
    List<HomePagerStyleDataBean.DataBeanX.DataBean> list;

    public HomePagerStyleGoodsGrid(Context context, List<HomePagerStyleDataBean.DataBeanX.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater from = LayoutInflater.from(context);
        View inflate = from.inflate(R.layout.sm_item_goods, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomePagerStyleDataBean.DataBeanX.DataBean dataBean = list.get(position);
        // A fresh listener is set on each bind, replacing the one from the holder's previous item.
        holder.smGoodsGirdIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SMCommodityDetailActivity.class);
                // This adapter passes getGoodsId, while the PG grid passes getId, but both use the
                // extra key goodsId.
                intent.putExtra("goodsId", dataBean.getGoodsId());
                context.startActivity(intent);
            }
        });

        holder.smGoodseGirdTv.setText(dataBean.getName());
        // The cover path is appended to Api.imageServer with a w=320 query, and Glide caches it on
        // disk and in memory.
        Glide.with(context).load(Api.imageServer + dataBean.getGoodsCover() + "?w=320")
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.smGoodsGirdIm);//加载图片
        // Hundredths are converted for display; for example, 4990 shows as ¥49.9.
        holder.smGoodsGirdPrice.setText("¥" + dataBean.getDiscountPrice() / 100.0);//当前价格

        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        SpannableStringBuilder style = new SpannableStringBuilder();
        String strOriginPrice = "原价：" + dataBean.getOriginalPrice() / 100.0;
        style.append(strOriginPrice);
        // The span starts at index 3, past the three-character label 原价：, so only the number is
        // struck through. For example, 原价：49.9 has length 7, so the span covers 3 to 7.
        style.setSpan(strikethroughSpan, 3, strOriginPrice.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        holder.smGoodsGirdCount.setText(style);//原价


    }

    @Override
    public int getItemCount() {
        // Returns the size of the caller's list, which is kept by reference and never copied.
        return list.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sm_goods_gird_im)
        ImageView smGoodsGirdIm;
        @Bind(R.id.sm_goodse_gird_tv)
        TextView smGoodseGirdTv;
        @Bind(R.id.sm_goods_gird_price)
        TextView smGoodsGirdPrice;
        @Bind(R.id.sm_goods_gird_count)
        TextView smGoodsGirdCount;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
