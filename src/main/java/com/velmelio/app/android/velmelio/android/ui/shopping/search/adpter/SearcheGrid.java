/*
 * Lays out goods search results as cells. Each cell has a cover image, a name, a discounted price
 * and a struck-through original price, and tapping the cover opens the goods detail screen. Every
 * bind reads one bean from the list given at construction. The list is kept by reference and every
 * item in it is shown, since the count has no cap.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.search.adpter;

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
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.GoodsListBean;

import java.util.List;

public class SearcheGrid extends RecyclerView.Adapter<SearcheGrid.ViewHolder>{

    Context context;
    List<GoodsListBean.DataBean> list;

    public SearcheGrid(Context context, List<GoodsListBean.DataBean> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public SearcheGrid.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_goods_list, parent, false);
        return new SearcheGrid.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SearcheGrid.ViewHolder holder, final int position) {
        final GoodsListBean.DataBean dataBean = list.get(position);
        holder.smGoodseGirdTv.setText(dataBean.getName());
        // Unlike the two shop adapters, this load gives no error drawable for a failed load.
        Glide.with(context)
                .load(Api.imageServer + dataBean.getGoodsCover() + "?w=320")
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.smGoodsGirdIm);
        // The discounted price is stored in hundredths and shown with a yen sign: 2590 becomes
        // ¥25.9.
        holder.smGoodsGirdPrice.setText("¥"+dataBean.getDiscountPrice()/100.0);

        // strike through the original price, leaving the 3-character label unstruck
        StrikethroughSpan span=new StrikethroughSpan();
        SpannableStringBuilder builder=new SpannableStringBuilder();
        // With an original price of 3000 the text is "原价：30.0", which is seven characters long.
        // The span therefore covers indexes 3 to 7, which is just the number.
        String text="原价："+dataBean.getOriginalPrice()/100.0;
        builder.append(text);
        // SPAN_EXCLUSIVE_INCLUSIVE leaves text inserted before index 3 unstruck, while text
        // appended at the end would still be struck.
        builder.setSpan(span, 3, text.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // The builder is passed as a CharSequence, so the span carries into the TextView.
        holder.smGoodsGirdCount.setText(builder);

        holder.smGoodsGirdIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SMCommodityDetailActivity.class);
                // The goods id goes to SMCommodityDetailActivity under the "goodsId" extra, the
                // same key that the nested shop grid uses.
                intent.putExtra("goodsId",dataBean.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.sm_goods_gird_im)
        ImageView smGoodsGirdIm;
        @Bind(R.id.sm_goodse_gird_tv)
        TextView smGoodseGirdTv;
        @Bind(R.id.sm_goods_gird_price)
        TextView smGoodsGirdPrice;
        @Bind(R.id.sm_goods_gird_count)
        TextView smGoodsGirdCount;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
