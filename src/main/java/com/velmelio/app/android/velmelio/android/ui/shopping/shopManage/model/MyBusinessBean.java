/*
 * Response holding one business record: a status, a message and a DataBean with extension,
 * faceImg, logo and name. The fields have only getters, and nothing in the class sets them.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model;

import java.io.Serializable;

public class MyBusinessBean implements Serializable {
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
        /**
         * extension is an Integer rather than an int, so it can be null, and unboxing a null into
         * an int throws NullPointerException.
         */
        private Integer extension;
        private String faceImg;
        private String logo;
        private String name;

        public Integer getExtension() {
            return extension;
        }

        public String getFaceImg() {
            return faceImg;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }
    }
}
