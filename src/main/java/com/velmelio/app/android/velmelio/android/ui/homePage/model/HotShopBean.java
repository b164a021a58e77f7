/*
 * Holds a response whose data is a list of records with name, logo, brief, city name, coordinates,
 * a view count and several int or Integer flags. Only views can change after filling, through
 * setViews; every other field has only a getter.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.model;

import java.io.Serializable;
import java.util.List;

public class HotShopBean implements Serializable {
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
        private String brief;
        private String cityName;
        private String id;
        /**
         * isExtension is an Integer and can be null, while isType and vipLevel are ints that
         * default to 0. Unboxing a null isExtension, for example in getIsExtension() == 1, throws
         * NullPointerException.
         */
        private Integer isExtension;
        private int isType;
        /**
         * lat and lng are Strings, so they must be parsed before any numeric use and may be empty
         * or null.
         */
        private String lat;
        private String lng;
        private String logo;
        private String name;
        private int views;
        private int vipLevel;

        public String getBrief() {
            return brief;
        }

        public String getCityName() {
            return cityName;
        }

        public String getId() {
            return id;
        }

        public Integer getIsExtension() {
            return isExtension;
        }

        public int getIsType() {
            return isType;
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

        public String getName() {
            return name;
        }

        public int getViews() {
            return views;
        }

        /**
         * This setter overwrites only the in-memory value; nothing in this class passes the change
         * anywhere else.
         */
        public void setViews(int views) {
            this.views = views;
        }

        public int getVipLevel() {
            return vipLevel;
        }
    }
}
