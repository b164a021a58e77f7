/*
 * Holds a server reply with a list of account log entries, each with a creation time, explanation,
 * memo, price and a showPrice flag.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.model;

import java.io.Serializable;
import java.util.List;

public class AccountLogBean implements Serializable {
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
        /**
         * An int, so it cannot exceed Integer.MAX_VALUE (2147483647). It reads 0 when the reply
         * leaves it out.
         */
        private int createTime;
        private String explains;
        private String memo;
        private int price;
        private boolean showPrice;

        public int getCreateTime() {
            return createTime;
        }

        public String getExplains() {
            return explains;
        }

        public String getMemo() {
            return memo;
        }

        public int getPrice() {
            return price;
        }

        public boolean isShowPrice() {
            return showPrice;
        }
    }
}
