package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import android.content.Intent;
import android.view.View;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.officialCustomerService.OfficialCustomerServiceActivity;

import java.io.Serializable;
import java.util.Map;

/**
 * The custom-service page (IntentTools.startServiceCustom, from the home tab): says how a
 * customised service is asked for, and its button opens the official customer service.
 */
public class ServiceCustomActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.service_activity_custom;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.contact_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ServiceCustomActivity.this, OfficialCustomerServiceActivity.class));
            }
        });
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
    }
}
