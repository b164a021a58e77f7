/*
 * Wraps a status, a message and one DataBean for a single variety: its own id, the variety's id
 * and name, a memo, a path, and the time of its newest price. All fields are read-only Strings.
 * That includes newPriceTime, so the time is kept as text rather than as a number.
 */
package com.velmelio.app.android.velmelio.android.ui.news.model;

import java.io.Serializable;

public class TrendVarietyDetailBean implements Serializable {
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
        private String id;
        private String memo;
        private String newPriceTime;
        private String path;
        private String varietyId;
        private String varietyName;

        public String getId() {
            return id;
        }

        public String getMemo() {
            return memo;
        }

        public String getNewPriceTime() {
            return newPriceTime;
        }

        public String getPath() {
            return path;
        }

        public String getVarietyId() {
            return varietyId;
        }

        public String getVarietyName() {
            return varietyName;
        }
    }
}
