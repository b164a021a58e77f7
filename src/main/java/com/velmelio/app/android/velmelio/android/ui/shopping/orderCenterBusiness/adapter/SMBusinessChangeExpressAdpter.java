/*
 * Lists the strings held in a ShipArrayBean as rows, one per string, and hands the tapped string
 * back to the screen that hosts the list. Each row is inflated from sm_item_change_express and
 * gets its views through the holder's ButterKnife binding. A row's click calls finishResult on the
 * adapter's context, so that context must be an SMBusinessChangeExpress or the cast fails on the
 * first tap.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.ShipArrayBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.SMBusinessChangeExpress;

public class SMBusinessChangeExpressAdpter extends RecyclerView.Adapter<SMBusinessChangeExpressAdpter.ViewHolder> {
    ShipArrayBean data;
    Context context;
    public SMBusinessChangeExpressAdpter(Context context,ShipArrayBean data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.sm_item_change_express, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position indexes the bean's string list directly, and getItemCount reads the same list,
        // so the list must not change size without notifying the adapter.
        final String s = data.getData().get(position);
        holder.expressName.setText(s);
        // A new listener replaces the old one on each bind, so a recycled row reports the string
        // it now shows, captured in s.
        holder.expressLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SMBusinessChangeExpress)context).finishResult(s);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.getData().size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.express_name)
        TextView expressName;
        @Bind(R.id.express_ll)
        LinearLayout expressLl;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
