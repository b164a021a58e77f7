/*
 * Holds a server reply with a list of addresses. An entry comes either from the reply, with id and
 * cityId filled, or from the five-argument constructor, which leaves id, cityId and isUsual unset.
 * isUsual is the only field that can change afterwards.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.model;

import java.io.Serializable;
import java.util.List;

public class AddressListBean implements Serializable {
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
        private String cityId;
        private String cityName;
        private String id;
        private String mobile;
        private String name;
        private String provinceName;
        private boolean isUsual;

        /**
         * Builds an entry without id or cityId. For such an entry getId and getCityId return null,
         * and isIsUsual returns false until setIsUsual is called.
         */
        public DataBean(String name, String provinceName, String cityName, String mobile, String address) {
            this.name = name;
            this.provinceName = provinceName;
            this.cityName = cityName;
            this.mobile = mobile;
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public boolean isIsUsual() {
            return isUsual;
        }

        /**
         * Changes the flag only on this object in memory; nothing here sends the change anywhere.
         */
        public void setIsUsual(boolean isUsual) {
            this.isUsual = isUsual;
        }
    }
}
