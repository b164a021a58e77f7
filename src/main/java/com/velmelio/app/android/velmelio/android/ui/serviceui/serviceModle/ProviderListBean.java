/*
 * Holds a status, a message and a list of providers, each with an id, name, type name, address,
 * city, coordinates, logo, mobile, view count and VIP level. views has a setter so a list can
 * raise the count it shows locally.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle;

import java.io.Serializable;
import java.util.List;

public class ProviderListBean implements Serializable {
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
        private String address;
        private String cityName;
        private String id;
        private String lat;
        private String lng;
        private String logo;
        private String mobile;
        private String name;
        private String typename;
        private int views;
        /**
         * Unlike the int fields, this Integer can be null when nothing sets it. Unboxing a null
         * into an int throws NullPointerException, so test it first.
         */
        private Integer vipLevel;

        public String getAddress() {
            return address;
        }

        public String getCityName() {
            return cityName;
        }

        public String getId() {
            return id;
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

        public String getTypename() {
            return typename;
        }

        public int getViews() {
            return views;
        }

        /**
         * The change stays in this object only.
         */
        public void setViews(int views) {
            this.views = views;
        }

        public Integer getVipLevel() {
            return vipLevel;
        }
    }
}
