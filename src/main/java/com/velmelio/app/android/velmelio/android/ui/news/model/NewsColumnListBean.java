/*
 * Holds one page of news items with a status and a message; NewHpFragment treats status 1 as
 * success, appends the items and takes the last one's createTime as its next cursor.
 */
package com.velmelio.app.android.velmelio.android.ui.news.model;

import java.io.Serializable;
import java.util.List;

public class NewsColumnListBean implements Serializable {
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
        private String columnName;
        /**
         * An Integer, so it can be null; NewHpFragment stores it as endTime, where null asks for
         * the first page again.
         */
        private Integer createTime;
        /**
         * hot and top are Integers and may be null, while the other numbers are plain ints that
         * read 0 when unset.
         */
        private Integer hot;
        private String id;
        private String img;
        private int listViewType;
        private String objectId;
        private int readNum;
        private String title;
        private Integer top;
        private int type;

        public String getColumnName() {
            return columnName;
        }

        public Integer getCreateTime() {
            return createTime;
        }

        public Integer getHot() {
            return hot;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public int getListViewType() {
            return listViewType;
        }

        public String getObjectId() {
            return objectId;
        }

        public int getReadNum() {
            return readNum;
        }

        /**
         * The only setter, so readNum is the one field that can be changed after the item is
         * filled.
         */
        public void setReadNum(int readNum) {
            this.readNum = readNum;
        }

        public String getTitle() {
            return title;
        }

        public Integer getTop() {
            return top;
        }

        public int getType() {
            return type;
        }
    }
}
