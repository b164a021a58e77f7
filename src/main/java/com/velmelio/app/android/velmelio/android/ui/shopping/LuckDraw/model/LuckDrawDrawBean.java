/*
 * Holds a status, a message and one result object with an id, an integral value, a ship flag, and
 * an object name and cover.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.model;

import java.io.Serializable;

public class LuckDrawDrawBean implements Serializable {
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
        private String id;
        /**
         * A String here, while the detail and consume-list beans keep integral as an int; parse it
         * before doing arithmetic.
         */
        private String integral;
        /**
         * Boxed, so an absent flag stays null.
         */
        private Integer is_ship;
        private String objectCover;
        private String objectName;

        public String getId() {
            return id;
        }

        public String getIntegral() {
            return integral;
        }

        public Integer getIs_ship() {
            return is_ship;
        }

        public String getObjectCover() {
            return objectCover;
        }

        public String getObjectName() {
            return objectName;
        }
    }
}
