/* Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves: a billing service is not rebuilt; no WeChat app is found here, so nothing is ever paid. Called members only. */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

/** The link to the WeChat app: false when the app is not there to take the request. */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(PayReq request);
}
