// SKELETON(homepage): publish a supply/want-buy listing with a video (IntentTools.startSelectVideoGQRelease): extras "path" (video file) and "isSelect"; uploads the video and its cover with HttpUtil and saves the listing with HomePagerController.
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import com.velmelio.app.android.velmelio.android.base.BaseActivity;

import java.io.Serializable;
import java.util.Map;

public class GuiXuReleaseVideoGongQiuActivity extends BaseActivity {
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
