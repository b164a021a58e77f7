// SKELETON(courses): records a short video for an archive timeline entry (IntentTools.startTurtleVideoRelease): extras "fileId", "circleId", "circleName"; on done goes on to TurtleFileReleaseVideoActivity with the file path.
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity;

import com.velmelio.app.android.velmelio.android.base.BaseActivity;

import java.io.Serializable;
import java.util.Map;

public class TurtleRecordVideoActivity extends BaseActivity {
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
