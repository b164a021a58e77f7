/*
 * Holds a response whose data is a list of listing summaries: most of SupplyDetailsBean's record
 * plus an isVip flag. Two fields can change after filling, isVip through setIsVip and viewNum
 * through setViewNum; all the others have only getters.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.model;

import java.io.Serializable;
import java.util.List;

public class SupplyListBean implements Serializable {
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
        private String cityName;
        private String contactUser;
        private String contentType;
        private String contents;
        private String files;
        private String id;
        /**
         * isBond, isRealname, isSoldPur, isVip and price are Integers and may be null. Use equals
         * or a null check rather than ==, since == between two Integers compares identity and
         * matches reliably only for cached values from -128 to 127.
         */
        private Integer isBond;
        /**
         * isLocation is a primitive int, so an absent value reads as 0.
         */
        private int isLocation;
        private Integer isRealname;
        private Integer isSoldPur;
        private String isTopOrExtension;
        private Integer isVip;
        private Integer price;
        /**
         * updateTime is a 32-bit int, and no unit is attached to it here.
         */
        private int updateTime;
        private String userId;
        private String varietyId;
        private String varietyName;
        private int viewNum;

        public String getAvatar() {
            return avatar;
        }

        public String getCityName() {
            return cityName;
        }

        public String getContactUser() {
            return contactUser;
        }

        public String getContentType() {
            return contentType;
        }

        public String getContents() {
            return contents;
        }

        public String getFiles() {
            return files;
        }

        public String getId() {
            return id;
        }

        public Integer getIsBond() {
            return isBond;
        }

        public int getIsLocation() {
            return isLocation;
        }

        public Integer getIsRealname() {
            return isRealname;
        }

        public Integer getIsSoldPur() {
            return isSoldPur;
        }

        public String getIsTopOrExtension() {
            return isTopOrExtension;
        }

        public Integer getIsVip() {
            return isVip;
        }

        /**
         * Accepts null, after which unboxing getIsVip() to an int throws NullPointerException.
         */
        public void setIsVip(Integer isVip) {
            this.isVip = isVip;
        }

        public Integer getPrice() {
            return price;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public String getUserId() {
            return userId;
        }

        public String getVarietyId() {
            return varietyId;
        }

        public String getVarietyName() {
            return varietyName;
        }

        public int getViewNum() {
            return viewNum;
        }

        /**
         * Overwrites only the in-memory count; nothing here passes the new value anywhere else.
         */
        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }
    }
}
