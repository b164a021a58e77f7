package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.CircleBlockModel;

import java.util.List;

/**
 * Left list of circle categories in GMCircleCircleBlockActivity: one row per CircleBlockModel,
 * the row at selectedPosition (0 at start) marked. The activity reads and sets the selection when
 * a row is tapped.
 */
public class CircleFirstAdapter extends BaseAdapter {
    Context context;
    List<CircleBlockModel> list;
    int selectedPosition = 0;

    public CircleFirstAdapter(Context context, List<CircleBlockModel> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.gm_item_circle_block_first, parent, false);
        View mark = view.findViewById(R.id.shop_manage_pop_left_iv);
        TextView name = (TextView) view.findViewById(R.id.left_item_name);
        LinearLayout item = (LinearLayout) view.findViewById(R.id.left_item);
        name.setText(list.get(position).getName());
        // Every property is set in both branches, as a reused row may have been the selected one.
        if (position == selectedPosition) {
            mark.setVisibility(View.VISIBLE);
            name.setTextColor(context.getResources().getColor(R.color.main_color));
            item.setBackgroundColor(context.getResources().getColor(com.base.view.R.color.white));
        } else {
            mark.setVisibility(View.INVISIBLE);
            name.setTextColor(context.getResources().getColor(R.color.shop_title_color));
            item.setBackgroundColor(context.getResources().getColor(R.color.view_color));
        }
        return view;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
