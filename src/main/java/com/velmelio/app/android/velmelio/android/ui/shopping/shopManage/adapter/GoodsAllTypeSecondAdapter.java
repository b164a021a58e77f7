/*
 * Shows goods categories as a RecyclerView list, one row per GoodsTypeBean.DataBean with its name
 * and a Glide-loaded picture. onCreateViewHolder inflates the row layout, and the ViewHolder binds
 * its views by id; onBindViewHolder then fills them from the list entry at the same position.
 * Tapping a row's picture opens SMSearchTypeDetailActivity with that category's id under the extra
 * "goodsType". The list is held by reference, so the caller owns it and must notify the adapter
 * after changing it.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter;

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

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.shopping.search.SMSearchTypeDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model.GoodsTypeBean;

import java.util.List;

public class GoodsAllTypeSecondAdapter extends RecyclerView.Adapter<GoodsAllTypeSecondAdapter.ViewHolder> {

    Context context;
    List<GoodsTypeBean.DataBean> list;

    public GoodsAllTypeSecondAdapter(Context context, List<GoodsTypeBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_goods_all_type_second, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // dataBean is final so the click listener below captures this bind's entry; a recycled
        // holder gets a new listener on its next bind, which replaces the old one.
        final GoodsTypeBean.DataBean dataBean = list.get(position);
        holder.typeName.setText(dataBean.getName());
        GlideImage.glideInto(context, dataBean.getAvatar(), holder.typeImg, 10);
        holder.typeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SMSearchTypeDetailActivity.class);
                intent.putExtra("goodsType", dataBean.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.type_img)
        ImageView typeImg;
        @Bind(R.id.type_name)
        TextView typeName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
