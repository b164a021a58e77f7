package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter;

import android.content.Context;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model.GoodsTypeBean;

import java.util.List;

/**
 * ListView of second-level goods types (the shop page, the type picker of a product): each type's
 * name, with a marker on the row at selectedPosition.
 */
public class SecondClassAdapter extends FirstClassAdapter {

    public SecondClassAdapter(Context context, List<GoodsTypeBean.DataBean> list) {
        super(context, list, R.layout.sm_item_shop_manage_right_listview, R.id.right_item_iv, R.id.right_item_name);
    }
}
