/*
 * Response for a list of goods types: a status, a message and a list of DataBean types, each read
 * through getAvatar, getId and getName.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model;

import java.io.Serializable;
import java.util.List;

public class GoodsTypeBean implements Serializable {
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
        private String avatar;
        private String id;
        private String name;
        private String parentId;

        /**
         * Builds a type locally from an id, a name and a parent id; avatar is not set by this
         * constructor and stays null.
         */
        public DataBean(String id, String name, String parentId) {
            this.id = id;
            this.name = name;
            this.parentId = parentId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
