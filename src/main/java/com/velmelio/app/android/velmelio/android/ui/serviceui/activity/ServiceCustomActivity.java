package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import android.content.Intent;
import android.view.View;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMGuiBiMemoActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.officialCustomerService.OfficialCustomerServiceActivity;

/**
 * The custom-service page (IntentTools.startServiceCustom, from the home tab): says how a
 * customised service is asked for, and its button opens the official customer service.
 */
public class ServiceCustomActivity extends GMGuiBiMemoActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.service_activity_custom;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        findViewById(R.id.contact_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ServiceCustomActivity.this, OfficialCustomerServiceActivity.class));
            }
        });
    }
}
