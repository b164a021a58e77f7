/*
 * Holds a list of goods types, each with a typeId, a typeName and a path, inside a status/message
 * envelope. data stays null, not empty, when never set, so callers should check it before
 * iterating.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.homepager.model;

import java.io.Serializable;
import java.util.List;

public class HomePageGoodsTypeBean implements Serializable {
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
        private String path;
        private String typeId;
        private String typeName;

        public String getPath() {
            return path;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
