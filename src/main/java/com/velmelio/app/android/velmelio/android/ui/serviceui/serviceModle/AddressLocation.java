/*
 * Holds a status, a message and one pair of coordinates. Longitude and latitude are kept as
 * Strings and must be parsed to numbers before they are put on a map.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle;

import java.io.Serializable;

public class AddressLocation implements Serializable {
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
        private String lng;
        private String lat;

        public String getLng() {
            return lng;
        }

        public String getLat() {
            return lat;
        }
    }
}
