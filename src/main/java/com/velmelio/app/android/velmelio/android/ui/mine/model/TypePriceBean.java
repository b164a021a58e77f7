/*
 * Holds one server reply with an int status, a message and one record of four int amounts; every
 * member is read-only through getters.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.model;

import java.io.Serializable;

public class TypePriceBean implements Serializable {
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

    /**
     * The four amounts are plain ints, so a field that is never written reads as 0, not null, and
     * a missing value cannot be told apart from zero.
     */
    public static class DataBean implements Serializable {
        private int providerPriceXF;
        private int userBzj;
        private int vipPrice;
        private int vipPriceXF;

        public int getProviderPriceXF() {
            return providerPriceXF;
        }

        public int getUserBzj() {
            return userBzj;
        }

        public int getVipPrice() {
            return vipPrice;
        }

        public int getVipPriceXF() {
            return vipPriceXF;
        }
    }
}
