/*
 * Holds a server reply whose data contains one double, txmoney. A binary double cannot hold most
 * decimal fractions exactly; for example, 0.1 is stored as the nearest binary value.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.model;

import java.io.Serializable;

public class ProportionBean implements Serializable {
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
        private double txmoney;

        public double getTxmoney() {
            return txmoney;
        }
    }
}
