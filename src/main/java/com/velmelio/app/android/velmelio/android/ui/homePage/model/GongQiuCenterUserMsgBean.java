/*
 * Holds a response whose data is one user profile record: avatar, name, mobile, signature,
 * provider and user ids, two count strings, and the int fields isAttention and sex. Only getters
 * are exposed, so the record is read-only through this class.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.model;

import java.io.Serializable;

public class GongQiuCenterUserMsgBean implements Serializable {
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
        /**
         * gCount and qCount are Strings rather than numbers, so any arithmetic on them needs
         * parsing first and must cope with null or non-numeric text.
         */
        private String gCount;
        /**
         * isAttention and sex are primitive ints, so a missing value reads as 0 and cannot be
         * distinguished from an explicit 0.
         */
        private int isAttention;
        private String mobile;
        private String name;
        private String providerId;
        private String qCount;
        private int sex;
        private String signature;
        private String userId;

        public String getAvatar() {
            return avatar;
        }

        public String getGCount() {
            return gCount;
        }

        public int getIsAttention() {
            return isAttention;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getProviderId() {
            return providerId;
        }

        public String getQCount() {
            return qCount;
        }

        public int getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public String getUserId() {
            return userId;
        }
    }
}
