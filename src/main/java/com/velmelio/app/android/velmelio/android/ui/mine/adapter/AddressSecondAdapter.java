/*
 * Lists CityListBean.DataBean entries as rows, each showing its name. Tapping a row passes that
 * entry's id, name and parent id to seleteCity on the MineCitySelectActivity the adapter was
 * created with, so context has to be that activity. The list is kept as passed in, and
 * getItemCount reads its current size.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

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
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineCitySelectActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.model.CityListBean;

import java.util.List;

public class AddressSecondAdapter extends RecyclerView.Adapter<AddressSecondAdapter.ViewHolder> {
    private Context context;
    List<CityListBean.DataBean> list;

    public AddressSecondAdapter(Context context,List<CityListBean.DataBean> list){
        this.context=context;
        this.list=list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mine_item_address_city,viewGroup,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each bind sets a new listener that captures this row's bean, replacing the listener left
        // from the holder's previous row.
        final CityListBean.DataBean dataBean=list.get(position);
        holder.leftItemName.setText(dataBean.getName());
        holder.leftItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MineCitySelectActivity)context).seleteCity(dataBean.getId(),dataBean.getName(),dataBean.getParentId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds one row's name text and clickable layout, bound in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.left_item_name)
        TextView leftItemName;
        @Bind(R.id.left_item)
        LinearLayout leftItem;
        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
