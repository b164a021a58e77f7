/*
 * Wraps a list of rows in a status and message envelope. Each row names the user behind a message
 * (id, name, avatar, signature), the object acted on, the message content and an int send time.
 * Only concernStatus has a setter, so it is the one row value a caller can change after loading.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model;

import java.io.Serializable;
import java.util.List;

public class ModelTwoBean implements Serializable {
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
        private String actionObjectId;
        private String actionUserId;
        private String concernStatus;
        private String content;
        private String messageUserAvatar;
        private String messageUserName;
        private String messageUserSignature;
        /**
         * An int, unlike the string ids, so it reads 0 if never filled.
         */
        private int sendTime;

        public String getActionObjectId() {
            return actionObjectId;
        }

        public String getActionUserId() {
            return actionUserId;
        }

        public String getConcernStatus() {
            return concernStatus;
        }

        /**
         * Replaces this row's concern state in place; the value is free text, and nothing checks
         * what is stored.
         */
        public void setConcernStatus(String concernStatus) {
            this.concernStatus = concernStatus;
        }

        public String getContent() {
            return content;
        }

        public String getMessageUserAvatar() {
            return messageUserAvatar;
        }

        public String getMessageUserName() {
            return messageUserName;
        }

        public String getMessageUserSignature() {
            return messageUserSignature;
        }

        public int getSendTime() {
            return sendTime;
        }
    }
}
