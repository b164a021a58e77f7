/*
 * Holds a status, a message and one provider's full details: name, contacts, mobile, address,
 * city, coordinates, logo, brief text and picture, position picture, work time, counts of goods
 * and supplies, VIP level and a collected flag. Only isCollect has a setter, so a screen can
 * change the collected state in the held object without fetching it again. Because it is
 * Serializable, the reply or its data can travel in an Intent or Bundle.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle;

import java.io.Serializable;

public class ProviderItemBean implements Serializable {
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
        private String address;
        private String brief;
        private String briefImg;
        private String businessId;
        private String cityName;
        private String contacts;
        /**
         * The int fields stay 0, the Java default, when nothing sets them.
         */
        private int goodsCount;
        private int isCollect;
        /**
         * Coordinates are Strings; parsing a null or empty one to a double throws.
         */
        private String lat;
        private String lng;
        private String logo;
        private String mobile;
        private String name;
        private String positionImg;
        private int supplyCount;
        private String userId;
        private int vipLevel;
        private String workTime;

        public String getAddress() {
            return address;
        }

        public String getBrief() {
            return brief;
        }

        public String getBriefImg() {
            return briefImg;
        }

        public String getBusinessId() {
            return businessId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getContacts() {
            return contacts;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public int getIsCollect() {
            return isCollect;
        }

        /**
         * Only the object in memory changes; nothing here sends the change anywhere.
         */
        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getLogo() {
            return logo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getPositionImg() {
            return positionImg;
        }

        public int getSupplyCount() {
            return supplyCount;
        }

        public String getUserId() {
            return userId;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public String getWorkTime() {
            return workTime;
        }
    }
}
