/*
 * Holds a server reply with one user profile. It includes the avatar, name, signature, sex and
 * user id, counts of circles, dynamics, fans and follows, and an int isAttention.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.model;

import java.io.Serializable;

public class MineUserDataBean implements Serializable {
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
         * The four counts arrive as Strings. Showing them needs no conversion, but arithmetic on
         * them needs parsing first, and parsing throws on non-numeric text.
         */
        private String circleCount;
        private String dynamicNum;
        private String fansCount;
        private String followCount;
        /**
         * An int like the one in UserListBean, but this class has no setter for it. A screen
         * therefore cannot change it on this object in place.
         */
        private int isAttention;
        private String name;
        private int sex;
        private String signature;
        private String userId;

        public String getAvatar() {
            return avatar;
        }

        public String getCircleCount() {
            return circleCount;
        }

        public String getDynamicNum() {
            return dynamicNum;
        }

        public String getFansCount() {
            return fansCount;
        }

        public String getFollowCount() {
            return followCount;
        }

        public int getIsAttention() {
            return isAttention;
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

        public String getUserId() {
            return userId;
        }
    }
}
