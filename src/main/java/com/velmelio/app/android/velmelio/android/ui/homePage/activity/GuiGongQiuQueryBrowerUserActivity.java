// SKELETON(homepage): users who viewed one of my supply listings (IntentTools.startQueryBrower, extra "id"): loads them with StaticController into GongQiuQueryBrowerUserAdapter; chatSet(userId) starts a chat with that user, phoneSet(mobile) dials the number.
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import com.velmelio.app.android.velmelio.android.base.BaseActivity;

import java.io.Serializable;
import java.util.Map;

public class GuiGongQiuQueryBrowerUserActivity extends BaseActivity {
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

    public void chatSet(String userId) {
    }

    public void phoneSet(String mobile) {
    }
}
