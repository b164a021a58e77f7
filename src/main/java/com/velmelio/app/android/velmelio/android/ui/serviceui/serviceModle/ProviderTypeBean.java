/*
 * Holds a status, a message and a list of provider types, each an id and a value text plus a
 * select flag. The flag has a setter so a screen can mark which type is chosen. Entries can also
 * be built in code through the constructor, not only read from a reply.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle;

import java.io.Serializable;
import java.util.List;

public class ProviderTypeBean implements Serializable {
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
        private boolean select;
        private String value;

        /**
         * The parameter order is id, value, select, which differs from the field order.
         */
        public DataBean(String id, String value, boolean select) {
            this.id = id;
            this.value = value;
            this.select = select;
        }

        public String getId() {
            return id;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getValue() {
            return value;
        }
    }
}
