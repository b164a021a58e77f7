/*
 * Holds a status, a message and a list of inquiry summaries, each with an id, a title, an int
 * status and a view count. The list may be null or empty.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle;

import java.io.Serializable;
import java.util.List;

public class InquiryListBean implements Serializable {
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
        private String title;
        private int status;
        private int views;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getStatus() {
            return status;
        }

        public int getViews() {
            return views;
        }
    }
}
