package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.adapter;

import android.content.Context;

import com.velmelio.app.android.velmelio.android.ui.shopping.officialCustomerService.adapter.SMOCSGridAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.SMShopGoodsAssessActivity;

import java.util.ArrayList;

/**
 * The photos of one goods' review; position is that goods' row. One cell per chosen picture (its path) with a delete mark, then an add cell at index
 * list.size() until max pictures are chosen; the host opens the picker there.
 */
public class AssessGridAdapter extends SMOCSGridAdapter {
    int position;

    public AssessGridAdapter(Context context, ArrayList<String> list, int max, int position) {
        super(context, list, max);
        this.position = position;
    }

    @Override
    protected void deleteImage(String path) {
        ((SMShopGoodsAssessActivity) context).deleteImage(path, position);
    }
}
