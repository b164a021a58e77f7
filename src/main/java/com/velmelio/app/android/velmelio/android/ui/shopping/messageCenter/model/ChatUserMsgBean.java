/*
 * Carries two names for a chat inside a status/message envelope: the business name and toUserName.
 * Both are read-only, with no setters, so values come only from however the object is built.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model;

import java.io.Serializable;

public class ChatUserMsgBean implements Serializable {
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
        private String businessName;
        private String toUserName;

        public String getBusinessName() {
            return businessName;
        }

        public String getToUserName() {
            return toUserName;
        }
    }
}
