/*
 * Holds a response whose data is a list of user records, each with user id, name, mobile and
 * avatar strings. The class offers only getters.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.model;

import java.io.Serializable;
import java.util.List;

public class QueryBrowerUserBean implements Serializable {
    private int status;
    private String message;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Holds the same kind of user fields as GongQiuCenterUserMsgBean.DataBean but under different
     * names (userName and userMobile versus name and mobile), so the two cannot be swapped without
     * mapping the fields.
     */
    public static class DataBean implements Serializable {
        private String avatar;
        private String userId;
        private String userMobile;
        private String userName;

        public String getAvatar() {
            return avatar;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getUserName() {
            return userName;
        }
    }
}
