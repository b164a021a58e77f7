// SKELETON(mallbuyer): GridView of the photos of one goods review in SMShopOCGoodsAssessAdapter: up to max (9) image paths plus an add cell; the last int is the reviewed goods' position, so the picker result lands on that goods (IntentTools.openImageChooseActivityInItem).
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class AssessGridAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> list;
    int max;
    int itemPosition;

    public AssessGridAdapter(Context context, ArrayList<String> list, int max, int itemPosition) {
        this.context = context;
        this.list = list;
        this.max = max;
        this.itemPosition = itemPosition;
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
}
