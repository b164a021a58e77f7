/*
 * Holds a server reply made of a status code, a message and a list of priced entries. Each entry
 * carries its id, price and time as text, plus a selection flag that the UI can change.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.model;

import java.io.Serializable;
import java.util.List;

public class TopOrExPriceBean implements Serializable {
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
        private String gz;
        private String id;
        private String price;
        /**
         * This is the only field with a setter. It starts false and changes only through
         * setSelect, so a list can mark entries as chosen without touching the values read from
         * the reply.
         */
        private boolean select;
        private String time;

        public String getGz() {
            return gz;
        }

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getTime() {
            return time;
        }
    }
}
