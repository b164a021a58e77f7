package com.velmelio.app.android.velmelio.android.ui.news.adapter;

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
import com.velmelio.app.android.velmelio.android.ui.news.model.QueryTrendSpecialBean;

import java.util.List;

/**
 * The attributes of a variety that a user may quote a price for in PriceTrendMyWantActivity: the
 * attribute, its allowed range and a price field. What is typed is kept in the row's edit (null
 * while the field is empty); publishData() hands back every row.
 */
public class TrendWantAdapter extends RecyclerView.Adapter<TrendWantAdapter.ViewHolder> {
    Context context;
    List<QueryTrendSpecialBean.DataBean> list;

    public TrendWantAdapter(Context context, List<QueryTrendSpecialBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.trend_item_want, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QueryTrendSpecialBean.DataBean dataBean = list.get(position);
        // unhooked while the field is refilled, so a recycled row does not write into this bean
        holder.dataBean = null;
        holder.attribute.setText(dataBean.getAttribute());
        holder.range.setText(dataBean.getMinPrice() + " - " + dataBean.getMaxPrice());
        holder.price.setText(dataBean.getEdit());
        holder.dataBean = dataBean;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<QueryTrendSpecialBean.DataBean> publishData() {
        return list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView attribute;
        TextView range;
        EditText price;
        QueryTrendSpecialBean.DataBean dataBean;

        ViewHolder(View view) {
            super(view);
            attribute = (TextView) view.findViewById(R.id.want_attribute);
            range = (TextView) view.findViewById(R.id.want_range);
            price = (EditText) view.findViewById(R.id.want_price);
            price.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (dataBean != null) {
                        dataBean.setEdit(s.length() == 0 ? null : s.toString());
                    }
                }
            });
        }
    }
}
