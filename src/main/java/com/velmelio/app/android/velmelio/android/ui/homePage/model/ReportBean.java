/*
 * Holds a response whose data is a list of entries, each with an id and content text plus a
 * selected flag the entry carries with it.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.model;

import java.io.Serializable;
import java.util.List;

public class ReportBean implements Serializable {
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
        private String id;
        private String content;
        /**
         * Defaults to false when not filled, and setSelected changes it for one entry at a time.
         * Nothing in this class keeps a single entry selected, so any single- or multi-choice rule
         * belongs to callers.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
