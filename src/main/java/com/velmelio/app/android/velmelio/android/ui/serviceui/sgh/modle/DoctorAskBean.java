/*
 * Holds a status, a message and a list of asks. Each has an id, a title, an asker face, a creation
 * time, a status, a comment count, a price and int flags for buy and isAsk. inquiryPrice is an
 * Integer that may be null, unlike the int price beside it.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle;

import java.io.Serializable;
import java.util.List;

public class DoctorAskBean implements Serializable {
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
        private int buy;
        private int comment;
        private int createTime;
        private String id;
        /**
         * Unboxing a null into an int throws NullPointerException, so test it before arithmetic.
         */
        private Integer inquiryPrice;
        private int isAsk;
        private int price;
        private int status;
        private String title;
        private String userFace;

        public int getBuy() {
            return buy;
        }

        public int getComment() {
            return comment;
        }

        public int getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public Integer getInquiryPrice() {
            return inquiryPrice;
        }

        public int getIsAsk() {
            return isAsk;
        }

        public int getPrice() {
            return price;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getUserFace() {
            return userFace;
        }
    }
}
