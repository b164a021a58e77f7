/*
 * Holds a status, a message and a list of entries, each with an id, a name, a cover, an integral
 * value and a type; getters return the stored values and the list reference unchanged.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.model;

import java.io.Serializable;
import java.util.List;

public class LuckDrawGoodsListBean implements Serializable {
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
        private String cover;
        private String id;
        /**
         * Kept as a String, unlike the int of the detail bean, so parse it before comparing or
         * summing.
         */
        private String integral;
        private String name;
        private int type;

        public String getCover() {
            return cover;
        }

        public String getId() {
            return id;
        }

        public String getIntegral() {
            return integral;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }
}
