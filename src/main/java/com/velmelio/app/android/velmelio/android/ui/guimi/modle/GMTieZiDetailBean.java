/*
 * Holds one response whose data is a single post record. It has counters, author details, city
 * display fields and several int state flags. Most fields are read-only. digNum, digStatus,
 * favoriteStatus, isVip and level have setters, so the shown record can be updated in place, and
 * vipLevel has a setter as well.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.modle;

import java.io.Serializable;

public class GMTieZiDetailBean implements Serializable {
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
        private int cityDisplayStatus;
        private String cityName;
        /**
         * Held as a String here, while GMTieZiListBean and GMTieZiListCircleBean store commentNum
         * as an int. Moving a value between them needs a conversion.
         */
        private String commentNum;
        private int concernStatus;
        private String content;
        /**
         * An int, defaulting to 0 when the response leaves it unset.
         */
        private int createTime;
        private int digNum;
        private int digStatus;
        private int favoriteStatus;
        private int isVip;
        /**
         * Boxed, so it can be null. Unboxing getLevel() into an int throws NullPointerException in
         * that case.
         */
        private Integer level;
        private int readNum;
        private String userAvatar;
        private String userId;
        private String userName;
        private int userRole;
        private Integer vipLevel;

        public int getCityDisplayStatus() {
            return cityDisplayStatus;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCommentNum() {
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

        /**
         * These setters let the shown record change in place, for example raising digNum from 3 to
         * 4 while setting digStatus.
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

        public int getFavoriteStatus() {
            return favoriteStatus;
        }

        public void setFavoriteStatus(int favoriteStatus) {
            this.favoriteStatus = favoriteStatus;
        }

        public int getIsVip() {
            return isVip;
        }

        /**
         * isVip is a primitive int here, so it defaults to 0. In the list records it is a nullable
         * Integer.
         */
        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public Integer getLevel() {
            return level;
        }

        public void setLevel(Integer level) {
            this.level = level;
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

        public int getUserRole() {
            return userRole;
        }

        public void setVipLevel(Integer vipLevel) {
            this.vipLevel = vipLevel;
        }
    }
}
