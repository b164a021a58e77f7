/*
 * Holds a server reply with a list of post entries. Each entry has a circle id and name, content,
 * the author's id, name and avatar, a creation time, a me marker, and counts and states for
 * comments, digs, reads and concern. Setters exist only for concernStatus, digNum, digStatus and
 * readNum, so a list can update those after a user action; every other field stays as loaded.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.model;

import java.io.Serializable;
import java.util.List;

public class MyCollectTieZiBean implements Serializable {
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
        private String circleId;
        private String circleName;
        private int commentNum;
        private int concernStatus;
        private String content;
        private int createTime;
        private int digNum;
        private int digStatus;
        private String id;
        /**
         * An int that this class gives no meaning. It reads 0 when the reply leaves it out.
         */
        private int me;
        private int readNum;
        private String userAvatar;
        private String userId;
        private String userName;

        public String getCircleId() {
            return circleId;
        }

        public String getCircleName() {
            return circleName;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public int getConcernStatus() {
            return concernStatus;
        }

        /**
         * Changes only this entry's value; other entries by the same author keep their own
         * concernStatus until changed too.
         */
        public void setConcernStatus(int concernStatus) {
            this.concernStatus = concernStatus;
        }

        public String getContent() {
            return content;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getDigNum() {
            return digNum;
        }

        /**
         * Not tied to digStatus here, so a caller that changes one has to keep the other in step
         * itself.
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

        public String getId() {
            return id;
        }

        public int getMe() {
            return me;
        }

        public int getReadNum() {
            return readNum;
        }

        public void setReadNum(int readNum) {
            this.readNum = readNum;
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
    }
}
