/* Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves: a billing service is not rebuilt; no WeChat app is found here, so nothing is ever paid. Called members only. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

/** Makes the link to the WeChat app, which is not installed here: every request is refused. */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return false;
            }

            @Override
            public boolean sendReq(PayReq request) {
                return false;
            }
        };
    }
}
