/*
 * Wraps a status, a message and a list of DataBean entries, each holding a user's name and avatar,
 * a creation time and an offer price.
 */
package com.velmelio.app.android.velmelio.android.ui.news.model;

import java.io.Serializable;
import java.util.List;

public class TrendArrsSecondBean implements Serializable {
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
        private String avatar;
        private int createTime;
        /**
         * Stored as a String, not a number, so it is shown as received and any arithmetic on it
         * needs parsing first; the createTime beside it is an int.
         */
        private String offerPrice;
        private String userName;

        public String getAvatar() {
            return avatar;
        }

        public int getCreateTime() {
            return createTime;
        }

        public String getOfferPrice() {
            return offerPrice;
        }

        public String getUserName() {
            return userName;
        }
    }
}
