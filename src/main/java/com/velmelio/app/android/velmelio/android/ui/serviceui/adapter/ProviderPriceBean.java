/*
 * Holds a reply with a status, a message and one entry giving a provider's id and its price. The
 * price is kept as a String, so it must be parsed before any arithmetic.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.adapter;

import java.io.Serializable;

public class ProviderPriceBean implements Serializable {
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
        private String price;
        private String providerId;

        public String getPrice() {
            return price;
        }

        public String getProviderId() {
            return providerId;
        }
    }
}
