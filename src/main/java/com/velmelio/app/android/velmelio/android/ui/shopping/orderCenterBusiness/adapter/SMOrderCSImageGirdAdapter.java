package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.adapter;

import android.content.Context;

import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter.SMImageGirdAdapter;

import java.util.List;

/** The photos of an after-sale request: the grid of SMImageGirdAdapter. */
public class SMOrderCSImageGirdAdapter extends SMImageGirdAdapter {

    public SMOrderCSImageGirdAdapter(List<String> list, Context context) {
        super(list, context);
    }
}
