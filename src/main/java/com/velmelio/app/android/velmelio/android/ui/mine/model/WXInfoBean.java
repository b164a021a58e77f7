/*
 * Holds a flat profile record of headimgurl, nickname, openid and an int sex, with getters only
 * and without the status and message wrapper the other beans here carry.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.model;

import java.io.Serializable;

public class WXInfoBean implements Serializable {
    private String headimgurl;
    private String nickname;
    private String openid;
    private int sex;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public int getSex() {
        return sex;
    }
}
