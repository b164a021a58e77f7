/* Replacement for the maker's base library (com.base), which no registry serves: called members only. */
package com.base.framwork.net.lisener;

import java.io.Serializable;
import java.util.Map;

/** What a screen hears of one server call: start, then data or failure, then end. */
public interface ViewNetCallBack {
    void onConnectStart();

    void onConnectEnd();

    void onFail(Exception e);

    void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param);
}
