// SKELETON(mallseller): ListView of first-level goods types in SMShopMessageActivity, SMSearchTypeDetailActivity and SMShopMsgSGSelTypeActivity: name of each GoodsTypeBean.DataBean, the row at selectedPosition is marked (0 at start); the callers set the selection on item click. Same rows as the present, unreferenced FirstMenuAdapter, which is a RecyclerView.Adapter without get/setSelectedPosition.
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model.GoodsTypeBean;

import java.util.List;

public class FirstClassAdapter extends BaseAdapter {
    Context context;
    List<GoodsTypeBean.DataBean> list;
    int selectedPosition = 0;

    public FirstClassAdapter(Context context, List<GoodsTypeBean.DataBean> list) {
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
