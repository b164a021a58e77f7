/*
 * Fills a RecyclerView with one row per product, binding each row's cover, name and price text.
 * Tapping a row opens SMCommodityDetailActivity with the product's id as the "goodsId" extra. The
 * list is held by reference and its size is read on every call, so a caller that edits it must
 * notify the adapter.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.SMCommodityDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.GoodsListBean;

import java.util.List;

/**
 * My favourite mall goods (MineMyCollectFragment): cover, name and price of each product (prices
 * arrive in hundredths); a tap opens the product.
 */
public class MyGoodsCollectAdapter extends RecyclerView.Adapter<MyGoodsCollectAdapter.ViewHolder> {
    Context context;
    List<GoodsListBean.DataBean> list;

    /**
     * The same context inflates rows, loads covers and starts the detail screen, so it should be
     * an Activity. On Android a non-Activity context cannot start an activity without
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public MyGoodsCollectAdapter(Context context, List<GoodsListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.mine_item_goods_collect, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GoodsListBean.DataBean dataBean = list.get(position);
        GlideImage.glideInto(context, dataBean.getGoodsCover(), holder.cover, 10);
        holder.name.setText(dataBean.getName());
        // Dividing by 100.0 forces floating-point division. So 1999 shows as ¥19.99, and 1000
        // shows as ¥10.0 because a Double's text form keeps at least one decimal.
        holder.price.setText("¥" + dataBean.getDiscountPrice() / 100.0);
        // A new listener is set on each bind and captures the final dataBean. This keeps a
        // recycled row from opening the product it showed earlier.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SMCommodityDetailActivity.class);
                intent.putExtra("goodsId", dataBean.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView name;
        TextView price;

        ViewHolder(View view) {
            super(view);
            cover = (ImageView) view.findViewById(R.id.goods_cover);
            name = (TextView) view.findViewById(R.id.goods_name);
            price = (TextView) view.findViewById(R.id.goods_price);
        }
    }
}
