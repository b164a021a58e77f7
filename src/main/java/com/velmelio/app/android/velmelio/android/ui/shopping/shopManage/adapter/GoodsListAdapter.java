/*
 * Lists goods as RecyclerView rows and, when isBusiness is true, shows a strip with stock and
 * owner actions. onBindViewHolder fills a row from the GoodsListBean.DataBean at its position:
 * name, discount price, cover picture, and either the stock count or a struck-through original
 * price. Tapping the picture opens SMCommodityDetailActivity. The edit and shelf buttons hand
 * control back to SMShopMessageActivity, which must be the adapter's context for those actions.
 * Prices are shown divided by 100.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter;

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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.SMCommodityDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopMessageActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.SMShopMsgSaveGoodsActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.GoodsListBean;

import java.util.List;

import okhttp3.FormBody;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> {

    List<GoodsListBean.DataBean> list;
    Context context;
    /**
     * Chooses the row's variant: true shows the businessDown strip and the stock line, while false
     * hides the strip and shows the original price instead.
     */
    Boolean isBusiness = false;

    public GoodsListAdapter(Context context, List<GoodsListBean.DataBean> list, Boolean isBusiness) {
        this.context = context;
        this.list = list;
        this.isBusiness = isBusiness;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_goods_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final GoodsListBean.DataBean dataBean = list.get(position);
        if (isBusiness) {
            holder.businessDown.setVisibility(View.VISIBLE);
            holder.smGoodsGirdCount.setText("库存:" + dataBean.getGoodsCount());
        } else {
            holder.businessDown.setVisibility(View.GONE);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            // The prefix is three characters, which is why the span below starts at index 3. For
            // an original price of 1999 the text is "原价：19.99", and only "19.99" is struck
            // through. Dividing by 100.0 gives a double, so 1000 shows as "10.0".
            String s = "原价：" + dataBean.getOriginalPrice() / 100.0;
            spannableString.append(s);
            spannableString.setSpan(strikethroughSpan, 3, s.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.smGoodsGirdCount.setText(spannableString);
        }
        // Status 1 labels the button "下架" and any other status "上架", matching the action the click
        // handler below will request for that status.
        if (dataBean.getGoodsStatus() == 1) {
            holder.businessXiajia.setText("下架");
        } else {
            holder.businessXiajia.setText("上架");

        }
        // The cover is loaded from Api.imageServer plus the item's cover path with a "?w=320"
        // query. Failed loads show default_error, and results are cached both in memory and on
        // disk.
        Glide.with(context)
                .load(Api.imageServer + dataBean.getGoodsCover() + "?w=320")
                .error(R.drawable.default_error)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.smGoodsGirdIm);
        holder.smGoodseGirdTv.setText(dataBean.getName());
        holder.smGoodsGirdPrice.setText("¥" + dataBean.getDiscountPrice() / 100.0);
        holder.smGoodsGirdIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SMCommodityDetailActivity.class);
                intent.putExtra("goodsId", dataBean.getId());
                context.startActivity(intent);
            }
        });

        holder.businessChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit screen is started for a result with request code
                // SMShopMessageActivity.CodeGOODS, passing businessId and goodsId; with any other
                // context the tap does nothing.
                if (context instanceof SMShopMessageActivity) {
                    Intent intentGoods = new Intent(context, SMShopMsgSaveGoodsActivity.class);
                    intentGoods.putExtra("businessId", dataBean.getBusinessId());
                    intentGoods.putExtra("goodsId", dataBean.getId());
                    ((SMShopMessageActivity) context).startActivityForResult(intentGoods, SMShopMessageActivity.CodeGOODS);
                }
            }
        });
        holder.businessXiajia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int gstatus;
                String msg;
                // The new status is the opposite of the current one: 1 sends gstatus 2, and any
                // other value sends 1. The form and the confirmation text go to
                // SMShopMessageActivity.setShangJia, so this tap needs that activity as the
                // context; dataBean itself is not changed here.
                if (dataBean.getGoodsStatus() == 1) {
                    gstatus = 2;
                    msg = "确定下架此商品？";
                } else {
                    gstatus = 1;
                    msg = "确定上架此商品？";
                }
                FormBody formBody = new FormBody.Builder()
                        .add("id", dataBean.getId()).add("gstatus", String.valueOf(gstatus)).build();
                ((SMShopMessageActivity) context).setShangJia(formBody, msg);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sm_goods_gird_im)
        ImageView smGoodsGirdIm;
        @Bind(R.id.sm_goodse_gird_tv)
        TextView smGoodseGirdTv;
        @Bind(R.id.sm_goods_gird_price)
        TextView smGoodsGirdPrice;
        @Bind(R.id.sm_goods_gird_count)
        TextView smGoodsGirdCount;
        @Bind(R.id.business_change)
        TextView businessChange;
        @Bind(R.id.business_xiajia)
        TextView businessXiajia;
        @Bind(R.id.business_down)
        LinearLayout businessDown;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private final int XIAJIA = 0X01;
}
