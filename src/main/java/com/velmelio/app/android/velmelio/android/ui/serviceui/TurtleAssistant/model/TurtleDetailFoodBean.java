/*
 * Holds a status, a message and a list of foods, each with a goods name, a cover address and an
 * amount; TADetailsFoodAdapter shows these three values of an entry in one row.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model;

import java.io.Serializable;
import java.util.List;

public class TurtleDetailFoodBean implements Serializable {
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
        private String goodsName;
        private String cover;
        /**
         * Kept as text, not a number, and shown as it is.
         */
        private String amount;

        public String getGoodsName() {
            return goodsName;
        }

        public String getCover() {
            return cover;
        }

        /** How much and how often, e.g. "每天2次". */
        public String getAmount() {
            return amount;
        }
    }
}
