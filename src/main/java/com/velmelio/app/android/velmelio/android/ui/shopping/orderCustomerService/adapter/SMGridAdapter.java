package com.velmelio.app.android.velmelio.android.ui.shopping.orderCustomerService.adapter;

import android.content.Context;

import com.velmelio.app.android.velmelio.android.ui.shopping.officialCustomerService.adapter.SMOCSGridAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCustomerService.SMOrderApplyCustomerServiceActivity;

import java.util.ArrayList;

/**
 * The photos of a refund or return request. One cell per chosen picture (its path) with a delete mark, then an add cell at index
 * list.size() until max pictures are chosen; the host opens the picker there.
 */
public class SMGridAdapter extends SMOCSGridAdapter {

    public SMGridAdapter(Context context, ArrayList<String> list, int max) {
        super(context, list, max);
    }

    @Override
    protected void deleteImage(String path) {
        ((SMOrderApplyCustomerServiceActivity) context).deleteImage(path);
    }
}
