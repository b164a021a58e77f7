/*
 * Lists city entries as rows of a popup; tapping a row passes that entry's id and name to the
 * popup's listener and then dismisses the popup. The adapter keeps the caller's list and the
 * popup, reads the popup's fields only at click time, and reports getItemCount as the list's size.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.adapter;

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
import com.velmelio.app.android.velmelio.android.ui.dialog.SgCitySelectPop;
import com.velmelio.app.android.velmelio.android.ui.mine.model.CityListBean;

import java.util.List;

public class AddressSecondAdapter extends RecyclerView.Adapter<AddressSecondAdapter.ViewHolder> {
    private Context context;
    List<CityListBean.DataBean> list;
    SgCitySelectPop sgCitySelectPop;

    /**
     * sgCitySelectPop must have its sgCitySelectListener and popupWindow set before any row is
     * tapped, because the click handler reads both.
     */
    public AddressSecondAdapter(Context context, List<CityListBean.DataBean> list, SgCitySelectPop sgCitySelectPop) {
        this.context = context;
        this.list = list;
        this.sgCitySelectPop = sgCitySelectPop;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hp_pop_item_address, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CityListBean.DataBean dataBean = list.get(position);
        holder.leftItemName.setText(dataBean.getName());
        // The listener is replaced on every bind, so a recycled row reports the entry it now
        // shows, captured through the final dataBean.
        holder.leftItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first, then the popup closes.
                sgCitySelectPop.sgCitySelectListener.commodityOnClick(dataBean.getId(), dataBean.getName());
                sgCitySelectPop.popupWindow.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.left_item_name)
        TextView leftItemName;
        @Bind(R.id.left_item)
        LinearLayout leftItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
