/*
 * Wraps a status, a message and a list of DataBean entries, each with an id, an attribute text and
 * a unit text. Every entry field is a read-only String, and the list is null when it was never
 * set.
 */
package com.velmelio.app.android.velmelio.android.ui.news.model;

import java.io.Serializable;
import java.util.List;

public class TrendArrsFirstBean implements Serializable {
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
        private String id;
        private String unit;

        public String getAttribute() {
            return attribute;
        }

        public String getId() {
            return id;
        }

        public String getUnit() {
            return unit;
        }
    }
}
