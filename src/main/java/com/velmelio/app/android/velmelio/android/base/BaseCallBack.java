package com.velmelio.app.android.velmelio.android.base;

import android.support.v7.app.AppCompatActivity;

import com.base.framwork.net.lisener.ViewNetCallBack;
import com.base.platform.utils.android.Logger;

import java.io.Serializable;
import java.util.Map;

/**
 * A screen that sets up its own layout in onCreate and hears server calls. It is also used as a
 * bare callback (new BaseCallBack(){ onData(...) }), so every method has a body.
 */
public class BaseCallBack extends AppCompatActivity implements ViewNetCallBack {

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

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
    }
}
