// SKELETON(homepage): the supply/want-buy "should know" notice page (IntentTools.startSupplyBuyShouldKnow): shows the rules text for publishing supply and want-buy, with a back button.
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import com.velmelio.app.android.velmelio.android.base.BaseActivity;

import java.io.Serializable;
import java.util.Map;

public class GQSupplyBuyMemoPageActivity extends BaseActivity {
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
