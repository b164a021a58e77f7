/*
 * Wraps a list of notice rows in a status and message envelope. Each row carries text content, an
 * id, an int messageType code, an int send time and an unread count. The nested DataBean is static
 * and Serializable, so rows serialize along with the envelope and need no outer instance.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model;

import java.io.Serializable;
import java.util.List;

public class MineShopNoticeBean implements Serializable {
    private int status;
    private String message;
    /**
     * Null until filled, so check it before iterating.
     */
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
        private String content;
        private String id;
        private int messageType;
        private int sendTime;
        private int unReadCount;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public int getMessageType() {
            return messageType;
        }

        public int getSendTime() {
            return sendTime;
        }

        public int getUnReadCount() {
            return unReadCount;
        }
    }
}
