// SKELETON(courses): full-screen pager of an archive entry's images (IntentTools.startTurtleDetails): extras "images" (ArrayList<String>), "index" (first page) and "detail" (the text shown under them).
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity;

import com.velmelio.app.android.velmelio.android.base.BaseActivity;

import java.io.Serializable;
import java.util.Map;

public class TurtleDetailImageActivity extends BaseActivity {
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
