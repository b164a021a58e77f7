/*
 * Holds a response whose data is a list of records, each with host, memo and type strings. The
 * class exposes only getters, so nothing here changes the values once they are filled.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.model;

import java.io.Serializable;
import java.util.List;

public class EverySearch implements Serializable {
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

    /**
     * Has the same fields as GetIndexFocusImgsBean.DataBean minus path, but the two are separate
     * types and cannot be used in place of each other.
     */
    public static class DataBean implements Serializable {
        private String host;
        private String memo;
        private String type;

        public String getHost() {
            return host;
        }

        public String getMemo() {
            return memo;
        }

        public String getType() {
            return type;
        }
    }
}
