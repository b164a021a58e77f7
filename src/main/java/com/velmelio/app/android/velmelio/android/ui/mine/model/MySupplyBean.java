/*
 * Holds a server reply with a list of the user's supply entries. Each entry has city, content
 * type, contents, files, id, location and top/extension markers, an optional price and purchase
 * marker, a view count and a selection flag. Only viewNum and select can change after load.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.model;

import java.io.Serializable;
import java.util.List;

public class MySupplyBean implements Serializable {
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
        private String cityName;
        private String contentType;
        private String contents;
        private String files;
        private String id;
        /**
         * isBuy and price are boxed Integers and are null when never filled. Unboxing either into
         * an int then throws NullPointerException, so check for null first.
         */
        private Integer isBuy;
        private int isLocation;
        private String isTopOrExtension;
        private Integer price;
        private int viewNum;
        /**
         * Starts false and changes only through setSelect.
         */
        private boolean select;

        public String getCityName() {
            return cityName;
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

        public Integer getIsBuy() {
            return isBuy;
        }

        public int getIsLocation() {
            return isLocation;
        }

        public String getIsTopOrExtension() {
            return isTopOrExtension;
        }

        public Integer getPrice() {
            return price;
        }

        public int getViewNum() {
            return viewNum;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
