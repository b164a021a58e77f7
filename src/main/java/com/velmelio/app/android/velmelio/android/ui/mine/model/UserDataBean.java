/*
 * Holds one server reply with an int status, a message and one user's profile: id, mobile, avatar,
 * city id and name, name, truename, sex and signature.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.model;

import java.io.Serializable;

public class UserDataBean implements Serializable {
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
        private String id;
        private String mobile;
        private String avatar;
        private String cityId;
        private String cityName;
        private String name;
        /**
         * A plain int, so a sex that is never written reads as 0 rather than null.
         */
        private int sex;
        private String signature;
        private String truename;

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * The only setter in the file, so avatar is the one profile field that can be changed in
         * place after the object is filled; the change affects only this object.
         */
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public String getTruename() {
            return truename;
        }
    }
}
