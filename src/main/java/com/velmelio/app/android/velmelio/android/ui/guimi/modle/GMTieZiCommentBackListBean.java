/*
 * Holds one response carrying a list of comment records. Each record has content, an int
 * createTime, an id, the author's id, name and avatar, and two mutable ints, digNum and digStatus.
 * Those two are the only fields with setters.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.modle;

import java.io.Serializable;
import java.util.List;

public class GMTieZiCommentBackListBean implements Serializable {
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
         * Stored as an int, so it defaults to 0 when not assigned.
         */
        private int createTime;
        private int digNum;
        private int digStatus;
        private String id;
        private String userAvatar;
        private String userId;
        private String userName;

        public String getContent() {
            return content;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getDigNum() {
            return digNum;
        }

        public int getDigStatus() {
            return digStatus;
        }

        public String getId() {
            return id;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * With these setters, code holding an item can change its count and state in place without
         * rebuilding the list.
         */
        public void setDigNum(int digNum) {
            this.digNum = digNum;
        }

        public void setDigStatus(int digStatus) {
            this.digStatus = digStatus;
        }
    }
}
