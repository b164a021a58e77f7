/*
 * Holds a status, a message and one detail object with an id, a name, a cover, detail and rule
 * texts, a count, an integral amount, a type and an express fee. Values arrive through
 * serialization or reflection and the getters return them unchanged.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.model;

import java.io.Serializable;

public class LuckDrawGoodsDetailBean implements Serializable {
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

    public static class DataBean implements Serializable {
        private int count;
        private String cover;
        private String detail;
        /**
         * Boxed Integer, so an absent fee stays null; unboxing it without a check throws
         * NullPointerException.
         */
        private Integer expressFee;
        private String id;
        /**
         * An int here, whereas the list bean carries the same name as a String.
         */
        private int integral;
        private String name;
        private String rule;
        private int type;

        public int getCount() {
            return count;
        }

        public String getCover() {
            return cover;
        }

        public String getDetail() {
            return detail;
        }

        public Integer getExpressFee() {
            return expressFee;
        }

        public String getId() {
            return id;
        }

        public int getIntegral() {
            return integral;
        }

        public String getName() {
            return name;
        }

        public String getRule() {
            return rule;
        }

        public int getType() {
            return type;
        }
    }
}
