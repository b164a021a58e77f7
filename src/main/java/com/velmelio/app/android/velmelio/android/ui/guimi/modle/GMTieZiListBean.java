/*
 * Holds one response carrying a list of post records. Each record has circle id and name,
 * counters, author details and state flags. concernStatus, digNum, digStatus and readNum have
 * setters, so an item in a held list can be updated in place. isVip and level are boxed and may be
 * null.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.modle;

import java.io.Serializable;
import java.util.List;

public class GMTieZiListBean implements Serializable {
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
        /**
         * An int here but a String in GMTieZiDetailBean, so copying between the two needs parsing
         * or formatting.
         */
        private int commentNum;
        private int concernStatus;
        private String content;
        private int createTime;
        private int digNum;
        private int digStatus;
        private String id;
        /**
         * Boxed Integer, so it can be null, unlike the int isVip in GMTieZiDetailBean. Unboxing a
         * null throws NullPointerException.
         */
        private Integer isVip;
        private Integer level;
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
         * These four setters are the only way to change a record after it is filled, for example
         * setting readNum from 10 to 11 on one item without touching the rest of the list.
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

        public Integer getIsVip() {
            return isVip;
        }

        /**
         * Returns a possibly null Integer, so compare it with care, for example with a null check
         * before ==.
         */
        public Integer getLevel() {
            return level;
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
