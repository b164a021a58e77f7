/*
 * Response whose data carries four strings: androidAddr, androidDesc, androidTitle and androidV.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.staticModel;

import java.io.Serializable;

public class AppUp implements Serializable {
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
        private String androidAddr;
        private String androidDesc;
        private String androidTitle;
        /**
         * androidV is a String, so comparing it as a number first needs parsing.
         */
        private String androidV;

        public String getAndroidAddr() {
            return androidAddr;
        }

        public String getAndroidDesc() {
            return androidDesc;
        }

        public String getAndroidTitle() {
            return androidTitle;
        }

        public String getAndroidV() {
            return androidV;
        }
    }
}
