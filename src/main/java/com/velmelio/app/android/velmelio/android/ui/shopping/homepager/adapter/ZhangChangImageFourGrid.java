/*
 * Shows a special zone's goods as image tiles. Each row inflates sm_item_image, Glide loads the
 * cover from Api.imageServer with a ?w= width query, and a tap starts SMCommodityDetailActivity
 * with the item's id. The public constructor fixes the width at 320, which ZhuangChangGoodsGrid
 * uses; ZhangChangThreeImageGrid passes 640 through the protected one. Apart from that width,
 * every subclass binds and clicks exactly as this class does.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.homepager.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.SMCommodityDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.model.ZhuangChangBean;

import java.util.List;

/**
 * A special zone's layout style four: one image per goods. Tapping an image opens that goods' detail screen.
 */
public class ZhangChangImageFourGrid extends RecyclerView.Adapter<ZhangChangImageFourGrid.ViewHolder> {
    /**
     * The Context also starts the detail activity, with no FLAG_ACTIVITY_NEW_TASK, so it needs to
     * be an Activity.
     */
    Context context;
    List<ZhuangChangBean.DataBeanXX.DataBeanX.DataBean> list;
    /** The width the picture server scales each cover to. */
    private final int width;

    public ZhangChangImageFourGrid(Context context, List<ZhuangChangBean.DataBeanXX.DataBeanX.DataBean> list) {
        this(context, list, 320);
    }

    /**
     * Protected, so only subclasses and this package choose the width sent as ?w=.
     */
    protected ZhangChangImageFourGrid(Context context, List<ZhuangChangBean.DataBeanXX.DataBeanX.DataBean> list, int width) {
        this.context = context;
        this.list = list;
        this.width = width;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.sm_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener can capture it; a fresh listener per bind keeps recycled
        // rows tied to their current item.
        final ZhuangChangBean.DataBeanXX.DataBeanX.DataBean dataBean = list.get(position);
        // A cover "z/2.png" at width 320 loads Api.imageServer + "z/2.png?w=320"; a null cover
        // puts the text "null" in the URL.
        Glide.with(context).load(Api.imageServer + dataBean.getGoodsCover() + "?w=" + width).error(R.drawable.default_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).into(holder.smImage);
        holder.smImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SMCommodityDetailActivity.class);
                // The zone item's field is id, not goodsId, yet it goes under the same "goodsId"
                // key the home-page grid uses, so the detail screen receives one extra name from
                // both.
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
        ImageView smImage;

        ViewHolder(View view) {
            super(view);
            smImage = (ImageView) view.findViewById(R.id.sm_image);
        }
    }
}
