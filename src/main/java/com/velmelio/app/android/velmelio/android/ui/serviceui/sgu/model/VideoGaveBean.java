/*
 * Reward list response. Each DataBean holds one reward: the giver's name and face, the price
 * string, and an int createTime. VideoGaveAdapter turns each into a row, formatting the time with
 * CreateTimeUtil mode 2.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model;

import java.io.Serializable;
import java.util.List;

public class VideoGaveBean implements Serializable {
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
        private String userName;
        private String userFace;
        /**
         * A string rather than a number, so it reaches the screen verbatim without any formatting.
         */
        private String price;
        private int createTime;

        public String getUserName() {
            return userName;
        }

        public String getUserFace() {
            return userFace;
        }

        /** The reward in yuan, as the payer entered it. */
        public String getPrice() {
            return price;
        }

        public int getCreateTime() {
            return createTime;
        }
    }
}
