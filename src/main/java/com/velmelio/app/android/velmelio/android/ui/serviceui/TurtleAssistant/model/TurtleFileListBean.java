/*
 * Holds a status, a message and a list of timeline entries, each with a content type, contents
 * text, creation time, files string and day, month and first values. Only day, month and first
 * have setters, so those are the values that can be assigned after an entry is built.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model;

import java.io.Serializable;
import java.util.List;

public class TurtleFileListBean implements Serializable {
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
        private String contentType;
        private String contents;
        private int createTime;
        private int day;
        private String files;
        private int month;
        private boolean first;

        /**
         * Sets only createTime and contents; contentType and files stay null, day and month 0 and
         * first false until set.
         */
        public DataBean(int createTime, String contents) {
            this.createTime = createTime;
            this.contents = contents;
        }

        public String getContentType() {
            return contentType;
        }

        public String getContents() {
            return contents;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public String getFiles() {
            return files;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public boolean isFirst() {
            return first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }
    }
}
