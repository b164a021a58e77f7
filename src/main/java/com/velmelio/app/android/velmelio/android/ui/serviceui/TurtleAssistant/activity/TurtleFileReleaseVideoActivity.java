// SKELETON(courses): publish an archive timeline entry with a video (IntentTools.startSelectVideoTurtleRelease): extras "path", "fileId", "circleId", "circleName"; uploads the video and saves with TurtleController.save (contentType video).
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity;

import com.velmelio.app.android.velmelio.android.base.BaseActivity;

import java.io.Serializable;
import java.util.Map;

public class TurtleFileReleaseVideoActivity extends BaseActivity {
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
