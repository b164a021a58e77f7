// SKELETON(homepage): web page of an article or notice from a banner (BanviewUtil): extras "id", "title", "whereInto"; shows the page for id in a WebView, and with whereInto==1 (opened from the splash) back goes to IntentTools.startMain.
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import com.velmelio.app.android.velmelio.android.base.BaseActivity;

import java.io.Serializable;
import java.util.Map;

public class ArticleWebViewActivity extends BaseActivity {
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
