package com.velmelio.app.android.velmelio.android.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.base.framwork.net.lisener.ViewNetCallBack;
import com.base.platform.utils.android.Logger;

/**
 * Base of the app's screens: onCreate sets the layout of getLayoutId(), then calls initView()
 * (where subclasses bind their views), initData() and initEvent(), in that order. It hears the
 * server calls it starts, so subclasses pass "this" to the controllers and override onData.
 */
public abstract class BaseActivity extends AppCompatActivity implements ViewNetCallBack {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        VelmeLioApplication.getInstance().removeActivityRecode(this);
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    @Override
    public void onConnectStart() {
    }

    @Override
    public void onConnectEnd() {
    }

    @Override
    public void onFail(Exception e) {
        Logger.e(getClass().getSimpleName() + " onFail: " + e);
    }
}
