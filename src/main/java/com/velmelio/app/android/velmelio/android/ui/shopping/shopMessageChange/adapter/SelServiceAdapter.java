/*
 * Lists service guarantees with a check box each and keeps the choice on the beans themselves: a
 * tap on a row flips the bean's select flag and the box with it. Binding reads the box state back
 * from the bean, so choices survive scrolling and view recycling. returnSelect hands back the full
 * list, selected or not.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.ServiceTypeBean;

import java.util.List;

/**
 * The service guarantees a seller may give a product (SMShopMsgSGSelServiceActivity): each one's
 * name and description with a check box; a tap on the row checks or unchecks it.
 */
public class SelServiceAdapter extends RecyclerView.Adapter<SelServiceAdapter.ViewHolder> {
    Context context;
    List<ServiceTypeBean.DataBean> list;

    public SelServiceAdapter(Context context, List<ServiceTypeBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.sm_item_sel_service, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // bean is final so the click listener can reach it. The listener is set again on every
        // bind, so a recycled row always toggles the bean it now shows.
        final ServiceTypeBean.DataBean bean = list.get(position);
        holder.name.setText(bean.getName());
        holder.value.setText(bean.getValue());
        holder.check.setChecked(bean.isSelect());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag changes first and the box is then set from it, so view and bean stay
                // equal; for example, a false bean becomes true and its box is checked.
                bean.setSelect(!bean.isSelect());
                holder.check.setChecked(bean.isSelect());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** The guarantees with their choice; the selected ones have isSelect(). */
    public List<ServiceTypeBean.DataBean> returnSelect() {
        // This is the constructor's list itself, not a copy, so the flags seen are the live ones.
        return list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox check;
        TextView name, value;

        ViewHolder(View view) {
            super(view);
            check = (CheckBox) view.findViewById(R.id.sm_sel_service_check);
            name = (TextView) view.findViewById(R.id.sm_sel_service_name);
            value = (TextView) view.findViewById(R.id.sm_sel_service_value);
        }
    }
}
