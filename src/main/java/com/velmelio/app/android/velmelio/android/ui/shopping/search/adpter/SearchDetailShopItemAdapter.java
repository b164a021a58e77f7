/*
 * Fills the small goods grid nested in each shop card with a cover image and a discounted price
 * per item. Tapping a cover opens the goods detail screen. SearchDetailShopAdapter creates one
 * instance per bound shop card over that shop's goods list, and this adapter shows no more than
 * the first three of those goods.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.search.adpter;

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
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.SMCommodityDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.BusinesslistBean;

import java.util.List;

public class SearchDetailShopItemAdapter extends RecyclerView.Adapter<SearchDetailShopItemAdapter.ViewHolder> {

    Context context;
    List<BusinesslistBean.DataBeanX.DataBean> list;

    public SearchDetailShopItemAdapter(Context context, List<BusinesslistBean.DataBeanX.DataBean> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_search_viewpager_item_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchDetailShopItemAdapter.ViewHolder holder, int position) {
        final BusinesslistBean.DataBeanX.DataBean dataBean = list.get(position);
        // Uses the same URL pattern and caching as the shop logo: the image server, then the cover
        // path, then "?w=320". The default_error drawable is shown if loading fails.
        Glide.with(context)
                .load(Api.imageServer + dataBean.getGoodsCover() + "?w=320")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .error(R.drawable.default_error)
                .into(holder.shopSearchViewpagerItemItemImg);
        
        // The price is divided by 100.0 to give a decimal amount. 1999 shows as ￥19.99, while 1990
        // shows as ￥19.9 because the string form of the double drops the trailing zero.
        holder.shopSearchViewpagerItemItemPrice.setText("￥"+dataBean.getDiscountPrice()/100.0);

        holder.shopSearchViewpagerItemItemImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SMCommodityDetailActivity.class);
                // The goods id is passed to SMCommodityDetailActivity under the "goodsId" extra.
                intent.putExtra("goodsId",dataBean.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the grid at three cells: 5 goods show 3, and 2 goods show 2.
        return list.size()<=3?list.size():3;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.shop_search_viewpager_item_item_img)
        ImageView shopSearchViewpagerItemItemImg;
        @Bind(R.id.shop_search_viewpager_item_item_price)
        TextView shopSearchViewpagerItemItemPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
