/*
 * Holds one shop record inside a status/message/data envelope. Each nested class implements
 * Serializable as well, which Java serialization needs to write the whole tree. Every field is
 * read-only except isCollect, so values come from however the object is built; fields left unset
 * keep Java defaults, 0 or false for primitives and null for objects.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.model;

import java.io.Serializable;

public class BusinessBean implements Serializable {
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
        private String cityId;
        private String cityName;
        private String description;
        private String faceImg;
        private String id;
        /**
         * The only field with a setter, so this flag can be changed on an existing object without
         * rebuilding it.
         */
        private int isCollect;
        /**
         * A boxed Integer, unlike isCollect, so it can be null; unboxing getIsSelf() into an int
         * then throws NullPointerException.
         */
        private Integer isSelf;
        private String logo;
        private String name;
        private String provinceId;
        private String provinceName;
        private String reAddress;
        private String reMobile;
        private String reNames;
        private String userId;
        private boolean isAuth;

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDescription() {
            return description;
        }

        public String getFaceImg() {
            return faceImg;
        }

        public String getId() {
            return id;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public Integer getIsSelf() {
            return isSelf;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getReAddress() {
            return reAddress;
        }

        public String getReMobile() {
            return reMobile;
        }

        public String getReNames() {
            return reNames;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * The boolean getter keeps the field's own "is" prefix after the usual "is", giving
         * isIsAuth.
         */
        public boolean isIsAuth() {
            return isAuth;
        }
    }
}
