/*
 * Wraps a status, a message and a list of DataBean search hits, each with only an id, a name and a
 * title. Every hit field is a read-only String, and the list is null when it was never set.
 */
package com.velmelio.app.android.velmelio.android.ui.news.model;

import java.io.Serializable;
import java.util.List;

public class WikiSearchListBean implements Serializable {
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
        private String name;
        private String title;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }
    }
}
