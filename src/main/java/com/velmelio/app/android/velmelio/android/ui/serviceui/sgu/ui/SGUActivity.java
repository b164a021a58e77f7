// SKELETON(courses): the video course home (IntentTools.startSGU): SGUController.videoSegmentList -> VideoSegmentListBean (course types, each opening IntentTools.startVideoList) and recentVideoList -> VideoListViewBean (latest courses, each opening IntentTools.startVideoDetail).
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui;

import com.velmelio.app.android.velmelio.android.base.BaseActivity;

import java.io.Serializable;
import java.util.Map;

public class SGUActivity extends BaseActivity {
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
