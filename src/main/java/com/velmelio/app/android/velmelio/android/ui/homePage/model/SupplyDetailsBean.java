/*
 * Holds a response whose data is one detailed listing record: contact details, content text and
 * type, files, price, city, variety fields, three time ints, a view count and several flags. Every
 * field has only a getter, so the record is read-only through this class. The flags mix types:
 * some are int (defaulting to 0), some are Integer (possibly null) and some are String, so each
 * needs its own kind of check.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.model;

import java.io.Serializable;

public class SupplyDetailsBean implements Serializable {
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
        private String avatar;
        private String cityName;
        /**
         * contactMobile and contactUser are plain strings, with no formatting or validation
         * applied here.
         */
        private String contactMobile;
        private String contactUser;
        private String contentType;
        private String contents;
        /**
         * endExtensionTime, endTopTime and updateTime are 32-bit ints, capped at 2147483647. This
         * class attaches no unit to them, so convert them only once their source is known.
         */
        private int endExtensionTime;
        private int endTopTime;
        private String files;
        private String id;
        /**
         * isBond, isBuy and isRealname are Integers and may be null, whereas isLocation and
         * isSoldPur are ints that default to 0. For example, getIsBuy() == 1 compiles but throws
         * NullPointerException when isBuy is null.
         */
        private Integer isBond;
        private Integer isBuy;
        /**
         * isCollect and isTopOrExtension are Strings rather than numbers, so compare them with
         * equals on text.
         */
        private String isCollect;
        private int isLocation;
        private Integer isRealname;
        /**
         * isSoldPur is an int here but an Integer in SupplyListBean, so code handling both must
         * keep a null from the list distinct from 0 here.
         */
        private int isSoldPur;
        private String isTopOrExtension;
        /**
         * price is an Integer with no unit or scale given here; null means unset, and unboxing it
         * in that state throws.
         */
        private Integer price;
        private String signature;
        private int updateTime;
        private String userId;
        private String varietyId;
        private String varietyMemo;
        private String varietyName;
        /**
         * viewNum has no setter here, unlike in SupplyListBean and IsSoldOrPurListBean.
         */
        private int viewNum;

        public String getAvatar() {
            return avatar;
        }

        public String getCityName() {
            return cityName;
        }

        public String getContactMobile() {
            return contactMobile;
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

        public int getEndExtensionTime() {
            return endExtensionTime;
        }

        public int getEndTopTime() {
            return endTopTime;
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

        public Integer getIsBuy() {
            return isBuy;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public int getIsLocation() {
            return isLocation;
        }

        public Integer getIsRealname() {
            return isRealname;
        }

        public int getIsSoldPur() {
            return isSoldPur;
        }

        public String getIsTopOrExtension() {
            return isTopOrExtension;
        }

        public Integer getPrice() {
            return price;
        }

        public String getSignature() {
            return signature;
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

        public String getVarietyMemo() {
            return varietyMemo;
        }

        public String getVarietyName() {
            return varietyName;
        }

        public int getViewNum() {
            return viewNum;
        }
    }
}
