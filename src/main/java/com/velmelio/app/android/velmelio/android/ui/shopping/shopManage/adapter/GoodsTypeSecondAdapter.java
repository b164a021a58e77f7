/*
 * Second-level goods type list adapter that adds nothing to SecondClassAdapter; its rows, layout
 * and selection come from that class.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter;

import android.content.Context;

import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model.GoodsTypeBean;

import java.util.List;

/** Second-level goods types of SgGoodsTypeSelectPop: the rows of SecondClassAdapter. */
public class GoodsTypeSecondAdapter extends SecondClassAdapter {

    /**
     * The list goes straight to SecondClassAdapter, which passes the layout and view ids on to
     * FirstClassAdapter.
     */
    public GoodsTypeSecondAdapter(Context context, List<GoodsTypeBean.DataBean> list) {
        super(context, list);
    }
}
