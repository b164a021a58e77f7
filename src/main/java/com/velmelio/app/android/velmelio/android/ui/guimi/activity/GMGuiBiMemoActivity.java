// SKELETON(guimi): the turtle-coin (龟币) rules page (IntentTools.startGuiBiMemo): shows what coins are and how they are earned, with a back button.
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import com.velmelio.app.android.velmelio.android.base.BaseActivity;

import java.io.Serializable;
import java.util.Map;

public class GMGuiBiMemoActivity extends BaseActivity {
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
