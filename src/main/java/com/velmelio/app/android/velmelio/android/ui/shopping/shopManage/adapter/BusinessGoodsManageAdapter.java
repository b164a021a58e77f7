/*
 * Lists a shop's goods for management in a RecyclerView. Each row shows the cover, the name, the
 * discount price, the struck-through original price, sales and stock. It also offers three taps:
 * open, edit and shelf toggle. The shelf toggle calls back into the hosting
 * SMShopGoodsManageActivity with the goods id, current status and row position, so the context
 * passed in must be that activity. Each bind reads its row from the caller's list by position.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopGoodsManageActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.GoodsListBean;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

public class BusinessGoodsManageAdapter extends RecyclerView.Adapter<BusinessGoodsManageAdapter.ViewHolder> {
    Context context;
    List<GoodsListBean.DataBean> list;

    public BusinessGoodsManageAdapter(Context context, List<GoodsListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_business_goods_manage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final GoodsListBean.DataBean dataBean = list.get(position);
        Log.e("test", "onBindViewHolder: " + dataBean.getName());
        holder.shopManageTitle.setText(dataBean.getName());
        GlideImage.glideInto(context, dataBean.getGoodsCover(), holder.shopManageImage, 10);
        // Prices are divided by 100.0 before display, so a stored 1999 shows as ¥19.99. A stored
        // 1500 shows as ¥15.0, because a double always prints at least one decimal.
        holder.shopManageNowPrice.setText("¥" + dataBean.getDiscountPrice() / 100.0);
        holder.shopManageOldPrice.setText("¥" + dataBean.getOriginalPrice() / 100.0);
        // ORs the strike-through bit into the current flags, so the paint's other flags are kept.
        holder.shopManageOldPrice.getPaint().setFlags(holder.shopManageOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        holder.shopManagePayCounts.setText("销量：" + dataBean.getQuantityCount());
        holder.shopManageHaveCounts.setText("库存：" + dataBean.getGoodsCount());
        holder.shopManageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startCommodityDetail(context, dataBean.getId());
            }
        });
        // Status 1 labels the button "take goods off shelf", and any other value labels it "put
        // goods on shelf". Both branches set the text, so a recycled row never keeps the old
        // label.
        if (dataBean.getGoodsStatus() ==1){
            holder.shopManageTopOrDown.setText("下架商品");
        }else {
            holder.shopManageTopOrDown.setText("上架商品");
        }
        // The status passed is the one read at bind time, so the row must be rebound after the
        // activity changes it for the label and the next tap to agree.
        holder.shopManageTopOrDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SMShopGoodsManageActivity) context).setShangJia(dataBean.getId(),dataBean.getGoodsStatus(),position);
            }
        });
        // Opens the edit screen through IntentTools with the goods' business id and goods id.
        holder.shopManageChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startGoodsChange(context, dataBean.getBusinessId(), dataBean.getId());
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.shop_manage_image)
        ImageView shopManageImage;
        @Bind(R.id.shop_manage_title)
        TextView shopManageTitle;
        @Bind(R.id.shop_manage_now_price)
        TextView shopManageNowPrice;
        @Bind(R.id.shop_manage_old_price)
        TextView shopManageOldPrice;
        @Bind(R.id.shop_manage_pay_counts)
        TextView shopManagePayCounts;
        @Bind(R.id.shop_manage_have_counts)
        TextView shopManageHaveCounts;
        @Bind(R.id.shop_manage_item)
        LinearLayout shopManageItem;
        @Bind(R.id.shop_manage_delete)
        TextView shopManageDelete;
        @Bind(R.id.shop_manage_change)
        TextView shopManageChange;
        @Bind(R.id.shop_manage_top_or_down)
        TextView shopManageTopOrDown;
        @Bind(com.base.view.R.id.bottom)
        RelativeLayout bottom;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
