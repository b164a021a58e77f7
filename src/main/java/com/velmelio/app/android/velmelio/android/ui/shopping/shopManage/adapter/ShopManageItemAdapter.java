/*
 * Renders shop-management entries as clickable RecyclerView rows, each a ShopManageSetBean with a
 * title and a drawable resource id. A tap on a row passes the entry's key and its three flags to
 * SMShopManageActivity.click, and handling is left to that method. The adapter keeps no state
 * beyond the context and the caller's list.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopManageActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model.ShopManageSetBean;

import java.util.List;

public class ShopManageItemAdapter extends RecyclerView.Adapter<ShopManageItemAdapter.ViewHolder> {

    Context context;
    List<ShopManageSetBean> list;

    public ShopManageItemAdapter(Context context, List<ShopManageSetBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_shuop_manage, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ShopManageSetBean shopManageSetBean = list.get(position);
        holder.manageTv.setText(shopManageSetBean.getTitle());
        // getLogImg is used as a drawable resource id, so it must name a resource in the app.
        holder.manageImg.setImageResource(shopManageSetBean.getLogImg());
        holder.manageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter to be built with an SMShopManageActivity as its
                // context; any other context makes the tap throw ClassCastException. The flags are
                // read at click time from the bean captured when the row was bound.
                SMShopManageActivity activity = (SMShopManageActivity) context;
                activity.click(shopManageSetBean.getKey(),shopManageSetBean.isHaveProvider(),shopManageSetBean.isHaveShop(),shopManageSetBean.isNeedSelect());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.manage_img)
        ImageView manageImg;
        @Bind(R.id.manage_tv)
        TextView manageTv;
        @Bind(R.id.manage_layout)
        LinearLayout manageLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
