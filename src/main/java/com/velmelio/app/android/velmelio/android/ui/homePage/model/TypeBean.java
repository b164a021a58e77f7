/*
 * Holds a server reply whose list entries each carry an id, a name, a nameFirst value and a list
 * of VarietyListBean.DataBean entries. Entries can also be built by hand through the DataBean
 * constructor.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.model;

import java.io.Serializable;
import java.util.List;

public class TypeBean implements Serializable {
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
         * This reuses VarietyListBean's entry type. Serializing this entry also serializes these
         * nested entries, which works because that type is Serializable too.
         */
        private List<VarietyListBean.DataBean> beanList;
        private String id;
        private String name;
        private String nameFirst;
        private String path;

        /**
         * Stores the given list by reference without copying it, so later edits to that list show
         * through getBeanList.
         */
        public DataBean(String id, String name, String nameFirst, String path, List<VarietyListBean.DataBean> beanList) {
            this.id = id;
            this.name = name;
            this.nameFirst = nameFirst;
            this.path = path;
            this.beanList = beanList;
        }

        public List<VarietyListBean.DataBean> getBeanList() {
            return beanList;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNameFirst() {
            return nameFirst;
        }
    }
}
