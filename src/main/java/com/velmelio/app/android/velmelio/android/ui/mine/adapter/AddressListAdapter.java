/*
 * Shows saved addresses in a RecyclerView, one row per AddressListBean.DataBean. Each row shows
 * the name, the phone and the address text, plus a chosen or unchosen icon picked from the bean's
 * usual flag. Taps on the row's usual, delete, change and whole-row areas are passed to the
 * hosting MineAddressActivity together with the row's position. The whole-row tap also passes the
 * bean itself. The list is kept as the reference given, not copied, so its size at each call
 * decides getItemCount.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineAddressActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.model.AddressListBean;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {
    /**
     * Used both to inflate rows and, cast to MineAddressActivity, to forward taps, so the adapter
     * only works when it is created with that activity as context.
     */
    Context context;
    List<AddressListBean.DataBean> list;

    public AddressListAdapter(Context context, List<AddressListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mine_item_address, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final AddressListBean.DataBean dataBean = list.get(position);
        holder.nameTv.setText(dataBean.getName());
        holder.phoneTv.setText(dataBean.getMobile());
        // The parts are joined with no separator, so province "A", city "B" and address "C" give
        // "ABC".
        holder.addressTv.setText(dataBean.getProvinceName() + dataBean.getCityName() + dataBean.getAddress());
        // position is captured when the row is bound, and this is the index the activity receives.
        holder.ususlAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MineAddressActivity) context).ususlAddress(position);
            }
        });

        // True shows the choose icon and false shows the unchoose icon. Both cases must set an
        // image, because holders are reused for other rows.
        if (dataBean.isIsUsual())
            holder.addressSelectIv.setImageResource(R.mipmap.icon_my_address_choose);
        else
            holder.addressSelectIv.setImageResource(R.mipmap.icon_my_address_unchoose);

        holder.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MineAddressActivity) context).delAddress(position);
            }
        });

        holder.changeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MineAddressActivity) context).changeAddress(position);
            }
        });

        // This is the only listener that passes the bean itself as well as its position.
        holder.addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MineAddressActivity) context).shoppingSelect(position, dataBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; the list must not be null, since size() is called on it.
        return list.size();
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind from the row view in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.nameTv)
        TextView nameTv;
        @Bind(R.id.phoneTv)
        TextView phoneTv;
        @Bind(R.id.addressRl)
        RelativeLayout addressRl;
        @Bind(R.id.addressTv)
        TextView addressTv;
        @Bind(R.id.addressSelectIv)
        ImageView addressSelectIv;
        @Bind(R.id.UsualaddressTv)
        TextView UsualaddressTv;
        @Bind(R.id.ususl_address)
        LinearLayout ususlAddress;
        @Bind(R.id.deleteTv)
        LinearLayout deleteTv;
        @Bind(R.id.viewss)
        View viewss;
        @Bind(R.id.changeTv)
        LinearLayout changeTv;
        @Bind(R.id.address_layout)
        LinearLayout addressLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
