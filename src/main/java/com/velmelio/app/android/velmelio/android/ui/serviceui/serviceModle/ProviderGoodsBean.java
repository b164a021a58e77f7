/*
 * Holds a status, a message and a list of goods, each with a picture file, an id, a name and a
 * price. The price is a String.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle;

import java.io.Serializable;
import java.util.List;

public class ProviderGoodsBean implements Serializable {
    private int status;
    private String message;
    /**
     * The list may be null or empty, so check it before indexing.
     */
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
        private String file;
        private String id;
        private String name;
        private String price;

        public String getFile() {
            return file;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
