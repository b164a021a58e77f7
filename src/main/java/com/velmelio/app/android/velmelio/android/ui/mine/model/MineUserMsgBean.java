/*
 * Holds a server reply with a list of message entries about an object. Each entry has the sender's
 * avatar and name, the object's id, type and content, counts of comments, digs and reads, and
 * status numbers. Only digNum, digStatus and readNum have setters, so a screen can update those
 * values in place without reloading.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.model;

import java.io.Serializable;
import java.util.List;

public class MineUserMsgBean implements Serializable {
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
        private String avatar;
        private int commentNum;
        /**
         * An int, so it cannot exceed Integer.MAX_VALUE. It is 0 when the reply leaves it out.
         */
        private int createTime;
        private int digNum;
        private int digStatus;
        private String item;
        private String objectContent;
        private String objectId;
        private int objectType;
        private int readNum;
        private int soldStatus;
        private String userName;

        public String getAvatar() {
            return avatar;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getDigNum() {
            return digNum;
        }

        /**
         * Nothing here ties this count to digStatus. A caller that changes one has to change the
         * other itself to keep them consistent.
         */
        public void setDigNum(int digNum) {
            this.digNum = digNum;
        }

        public int getDigStatus() {
            return digStatus;
        }

        public void setDigStatus(int digStatus) {
            this.digStatus = digStatus;
        }

        public String getItem() {
            return item;
        }

        public String getObjectContent() {
            return objectContent;
        }

        public String getObjectId() {
            return objectId;
        }

        public int getObjectType() {
            return objectType;
        }

        public int getReadNum() {
            return readNum;
        }

        public void setReadNum(int readNum) {
            this.readNum = readNum;
        }

        public int getSoldStatus() {
            return soldStatus;
        }

        public String getUserName() {
            return userName;
        }
    }
}
