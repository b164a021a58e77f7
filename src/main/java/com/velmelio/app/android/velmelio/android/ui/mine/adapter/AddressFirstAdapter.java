// SKELETON(mine): left ListView of provinces in MineCitySelectActivity and SgCitySelectPop: one row per ProviceListBean.DataBean, the row at selectedPosition (0 at start) is marked; the callers read and set the selection on item click. The city column is AddressSecondAdapter.
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velmelio.app.android.velmelio.android.ui.mine.model.ProviceListBean;

import java.util.List;

public class AddressFirstAdapter extends BaseAdapter {
    Context context;
    List<ProviceListBean.DataBean> list;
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
