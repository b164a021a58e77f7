/*
 * Holds a server reply with a list of user records: user id, real name, an int isVip and an
 * optional level.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.model;

import java.io.Serializable;
import java.util.List;

public class UserListDataBean implements Serializable {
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

    public static class DataBean implements Serializable {
        private int isVip;
        /**
         * A boxed Integer, so it is null when never filled. Unboxing a null into an int throws
         * NullPointerException, so check for null first.
         */
        private Integer level;
        private String realName;
        private String userId;

        public int getIsVip() {
            return isVip;
        }

        public Integer getLevel() {
            return level;
        }

        public String getRealName() {
            return realName;
        }

        public String getUserId() {
            return userId;
        }
    }
}
