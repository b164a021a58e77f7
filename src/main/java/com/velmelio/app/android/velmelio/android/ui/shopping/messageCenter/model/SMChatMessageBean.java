/*
 * Wraps a list of chat messages in a status and message envelope; each message has its content,
 * the sender's id and face image, an int send time and an int media time.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model;

import java.io.Serializable;
import java.util.List;

public class SMChatMessageBean implements Serializable {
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
        private String content;
        /**
         * mediaTime and userFace are the only message values with setters, so a caller can fill or
         * change them after the list is loaded.
         */
        private int mediaTime;
        private int sendTime;
        private String userFace;
        private String userId;

        public String getContent() {
            return content;
        }

        public int getMediaTime() {
            return mediaTime;
        }

        public void setMediaTime(int mediaTime) {
            this.mediaTime = mediaTime;
        }

        public int getSendTime() {
            return sendTime;
        }

        public String getUserFace() {
            return userFace;
        }

        public void setUserFace(String userFace) {
            this.userFace = userFace;
        }

        public String getUserId() {
            return userId;
        }
    }
}
