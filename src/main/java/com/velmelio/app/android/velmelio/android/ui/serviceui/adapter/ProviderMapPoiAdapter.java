/*
 * Lists AMap PoiItems, showing each item's title and snippet in a service_item_map_poi row. A tap
 * on a row hands that PoiItem to the host's startResult. The host is chosen by checking the
 * context against two address activities in turn.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProiderMapAddressSelectActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderMapAddressSearchActivity;

import java.util.List;

public class ProviderMapPoiAdapter extends RecyclerView.Adapter<ProviderMapPoiAdapter.ViewHolder> {
    Context context;
    List<PoiItem> poiItems;

    public ProviderMapPoiAdapter(Context context,  List<PoiItem> poiItems) {
        this.context = context;
        this.poiItems=poiItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.service_item_map_poi, parent, false);
        ViewHolder  viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is final so the click listener below can capture it. Each listener then keeps
        // the PoiItem that was bound when the row was filled.
        final PoiItem poiItem=poiItems.get(position);
        holder.addressTitle.setText(poiItem.getTitle());
        holder.addressDetail.setText(poiItem.getSnippet());
        holder.addressLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the context is neither of the two activities, the tap does nothing.
                if (context instanceof ProiderMapAddressSelectActivity)
                    ((ProiderMapAddressSelectActivity) context).startResult(poiItem);
                else if (context instanceof ProviderMapAddressSearchActivity)
                    ((ProviderMapAddressSearchActivity) context).startResult(poiItem);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The count comes straight from the list passed to the constructor. Changes made to that
        // list show only after the caller notifies the adapter.
        return poiItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.address_title)
        TextView addressTitle;
        @Bind(R.id.address_detail)
        TextView addressDetail;
        @Bind(R.id.address_ll)
        LinearLayout addressLl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
