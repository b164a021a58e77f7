// SKELETON(guimi): records a short video for a new post (IntentTools.startTieZiVideoRelease): extras "circleId" and "circleName" (optional); on done goes on to GMTieZiReleaseVideoActivity with the file path.
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import com.velmelio.app.android.velmelio.android.base.BaseActivity;

import java.io.Serializable;
import java.util.Map;

public class GMRecordVideoActivity extends BaseActivity {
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
