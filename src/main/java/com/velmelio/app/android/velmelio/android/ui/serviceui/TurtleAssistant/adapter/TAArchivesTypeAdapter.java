/*
 * Shows a RecyclerView of turtle varieties from TurtleListBean.DataBean items, one row each with
 * an image and a name. Each bind reads the item's select flag. A selected row gets the main colour
 * and hides its background view; an unselected row gets the comment colour and shows it.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;

import java.util.List;

/**
 * 龟类型 Adapter
 */
public class TAArchivesTypeAdapter extends RecyclerView.Adapter<TAArchivesTypeAdapter.ViewHolder> {

    Context context;
    /**
     * Selection lives in these beans rather than the adapter, so whoever toggles isSelect must
     * notify the adapter for the rows to redraw.
     */
    List<TurtleListBean.DataBean> list;

    public TAArchivesTypeAdapter(Context context, List<TurtleListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.service_item_turtler_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TurtleListBean.DataBean dataBean = list.get(position);
        GlideImage.glideInto(context,dataBean.getPath(),holder.typeFace,10);
        holder.typeName.setText(dataBean.getVarietyName());

        // Both branches set the colour and the visibility because holders are recycled. Setting
        // them only for selected rows would leave a reused unselected row looking selected.
        if (dataBean.isSelect()) {
            holder.typeName.setTextColor(context.getResources().getColor(R.color.main_color));
            holder.typeBackgroundImg.setVisibility(View.GONE);
        }else {
            holder.typeName.setTextColor(context.getResources().getColor(R.color.comment_color_1));
            holder.typeBackgroundImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // No header or footer rows, so positions map one to one to list indexes.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.type_face)
        CircleImageView typeFace;
        @Bind(R.id.type_name)
        TextView typeName;
        @Bind(R.id.type_background_img)
        View typeBackgroundImg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
