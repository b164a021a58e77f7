/*
 * Holds a status, a message and one provider record: its id, name, type id and type name, city id
 * and name, contacts, mobile, address, coordinates, logo, brief text and picture, position picture
 * and work time. It also carries an int creation time, an end time kept as a String and an int
 * isExtension flag. The fields are read only through getters; there are no setters.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle;

import java.io.Serializable;

public class ProviderMyBean implements Serializable {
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
        private String cityId;
        private String cityName;
        private String contacts;
        /**
         * The creation time is an int, while endTime is a String, so compare them only after
         * converting one to the other's form.
         */
        private int createTime;
        private String endTime;
        private String id;
        private int isExtension;
        /**
         * Coordinates are Strings and must be parsed before use.
         */
        private String lat;
        private String lng;
        private String logo;
        private String mobile;
        private String name;
        private String positionImg;
        private String type;
        private String typename;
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

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getContacts() {
            return contacts;
        }

        public int getCreateTime() {
            return createTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public int getIsExtension() {
            return isExtension;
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

        public String getType() {
            return type;
        }

        public String getTypename() {
            return typename;
        }

        public String getWorkTime() {
            return workTime;
        }
    }
}
