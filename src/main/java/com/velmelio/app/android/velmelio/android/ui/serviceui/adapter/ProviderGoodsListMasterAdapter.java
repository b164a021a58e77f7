/*
 * Shows the owner's own goods: each row from service_item_my_goods has an image, name, price, and
 * delete and change buttons. The adapter neither deletes nor edits anything itself. It forwards
 * the item id or the whole bean to the hosting activity, which must be
 * ProviderMasterDetailActivity or ProviderGoodsManageActivity for the buttons to do anything.
 * Tapping the picture opens the image viewer on the full picture address.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderGoodsManageActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderMasterDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderGoodsBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.ArrayList;
import java.util.List;

public class ProviderGoodsListMasterAdapter extends RecyclerView.Adapter<ProviderGoodsListMasterAdapter.ViewHolder> {
    Context context;
    List<ProviderGoodsBean.DataBean> list;


    public ProviderGoodsListMasterAdapter(Context context, List<ProviderGoodsBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.service_item_my_goods,parent,false);
        ViewHolder holder=new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ProviderGoodsBean.DataBean dataBean = list.get(position);

        GlideImage.glideInto(context,dataBean.getFile(),holder.serviceItemGoodsIv,10);
        holder.serviceItemGoodsName.setText(dataBean.getName());
        // A null or empty price string shows the negotiable label; otherwise the text follows ¥ as
        // it is.
        if (dataBean.getPrice()!=null&&!dataBean.getPrice().equals("")) {
            holder.serviceItemGoodsPrice.setText("¥"+dataBean.getPrice());
        } else {
            holder.serviceItemGoodsPrice.setText("价格面议");
        }

        // The picture base URL from UrlRes is prepended to the file value; the one-entry list
        // opens at index 0.
        final ArrayList<String> image=new ArrayList<>();
        image.add(UrlRes.getInstance().getPictureUrl()+dataBean.getFile());
        // Only the image opens the viewer here, so taps on the buttons are not taken by a row-wide
        // listener.
        holder.serviceItemGoodsIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.StartImageDetails(context,image,0);
            }
        });
        // Both instanceof checks run in turn. A context that is neither activity makes the tap do
        // nothing. Only the id goes out, so any change to the list must come back from the
        // activity.
        holder.deleteGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(context instanceof ProviderMasterDetailActivity){
                    ((ProviderMasterDetailActivity)context).deleteGoods(dataBean.getId());
                }
                if(context instanceof ProviderGoodsManageActivity){
                    ((ProviderGoodsManageActivity)context).deleteGoods(dataBean.getId());
                }

            }
        });
        // Passes the whole bean, so the activity gets every field of the entry to edit, with the
        // same two-activity check as delete.
        holder.changeGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(context instanceof ProviderMasterDetailActivity){
                    ((ProviderMasterDetailActivity)context).changeGoods(dataBean);
                }
                if(context instanceof ProviderGoodsManageActivity){
                    ((ProviderGoodsManageActivity)context).changeGoods(dataBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }




    /**
     * Fields are set by the generated ViewBinder during the constructor's ButterKnife.bind call.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.service_item_goods_iv)
        ImageView serviceItemGoodsIv;
        @Bind(R.id.service_item_goods_name)
        TextView serviceItemGoodsName;
        @Bind(R.id.service_item_goods_price)
        TextView serviceItemGoodsPrice;
        @Bind(R.id.delete_goods)
        TextView deleteGoods;
        @Bind(R.id.change_goods)
        TextView changeGoods;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
