/*
 * Binds a list of reply entries to rows inflated from sm_item_assess_reply, one row per entry,
 * each showing the entry's content after a fixed label.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.AssessListBean;

import java.util.List;

/** The shop's replies under one product review in CommodityDetailAssessListAdapter. */
public class CommodityDetailAssessListItemAdapter extends RecyclerView.Adapter<CommodityDetailAssessListItemAdapter.ViewHolder> {
    Context context;
    /**
     * Used as given, not copied; changes to it show only after the adapter is notified, and it
     * must not be null since getItemCount reads its size.
     */
    List<AssessListBean.DataBeanX.DataBean> list;

    public CommodityDetailAssessListItemAdapter(Context context, List<AssessListBean.DataBeanX.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.sm_item_assess_reply, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The label is joined directly, so a null content shows as the text null after it.
        holder.content.setText("商家回复：" + list.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView content;

        ViewHolder(View view) {
            super(view);
            // Looked up once per holder and reused on every rebind.
            content = (TextView) view.findViewById(R.id.sm_assess_reply_content);
        }
    }
}
