// SKELETON(guimi): publish a post with a video (IntentTools.startSelectVideoTZRelease): extras "path" (video file) and "isSelect"; uploads the video and its cover and saves the post with GuiMiController.save.
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import com.velmelio.app.android.velmelio.android.base.BaseActivity;

import java.io.Serializable;
import java.util.Map;

public class GMTieZiReleaseVideoActivity extends BaseActivity {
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
