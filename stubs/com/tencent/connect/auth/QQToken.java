/* Stand-in for the QQ SDK (com.tencent.tauth / open / connect), which no registry serves: a sign-in service is not rebuilt; QQ sign-in never succeeds here. Called members only. */
package com.tencent.connect.auth;

/** The signed-in user's id and access token. */
public class QQToken {
    private String openId;
    private String accessToken;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
    }
}
