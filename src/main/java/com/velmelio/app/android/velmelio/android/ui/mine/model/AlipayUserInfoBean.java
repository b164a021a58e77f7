/*
 * Holds a server reply whose data wraps one nested response object that carries only a nick_name.
 * Reading the name goes through getData and then getAlipay_user_userinfo_share_response. Either
 * call returns null when the reply lacks that part.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.model;

import java.io.Serializable;

public class AlipayUserInfoBean implements Serializable {
    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private AlipayUserUserinfoShareResponseBean alipay_user_userinfo_share_response;

        public AlipayUserUserinfoShareResponseBean getAlipay_user_userinfo_share_response() {
            return alipay_user_userinfo_share_response;
        }

        public static class AlipayUserUserinfoShareResponseBean implements Serializable {
            private String nick_name;

            public String getNick_name() {
                return nick_name;
            }
        }
    }
}
