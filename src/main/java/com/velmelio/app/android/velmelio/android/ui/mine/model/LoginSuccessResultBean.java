/*
 * Holds the server reply to a login. Its one data object carries the user's id, token, mobile,
 * name, avatar, signature, city id and name, VIP marker, user type and business id, all as text.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.model;

import java.io.Serializable;

public class LoginSuccessResultBean implements Serializable {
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
        /**
         * Because the class is Serializable, writing this object into a Bundle or a file also
         * writes this token.
         */
        private String token;
        private String mobile;
        private String name;
        private String avatar;
        private String signature;
        private String cityId;
        private String cityName;
        /**
         * This is text, unlike the int isVip in UserListDataBean, so compare it as a string rather
         * than as a number.
         */
        private String isVip;
        private String userType;
        private String businessId;

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSignature() {
            return signature;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getIsVip() {
            return isVip;
        }

        public String getUserType() {
            return userType;
        }

        public String getBusinessId() {
            return businessId;
        }
    }
}
