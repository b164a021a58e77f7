/*
 * Binds a list of province entries to rows of a list view. Each row shows the entry's name, and
 * the background is white for the current selection and light grey for every other row.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.mine.model.ProviceListBean;

import java.util.List;

/**
 * The province column of the city pickers (MineCitySelectActivity, SgCitySelectPop): one row per
 * province, the row at selectedPosition (0 at start) marked. The callers read and set the
 * selection when a row is tapped; the city column is AddressSecondAdapter.
 */
public class AddressFirstAdapter extends BaseAdapter {
    private static final int SELECTED = Color.WHITE;
    private static final int NORMAL = Color.rgb(0xEE, 0xEE, 0xEE);

    Context context;
    List<ProviceListBean.DataBean> list;
    /**
     * Not bounds-checked: a value past the end of the list simply leaves no row highlighted.
     */
    int selectedPosition = 0;

    public AddressFirstAdapter(Context context, List<ProviceListBean.DataBean> list) {
        this.context = context;
        this.list = list;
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
        // Positions double as ids, so an id does not stay attached to the same entry when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so a new row is inflated only when the list view has no old row to
        // hand back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mine_item_address_city, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.left_item_name)).setText(list.get(position).getName());
        // Set on every call, not just for new rows, because a recycled row may still carry the
        // highlight of the row it showed before.
        convertView.setBackgroundColor(position == selectedPosition ? SELECTED : NORMAL);
        return convertView;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * This only stores the index. The list view redraws with the new highlight once
     * notifyDataSetChanged is called on this adapter.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
