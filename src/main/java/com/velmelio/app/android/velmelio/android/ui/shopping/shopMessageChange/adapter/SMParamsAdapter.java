/*
 * Edits a product's parameter values in a RecyclerView: each row shows a parameter name and an
 * EditText for its value. Every edit replaces that row's entry in the list with a new
 * getTypeParamDetail that has the same name and the typed text. The caller reads the edited values
 * back through returnData, which returns the very list given to the constructor.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.getTypeParamDetail;

import java.util.List;

/**
 * A product's parameters (SMShopMsgGoodsDetailActivity): each parameter's name and an editable
 * value; what is typed replaces the row's entry in the list.
 */
public class SMParamsAdapter extends RecyclerView.Adapter<SMParamsAdapter.ViewHolder> {
    Context context;
    List<getTypeParamDetail> list;

    public SMParamsAdapter(Context context, List<getTypeParamDetail> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The watcher is attached once per holder here rather than in onBindViewHolder, so a
        // recycled holder never gains a second watcher. It finds its row through
        // getAdapterPosition at edit time, not through a captured index.
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.sm_item_goods_param, parent, false));
        holder.value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int position = holder.getAdapterPosition();
                // NO_POSITION means the holder is not tied to a row, so the edit is dropped. The
                // equality test replaces an entry only when the text differs from the stored
                // value, so text that already matches writes nothing.
                if (position != RecyclerView.NO_POSITION && !s.toString().equals(list.get(position).getValue())) {
                    // getTypeParamDetail has no setters, so a new object takes the old one's
                    // place; this needs a list that supports set.
                    list.set(position, new getTypeParamDetail(list.get(position).getParam(), s.toString()));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.param.setText(list.get(position).getParam());
        holder.value.setText(list.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** The parameters with the values typed in. */
    public List<getTypeParamDetail> returnData() {
        // It is the constructor's list itself, so the caller's own reference already holds the
        // edits.
        return list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView param;
        EditText value;

        ViewHolder(View view) {
            super(view);
            param = (TextView) view.findViewById(R.id.sm_param_name);
            value = (EditText) view.findViewById(R.id.sm_param_value);
        }
    }
}
