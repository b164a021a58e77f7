/*
 * Holds a server reply with a list of collected supply entries, each with an id, contact user,
 * content type, contents and files, all kept as text.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.model;

import java.io.Serializable;
import java.util.List;

public class MyCollectSupplyBean implements Serializable {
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
        private String contactUser;
        private String contentType;
        private String contents;
        /**
         * A single String rather than a list; this class does no splitting of it.
         */
        private String files;
        private String id;

        public String getContactUser() {
            return contactUser;
        }

        public String getContentType() {
            return contentType;
        }

        public String getContents() {
            return contents;
        }

        public String getFiles() {
            return files;
        }

        public String getId() {
            return id;
        }
    }
}
