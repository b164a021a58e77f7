/*
 * Shows type choices from ProviderTypeBean in a list for the SgProvoderTypePop popup. Each row
 * shows the item's value text, and its colours, indicator and background depend on the item's
 * select flag. A tap passes the item's id, value and position to the popup's setSelect. The
 * adapter never changes any select flag itself, so a row looks different only after the list is
 * changed and the rows are bound again.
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

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgProvoderTypePop;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderTypeBean;

import java.util.List;

public class ProviderPopItemAdapter extends RecyclerView.Adapter<ProviderPopItemAdapter.ViewHolder>{
    Context context;
    List<ProviderTypeBean.DataBean> list;
    SgProvoderTypePop sgProvoderTypePop;

    public ProviderPopItemAdapter(Context context,List<ProviderTypeBean.DataBean> list,SgProvoderTypePop sgProvoderTypePop) {
        this.context = context;
        this.list=list;
        this.sgProvoderTypePop=sgProvoderTypePop;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.servcie_pop_item_type, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final  ProviderTypeBean.DataBean dataBean=list.get(position);
        holder.tv1.setText(dataBean.getValue());
        // A selected row gets the main text colour, a visible indicator view and the view_color
        // background.
        if(dataBean.getSelect()){
            holder.tv1.setTextColor(context.getResources().getColor(R.color.main_color));
            holder.view1.setVisibility(View.VISIBLE);
            holder.ll1.setBackgroundColor(context.getResources().getColor(R.color.view_color));
        }else{
            holder.tv1.setTextColor(context.getResources().getColor(R.color.shop_title_color));
            // INVISIBLE rather than GONE keeps the indicator's space, so the text does not shift
            // when the selection changes.
            holder.view1.setVisibility(View.INVISIBLE);
            holder.ll1.setBackgroundColor(context.getResources().getColor(com.base.view.R.color.white));
        }

        holder.ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgProvoderTypePop.setSelect(dataBean.getId(), dataBean.getValue(),position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.view1)
        View view1;
        @Bind(R.id.tv1)
        TextView tv1;
        @Bind(R.id.ll1)
        LinearLayout ll1;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
