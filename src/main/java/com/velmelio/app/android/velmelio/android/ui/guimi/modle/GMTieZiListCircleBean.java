/*
 * Holds one response carrying a list of post records. The fields match GMTieZiListBean, except
 * that cityDisplayStatus and cityName take the place of circleId and circleName. The same four
 * setters (concernStatus, digNum, digStatus, readNum) allow in-place updates. isVip and level are
 * boxed and may be null.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.modle;

import java.io.Serializable;
import java.util.List;

public class GMTieZiListCircleBean implements Serializable {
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
        /**
         * An int flag that defaults to 0 when not assigned, with no setter.
         */
        private int cityDisplayStatus;
        private String cityName;
        private int commentNum;
        private int concernStatus;
        private String content;
        private int createTime;
        private int digNum;
        private int digStatus;
        private String id;
        /**
         * Boxed, so a null value throws NullPointerException if unboxed to int.
         */
        private Integer isVip;
        private Integer level;
        private int readNum;
        private String userAvatar;
        private String userId;
        private String userName;

        public int getCityDisplayStatus() {
            return cityDisplayStatus;
        }

        public String getCityName() {
            return cityName;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public int getConcernStatus() {
            return concernStatus;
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

        public int getDigStatus() {
            return digStatus;
        }

        public String getId() {
            return id;
        }

        public Integer getIsVip() {
            return isVip;
        }

        public Integer getLevel() {
            return level;
        }

        public int getReadNum() {
            return readNum;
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
         * Setters are grouped at the end here, but they cover the same four fields that
         * GMTieZiListBean can change.
         */
        public void setConcernStatus(int concernStatus) {
            this.concernStatus = concernStatus;
        }

        public void setDigNum(int digNum) {
            this.digNum = digNum;
        }

        public void setDigStatus(int digStatus) {
            this.digStatus = digStatus;
        }

        public void setReadNum(int readNum) {
            this.readNum = readNum;
        }
    }
}
