/*
 * Service menu whose click target is chosen by the tapped view's tag: tag 0 opens the cart and
 * tags 1 to 5 open the product list.
 */
package com.telbevio.gui.ui.service;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.base.BaseActivity;

public class ServiceListActivity extends BaseActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, ServiceListActivity.class);
    }

    private SparseArray<String> serviceNames;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_list;
    }

    @Override
    protected void initViews() {
        // Keys 1 to 5 are the same numbers the clickable views carry as tags.
        serviceNames = new SparseArray<>();
        serviceNames.put(1, "神龟杂志");
        serviceNames.put(2, "龟书光盘");
        serviceNames.put(3, "广告服务");
        serviceNames.put(4, "养殖培训");
        serviceNames.put(5, "神龟VIP会员");
    }

    @Override
    public void onClick(View v) {
        // The tag's text is parsed as a decimal integer; values outside 0 to 5 do nothing.
        switch (Integer.valueOf(v.getTag().toString())) {
            case 0:
                startActivity(ShoppingCarActivity.newIntent(activity));
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // All five services open the same list, and no id is passed with it.
                startActivity(ProductListActivityV2.createIntent(activity));
                break;
        }
    }
}
