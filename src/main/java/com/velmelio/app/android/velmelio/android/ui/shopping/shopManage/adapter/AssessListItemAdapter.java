package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter;

import android.content.Context;

import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.adapter.CommodityDetailAssessListItemAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.AssessListBean;

import java.util.List;

/** The shop's replies under one review of the seller's review list: the rows of CommodityDetailAssessListItemAdapter. */
public class AssessListItemAdapter extends CommodityDetailAssessListItemAdapter {

    public AssessListItemAdapter(Context context, List<AssessListBean.DataBeanX.DataBean> list) {
        super(context, list);
    }
}
