package com.velmelio.app.android.velmelio.android.base;

import android.support.v4.app.Fragment;

import com.base.framwork.net.lisener.ViewNetCallBack;
import com.base.platform.utils.android.Logger;

/** Base of the app's fragments: subclasses make their own views and hear their server calls. */
public abstract class BaseFragment extends Fragment implements ViewNetCallBack {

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
