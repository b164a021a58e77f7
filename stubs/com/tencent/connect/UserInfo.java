/* Stand-in for the QQ SDK (com.tencent.tauth / open / connect), which no registry serves: a sign-in service is not rebuilt; QQ sign-in never succeeds here. Called members only. */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/** The signed-in user's profile: with no QQ session here, the request fails. */
public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-1, "not signed in to QQ"));
    }
}
