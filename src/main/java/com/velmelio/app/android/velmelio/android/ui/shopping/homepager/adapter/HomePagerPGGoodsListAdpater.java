/*
 * RecyclerView adapter for a two-column goods grid whose image heights follow each goods image's
 * own aspect ratio. The constructor derives one column width from the window width.
 * onBindViewHolder sizes the image to that width and a proportional height, loads the cover with
 * Glide, and shows the name, the current price and a struck-through original price. Tapping the
 * image opens SMCommodityDetailActivity for the goods id. Prices arrive in hundredths and are
 * divided by 100 for display.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.homepager.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.Log;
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
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.DeviceUtils;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.SMCommodityDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.model.PGGoodsListBean;

import java.util.List;

public class HomePagerPGGoodsListAdpater extends RecyclerView.Adapter<HomePagerPGGoodsListAdpater.ViewHolder> {
    Context context;
    List<PGGoodsListBean.DataBean> list;
    /**
     * Half the window width after 16 is subtracted. For a window 1080 wide, this gives (1080 - 16)
     * / 2 = 532, and integer division drops any remainder.
     */
    private final int windowWidth;
    /**
     * Set equal to windowWidth, and used as the width of every cell image.
     */
    private int itemWidth;

    public HomePagerPGGoodsListAdpater(Context context, List<PGGoodsListBean.DataBean> list) {
        this.context = context;
        this.list = list;
        windowWidth = (DeviceUtils.getWindowWidth(context) - 16) / 2;

        itemWidth = windowWidth;
    }

    @Override
    public HomePagerPGGoodsListAdpater.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater from = LayoutInflater.from(context);
        View inflate = from.inflate(R.layout.sm_item_pg_goods, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HomePagerPGGoodsListAdpater.ViewHolder holder, int position) {
        final PGGoodsListBean.DataBean dataBean = list.get(position);
        // The listener is replaced on each bind, so a recycled image opens the goods it now shows.
        holder.smGoodsGirdIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SMCommodityDetailActivity.class);
                intent.putExtra("goodsId", dataBean.getId());
                context.startActivity(intent);
            }
        });

        holder.smGoodseGirdTv.setText(dataBean.getName());//商品名称

        // 根据商品的尺寸比例设置商品图片的高度
        double proportion = itemWidth * 1.0 / Integer.valueOf(dataBean.getWidth());
        // Worked example: itemWidth 532, goods width 400 and goods height 600 give proportion 1.33
        // and height (int)(600 × 1.33) = 798. The cast truncates any fraction.
        int height = (int) (Integer.valueOf(dataBean.getHeight()) * proportion);
        // The holder's existing params are changed and set back on every bind, so a recycled cell
        // never keeps the previous goods' height.
        ViewGroup.LayoutParams layoutParams = holder.smGoodsGirdIm.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = height;
        Log.e("shopping", "onBindViewHolder: "+itemWidth+"   "+height );
        holder.smGoodsGirdIm.setLayoutParams(layoutParams);

        Glide.with(context).load(Api.imageServer + dataBean.getGoodsCover() + "?w=320")
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.smGoodsGirdIm);//加载图片

        // The price is stored in hundredths, so 12900 shows as ¥129.0 and 12950 as ¥129.5.
        holder.smGoodsGirdPrice.setText("¥" + dataBean.getDiscountPrice() / 100.0);//当前价格

        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        SpannableStringBuilder style = new SpannableStringBuilder();
        String strOriginPrice = "原价：" + dataBean.getOriginalPrice() / 100.0;
        style.append(strOriginPrice);
        // The span starts at index 3, right after the three-character label 原价：, so only the
        // number is struck through. For example, 原价：129.0 is 8 characters long, so the span covers
        // 3 to 8.
        style.setSpan(strikethroughSpan, 3, strOriginPrice.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        holder.smGoodsGirdCount.setText(style);//原价


    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly; the list is neither copied nor null-checked.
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
