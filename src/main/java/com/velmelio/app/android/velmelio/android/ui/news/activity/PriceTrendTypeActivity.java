// SKELETON(news): variety list of the price trends (IntentTools.startTrend): OtherController.trendVarietyList -> VarietyListBean, a tap opens that variety's trend with IntentTools.startTrendType (PriceTrendTypeAdapter is its unreferenced row adapter).
package com.velmelio.app.android.velmelio.android.ui.news.activity;

import com.velmelio.app.android.velmelio.android.base.BaseActivity;

import java.io.Serializable;
import java.util.Map;

public class PriceTrendTypeActivity extends BaseActivity {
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
