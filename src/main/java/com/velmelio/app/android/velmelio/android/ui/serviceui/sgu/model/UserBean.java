package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope with a list of users, each giving face, userId and name as strings. All fields
 * are read-only to callers.
 */
public class UserBean implements Serializable {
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
        private String face;
        private String userId;
        private String name;

        public String getFace() {
            return face;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }
    }
}
