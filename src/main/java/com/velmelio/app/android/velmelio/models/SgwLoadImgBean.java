/*
 * Holds a server reply of status, message and a list of entries, each with path, host, type and
 * memo strings. The list is null when the reply carries no data, so callers must check it before
 * iterating.
 */
package com.velmelio.app.android.velmelio.models;

import java.io.Serializable;
import java.util.List;

public class SgwLoadImgBean implements Serializable {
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
        private String host;
        private String type;
        private String memo;

        public String getPath() {
            return path;
        }

        public String getHost() {
            return host;
        }

        public String getType() {
            return type;
        }

        public String getMemo() {
            return memo;
        }
    }
}
