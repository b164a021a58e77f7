/*
 * Response with one DataBean of shop figures: eight String fields and one double, hpl, each read
 * through its own getter, next to the usual status and message.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model;

import java.io.Serializable;

public class ShopDataBean implements Serializable {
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
        private String cjje;
        private String cjsp;
        private String gdrs;
        /**
         * hpl is the only numeric field; it defaults to 0.0 when unset, while the String fields
         * default to null.
         */
        private double hpl;
        private String sjsp;
        private String thsp;
        private String tkje;
        private String zsje;
        private String zssp;

        public String getCjje() {
            return cjje;
        }

        public String getCjsp() {
            return cjsp;
        }

        public String getGdrs() {
            return gdrs;
        }

        public double getHpl() {
            return hpl;
        }

        public String getSjsp() {
            return sjsp;
        }

        public String getThsp() {
            return thsp;
        }

        public String getTkje() {
            return tkje;
        }

        public String getZsje() {
            return zsje;
        }

        public String getZssp() {
            return zssp;
        }
    }
}
