// SKELETON(mallbuyer): GridView of the photos of a refund/return request in SMOrderApplyCustomerServiceActivity: up to max (9) image paths plus an add cell at index list.size(), each photo with a delete mark; setBitmaps replaces the list. Same as officialCustomerService.adapter.SMOCSGridAdapter; like the present GongQiuGridAdapter, over paths.
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCustomerService.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class SMGridAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> list;
    int max;

    public SMGridAdapter(Context context, ArrayList<String> list, int max) {
        this.context = context;
        this.list = list;
        this.max = max;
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

    public void setBitmaps(ArrayList<String> list) {
        this.list = list;
    }
}
