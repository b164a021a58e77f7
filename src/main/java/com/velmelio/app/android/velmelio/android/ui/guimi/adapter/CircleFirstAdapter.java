// SKELETON(guimi): left ListView of circle blocks in GMCircleCircleBlockActivity: one row per CircleBlockModel, the row at selectedPosition (0 at start) is marked; the activity reads and sets the selection on item click.
package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velmelio.app.android.velmelio.android.ui.guimi.modle.CircleBlockModel;

import java.util.List;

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
        return convertView != null ? convertView : new View(parent.getContext());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
