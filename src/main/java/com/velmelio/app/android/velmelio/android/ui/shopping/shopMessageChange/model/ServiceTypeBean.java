/*
 * Response listing service guarantees. Each has an id, a name and a value, plus a select flag that
 * SelServiceAdapter toggles on tap.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model;

import java.io.Serializable;
import java.util.List;

public class ServiceTypeBean implements Serializable {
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
        private String id;
        private String name;
        private String value;
        /**
         * select is the only mutable field; it starts false and changes only through setSelect.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
