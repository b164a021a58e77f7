/*
 * Screen that shows a fixed layout; initViews binds nothing.
 */
package com.telbevio.gui.ui.service;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.base.BaseActivity;

public class ServiceTrainingActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_service;
    }

    @Override
    protected void initViews() {
    }
}
