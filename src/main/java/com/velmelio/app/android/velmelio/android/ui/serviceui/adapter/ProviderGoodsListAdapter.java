/*
 * Shows a provider's goods as read-only rows from service_item_goods, with the image, name and
 * price of each ProviderGoodsBean.DataBean. Tapping anywhere on a row opens the image viewer on
 * that item's picture. The viewer's address is built by putting the UrlRes picture base URL in
 * front of the item's file value.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderGoodsBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.ArrayList;
import java.util.List;

public class ProviderGoodsListAdapter extends RecyclerView.Adapter<ProviderGoodsListAdapter.ViewHolder> {
    Context context;
    List<ProviderGoodsBean.DataBean> list;
    public ProviderGoodsListAdapter(Context context, List<ProviderGoodsBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.service_item_goods,parent,false);
        ViewHolder holder=new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ProviderGoodsBean.DataBean dataBean = list.get(position);

        GlideImage.glideInto(context,dataBean.getFile(),holder.serviceItemGoodsIv,10);
        holder.serviceItemGoodsName.setText(dataBean.getName());
        Log.e("test","onBindViewHolder: "+dataBean.getPrice());
        // The price here is text. A null or empty value shows the negotiable label; any other
        // string follows ¥ unchanged, e.g. "35" becomes ¥35.
        if (dataBean.getPrice()!=null&&!dataBean.getPrice().equals("")) {
            holder.serviceItemGoodsPrice.setText("¥"+dataBean.getPrice());
        } else {
            holder.serviceItemGoodsPrice.setText("价格面议");
        }
        // The viewer gets a one-entry list opened at index 0, built once per bind.
        final ArrayList<String> image=new ArrayList<>();
        image.add(UrlRes.getInstance().getPictureUrl()+dataBean.getFile());
        // The whole row layout is the click target, not just the image.
        holder.providerGoodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.StartImageDetails(context,image,0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }




    /**
     * Fields are filled by the generated ViewBinder. serviceItemGoodsMemo is bound but never
     * written in onBindViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.service_item_goods_iv)
        ImageView serviceItemGoodsIv;
        @Bind(R.id.service_item_goods_name)
        TextView serviceItemGoodsName;
        @Bind(R.id.service_item_goods_price)
        TextView serviceItemGoodsPrice;
        @Bind(R.id.service_item_goods_memo)
        TextView serviceItemGoodsMemo;
        @Bind(R.id.provider_good_layout)
        LinearLayout providerGoodLayout;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
