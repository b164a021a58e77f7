/*
 * Wraps a status code, a message and one DataBean that describes a single news article: its
 * column, text, title, image, label, read count, URL, and share and reprint notes. The comment
 * count, dig count, dig status and favorite status have setters, so a screen can update the held
 * object in place; every other field is read-only. The outer object and its DataBean both
 * implement Serializable, so the whole tree can go through Java serialization.
 */
package com.velmelio.app.android.velmelio.android.ui.news.model;

import java.io.Serializable;

public class NewsViewBean implements Serializable {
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

    /**
     * Static nested class, so it needs no outer NewsViewBean instance; its int fields default to 0
     * when never set, and its String fields default to null.
     */
    public static class DataBean implements Serializable {
        private String columnName;
        private int commentNum;
        private String content;
        private int createTime;
        private int digNum;
        private int digStatus;
        private int favoriteStatus;
        private String img;
        private String label;
        private int readNum;
        private String reprintMemo;
        private String shareMemo;
        private String title;
        private String url;

        public String getColumnName() {
            return columnName;
        }

        public int getCommentNum() {
            return commentNum;
        }

        /**
         * Changes only this object's stored count; nothing in this class sends the change
         * anywhere.
         */
        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public String getContent() {
            return content;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getDigNum() {
            return digNum;
        }

        public void setDigNum(int digNum) {
            this.digNum = digNum;
        }

        public int getDigStatus() {
            return digStatus;
        }

        public void setDigStatus(int digStatus) {
            this.digStatus = digStatus;
        }

        public int getFavoriteStatus() {
            return favoriteStatus;
        }

        public void setFavoriteStatus(int favoriteStatus) {
            this.favoriteStatus = favoriteStatus;
        }

        public String getImg() {
            return img;
        }

        public String getLabel() {
            return label;
        }

        public int getReadNum() {
            return readNum;
        }

        public String getReprintMemo() {
            return reprintMemo;
        }

        public String getShareMemo() {
            return shareMemo;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
