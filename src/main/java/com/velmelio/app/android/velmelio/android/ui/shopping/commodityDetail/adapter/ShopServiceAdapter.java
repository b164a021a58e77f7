/*
 * Shows service entries from a ServiceTypeBean response, one row of sm_item_goods_service per
 * DataBean, with its name and value in two TextViews. Rows take no clicks. The constructor keeps
 * the caller's list reference and reads it at bind time, so changes to that list appear only after
 * the owner calls a notify method.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.ServiceTypeBean;

import java.util.List;

/**
 * The service guarantees of a product, in the popup of SMCommodityDetailActivity: the name and
 * the text of each.
 */
public class ShopServiceAdapter extends RecyclerView.Adapter<ShopServiceAdapter.ViewHolder> {
    Context context;
    List<ServiceTypeBean.DataBean> list;

    public ShopServiceAdapter(Context context, List<ServiceTypeBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.sm_item_goods_service, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView passes positions below getItemCount, which is list.size(), so this get
        // stays in range as long as the list is not shrunk without a notify.
        ServiceTypeBean.DataBean dataBean = list.get(position);
        holder.name.setText(dataBean.getName());
        holder.value.setText(dataBean.getValue());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the two TextViews once per inflated row, so binding a recycled row does no
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView value;

        ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.sm_goods_service_name);
            value = (TextView) view.findViewById(R.id.sm_goods_service_value);
        }
    }
}
