/*
 * Lists parameter entries as title and value rows in a RecyclerView, one row per SaveParameterBean
 * in the list given to the constructor. Rows are inflated from the commodity parameter layout and
 * bound through ButterKnife. returnData hands back that same list object, so edits a caller makes
 * to it change the adapter's data.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.SaveParameterBean;

import java.util.List;

public class SGHParamsAdapter extends RecyclerView.Adapter<SGHParamsAdapter.ViewHolder> {

    Context context;
    List<SaveParameterBean> data;

    public SGHParamsAdapter(Context context,List<SaveParameterBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.sm_item_commodity_params, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        SaveParameterBean paramDetail = data.get(position);
        // The type is shown with a trailing colon, so a type of "Size" appears as "Size:".
        holder.paramsTitle.setText(paramDetail.getType() + ":");
        // A null or empty value clears the detail text.
        if (paramDetail.getValue() != null && !paramDetail.getValue().equals("")) {
            holder.paramsDatail.setText(paramDetail.getValue());
        } else {
            holder.paramsDatail.setText("");
        }
    }

    /**
     * Returns the field itself rather than a copy; after changing the list, a notify call is
     * needed before rows update.
     */
    public List<SaveParameterBean> returnData(){
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.params_title)
        TextView paramsTitle;
        @Bind(R.id.params_datail)
        TextView paramsDatail;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
