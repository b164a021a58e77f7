/*
 * Holds a server reply with a list of entries, each with an id, a path, a variety id and name, and
 * a selection flag. TypeBean.DataBean reuses this entry type for its nested lists.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.model;

import java.io.Serializable;
import java.util.List;

public class VarietyListBean implements Serializable {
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
        private String path;
        private String varietyId;
        private String varietyName;
        /**
         * Starts false and changes only through setSelect. This lets a screen mark entries without
         * altering the values read from the reply.
         */
        private boolean select;

        public String getId() {
            return id;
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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
