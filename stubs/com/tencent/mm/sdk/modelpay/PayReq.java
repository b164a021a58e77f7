/* Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves: a billing service is not rebuilt; no WeChat app is found here, so nothing is ever paid. Called members only. */
package com.tencent.mm.sdk.modelpay;

/** A WeChat Pay order, as the server prepared it. */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
