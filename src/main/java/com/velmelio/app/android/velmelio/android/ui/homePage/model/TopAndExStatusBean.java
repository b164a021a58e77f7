/*
 * Holds a response whose data is a pair of booleans, is_extension and is_top. Both read false when
 * never set, so false and absent cannot be told apart. The getters keep the underscore names
 * behind an is prefix, giving isIs_extension and isIs_top.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.model;

import java.io.Serializable;

public class TopAndExStatusBean implements Serializable {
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
        private boolean is_extension;
        private boolean is_top;

        public boolean isIs_extension() {
            return is_extension;
        }

        public boolean isIs_top() {
            return is_top;
        }
    }
}
