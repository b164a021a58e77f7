package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter;

import android.content.Context;

import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model.GoodsTypeBean;

import java.util.List;

/** First-level goods types of SgGoodsTypeSelectPop and SMSearchAllTypeListActivity: the rows of FirstClassAdapter. */
public class GoodsTypeFirstAdapter extends FirstClassAdapter {

    public GoodsTypeFirstAdapter(Context context, List<GoodsTypeBean.DataBean> list) {
        super(context, list);
    }
}
