/*
 * Holds a server reply listing linked accounts, each with an oauthName and an int type. The class
 * gives the type numbers no meaning, and a missing type reads as 0.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.model;

import java.io.Serializable;
import java.util.List;

public class BindAccountListBean implements Serializable {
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
        private String oauthName;
        private int type;

        public String getOauthName() {
            return oauthName;
        }

        public int getType() {
            return type;
        }
    }
}
