package com.velmelio.app.android.velmelio.android.base;

import com.base.framwork.net.lisener.ViewNetCallBack;
import com.base.platform.utils.android.Logger;

/** A helper object (a popup) that hears the server calls it starts; subclasses override onData. */
public abstract class BaseUtilCallBack implements ViewNetCallBack {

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
