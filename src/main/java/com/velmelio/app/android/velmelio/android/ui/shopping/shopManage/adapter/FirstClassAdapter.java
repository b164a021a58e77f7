package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model.GoodsTypeBean;

import java.util.List;

/**
 * ListView of first-level goods types (the shop page, the category search, the type picker of a
 * product): each type's name, with a marker on the row at selectedPosition (0 at start). The
 * callers move the selection in their item click listeners.
 */
public class FirstClassAdapter extends BaseAdapter {
    Context context;
    List<GoodsTypeBean.DataBean> list;
    int selectedPosition = 0;
    private final int layout, marker, name;

    public FirstClassAdapter(Context context, List<GoodsTypeBean.DataBean> list) {
        this(context, list, R.layout.sm_item_shop_manage_left_listview, R.id.shop_manage_pop_left_iv, R.id.left_item_name);
    }

    /** The same rows drawn with another row layout (its marker and name views). */
    FirstClassAdapter(Context context, List<GoodsTypeBean.DataBean> list, int layout, int marker, int name) {
        this.context = context;
        this.list = list;
        this.layout = layout;
        this.marker = marker;
        this.name = name;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((TextView) convertView.findViewById(name)).setText(list.get(position).getName());
        // INVISIBLE keeps the marker's room, so the names stay aligned.
        convertView.findViewById(marker).setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
