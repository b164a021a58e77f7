// SKELETON(homepage): records a short video for a supply/want-buy listing (IntentTools.startGQVideo): extras "type" and "intoType", or "type", "varietyId", "varietyName"; on done goes on to GuiXuReleaseVideoGongQiuActivity with the file path.
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import com.velmelio.app.android.velmelio.android.base.BaseActivity;

import java.io.Serializable;
import java.util.Map;

public class GuiXuRecordVideoActivity extends BaseActivity {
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
