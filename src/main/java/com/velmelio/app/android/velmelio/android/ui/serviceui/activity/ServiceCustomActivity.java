// SKELETON(providers): the custom-service page (IntentTools.startServiceCustom, from the service tab): tells the user how to ask for a customised service and offers the contact (call / chat).
package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import com.velmelio.app.android.velmelio.android.base.BaseActivity;

import java.io.Serializable;
import java.util.Map;

public class ServiceCustomActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
    }
}
