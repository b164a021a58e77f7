/*
 * Holds one response: an int status, a message and a single record of price, title and its own int
 * status. Everything is read through getters.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.modle;

import java.io.Serializable;

public class GMDownLineDetailBean implements Serializable {
    private int status;
    private String message;
    /**
     * A single object rather than a list. It is null until assigned, because nothing here creates
     * it.
     */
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
        private int status;
        private String title;

        public String getPrice() {
            return price;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }
    }
}
