/*
 * Lists product parameters as rows, each showing a parameter name followed by a colon and its
 * value. The list passed in is held as is and can be read back through returnData.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.getTypeParamDetail;

import java.util.List;

public class SMCommodityParamsAdapter extends RecyclerView.Adapter<SMCommodityParamsAdapter.ViewHolder>{
    Context context;
    List<getTypeParamDetail> data;

    public SMCommodityParamsAdapter(Context context, List<getTypeParamDetail> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.sm_item_commodity_params,parent,false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        getTypeParamDetail typeParamDetail= data.get(position);
        // The title is the parameter name with a colon appended, so "Color" is shown as "Color:".
        holder.paramsTitle.setText(typeParamDetail.getParam()+":");
        // The value is shown when it is non-null and the parameter name is non-empty. Otherwise an
        // empty string is set, which also clears text left behind by a recycled row.
        if(typeParamDetail.getValue()!=null&&!typeParamDetail.getParam().equals(""))holder.paramsDatail.setText(typeParamDetail.getValue());
        else holder.paramsDatail.setText("");
    }
    /**
     * Returns the very list the adapter displays, so changes made through it affect the rows
     * shown.
     */
    public  List<getTypeParamDetail> returnData(){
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

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
