// SKELETON(homepage): city picker for the supply/demand filter (IntentTools.startGetCityList, started for a result with the caller's request code): lists the cities and returns the chosen one with setResult(RESULT_OK, data) and finish.
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import com.velmelio.app.android.velmelio.android.base.BaseActivity;

import java.io.Serializable;
import java.util.Map;

public class GuiXuCitySelectActivity extends BaseActivity {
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
