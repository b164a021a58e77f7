/*
 * Holds a server reply with a list of users, each with an avatar, id, name, signature and an
 * integer isAttention. Callers may change isAttention after load through its setter.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.model;

import java.io.Serializable;
import java.util.List;

public class UserListBean implements Serializable {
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
        private String avatar;
        private String id;
        /**
         * Kept as an int, not a boolean, and 0 when the reply leaves it out. setIsAttention lets a
         * screen update one row in place without reloading the whole list.
         */
        private int isAttention;
        private String name;
        private String signature;

        public String getAvatar() {
            return avatar;
        }

        public String getId() {
            return id;
        }

        public int getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }

        public String getName() {
            return name;
        }

        public String getSignature() {
            return signature;
        }
    }
}
