/*
 * Holds a status, a message and a list of records; each record carries an object name and cover, a
 * count, an integral amount, a creation time, a type, a ship flag and the recipient's name, mobile
 * and address fields, all returned unchanged by the getters.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.model;

import java.io.Serializable;
import java.util.List;

public class LuckConsumeListBean implements Serializable {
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
        private String city;
        private int count;
        /**
         * Creation time is an int, so any time value stored here is limited to the 32-bit int
         * range.
         */
        private int createTime;
        private String deliveryAddress;
        private String deliveryUserName;
        private String detail;
        private String id;
        /**
         * Integral is an int here, while the draw and list beans keep a field of the same name as
         * a String.
         */
        private int integral;
        /**
         * Boxed Integer, unlike the other numbers here, so a missing value stays null and callers
         * must check before unboxing.
         */
        private Integer isShip;
        private String mobile;
        private String objectCover;
        private String objectName;
        private String province;
        private int type;

        public String getCity() {
            return city;
        }

        public int getCount() {
            return count;
        }

        public int getCreateTime() {
            return createTime;
        }

        public String getDeliveryAddress() {
            return deliveryAddress;
        }

        public String getDeliveryUserName() {
            return deliveryUserName;
        }

        public String getDetail() {
            return detail;
        }

        public String getId() {
            return id;
        }

        public int getIntegral() {
            return integral;
        }

        public Integer getIsShip() {
            return isShip;
        }

        public String getMobile() {
            return mobile;
        }

        public String getObjectCover() {
            return objectCover;
        }

        public String getObjectName() {
            return objectName;
        }

        public String getProvince() {
            return province;
        }

        public int getType() {
            return type;
        }
    }
}
