/*
 * Wraps a status, a message and one DataBean for a single wiki entry, holding its id, name, title,
 * a cover value and an imgs value. imgs is held as one String rather than as a list, and every
 * field is read-only.
 */
package com.velmelio.app.android.velmelio.android.ui.news.model;

import java.io.Serializable;

public class WikiItemBean implements Serializable {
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
        private String cover;
        private String id;
        private String imgs;
        private String name;
        private String title;

        public String getCover() {
            return cover;
        }

        public String getId() {
            return id;
        }

        public String getImgs() {
            return imgs;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }
    }
}
