/*
 * Wraps a status, a message and a list of DataBean entries; each entry holds an id, an attribute
 * text, an edit text and a price range stored as doubles. Only the edit text has a setter, so it
 * is the one field a screen can rewrite per entry.
 */
package com.velmelio.app.android.velmelio.android.ui.news.model;

import java.io.Serializable;
import java.util.List;

public class QueryTrendSpecialBean implements Serializable {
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
        private String attribute;
        private String edit;
        private String id;
        /**
         * Doubles, so a price such as 12.5 keeps its fraction; nothing here checks that minPrice
         * is at most maxPrice.
         */
        private double maxPrice;
        private double minPrice;

        public String getAttribute() {
            return attribute;
        }

        public String getEdit() {
            return edit;
        }

        public void setEdit(String edit) {
            this.edit = edit;
        }

        public String getId() {
            return id;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public double getMinPrice() {
            return minPrice;
        }
    }
}
