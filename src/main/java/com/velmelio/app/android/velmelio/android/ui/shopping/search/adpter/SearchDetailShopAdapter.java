/*
 * Binds one card per shop in a search result. Each card shows the shop's logo, name and
 * description, a three-column grid of its goods, and a button that opens the shop's page. Each
 * bind builds a fresh SearchDetailShopItemAdapter over that shop's goods list and installs it in
 * the card's nested recycler view, so a recycled holder's grid always matches the shop it now
 * shows. The list passed in is kept by reference and read on every bind and count.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.search.adpter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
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
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopMessageActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.BusinesslistBean;

import java.util.List;

public class SearchDetailShopAdapter extends RecyclerView.Adapter<SearchDetailShopAdapter.ViewHolder> {

    Context context;
    List<BusinesslistBean.DataBeanX> list;

    public SearchDetailShopAdapter(Context context, List<BusinesslistBean.DataBeanX> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_search_viewpager_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchDetailShopAdapter.ViewHolder holder, int position) {
        final BusinesslistBean.DataBeanX dataBeanX = list.get(position);
        // The logo URL joins Api.imageServer, the logo path and the query "?w=320". Loaded images
        // are kept in both the disk and memory caches, and the default_error drawable takes the
        // image's place if loading fails.
        Glide.with(context)
                .load(Api.imageServer + dataBeanX.getLogo() + "?w=320")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .error(R.drawable.default_error)
                .into(holder.shopViewpagerFace);
        
        holder.shopViewpagerName.setText(dataBeanX.getName());
        holder.shopViewpagerIntro.setText(dataBeanX.getDescription());
        List<BusinesslistBean.DataBeanX.DataBean> data = dataBeanX.getData();
        // The goods grid is set up only when the shop has a goods list. When it is null, the
        // holder's recycler view drops whatever adapter an earlier bind gave it.
        if (data != null) {
            // A new three-column layout manager and a new adapter are made on every bind. Since
            // the item adapter shows at most three goods, the grid fills at most one row.
            holder.shopSearchViewpagerItemRecyclerView.setLayoutManager(new GridLayoutManager(context,3));
            SearchDetailShopItemAdapter searchDetailShopItemAdapter = new SearchDetailShopItemAdapter(context,data);
            holder.shopSearchViewpagerItemRecyclerView.setAdapter(searchDetailShopItemAdapter);
        } else {
            holder.shopSearchViewpagerItemRecyclerView.setAdapter(null);
        }

        holder.shopViewpagerGoShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SMShopMessageActivity.class);
                // The shop's id is passed under the "businessId" extra. dataBeanX is final so that
                // the listener can read it.
                intent.putExtra("businessId",dataBeanX.getId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Unlike the nested goods grid, this count has no cap.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.shop_viewpager_face)
        ImageView shopViewpagerFace;
        @Bind(R.id.shop_viewpager_name)
        TextView shopViewpagerName;
        @Bind(R.id.shop_viewpager_intro)
        TextView shopViewpagerIntro;
        @Bind(R.id.shop_viewpager_go_shop)
        ImageView shopViewpagerGoShop;
        @Bind(R.id.shop_search_viewpager_item_recycler_view)
        RecyclerView shopSearchViewpagerItemRecyclerView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
