/*
 * Response about the current session's user. Besides status and message, data gives a userId
 * string and an int userType, read through getters only.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model;

import java.io.Serializable;

public class UserStatus implements Serializable {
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

    /** Who the session belongs to. */
    public static class DataBean implements Serializable {
        private String userId;
        private int userType;

        public String getUserId() {
            return userId;
        }

        public int getUserType() {
            return userType;
        }
    }
}
