/*
 * Holds one response carrying a list of name-and-uri pairs. A pair can also be built directly
 * through its constructor.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.modle;

import java.io.Serializable;
import java.util.List;

public class GMTieZiResourcePermissionBean implements Serializable {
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
        private String name;
        private String uri;

        /**
         * The parameters come in the order (uri, name), the reverse of the field order. Both are
         * Strings, so swapped arguments compile silently.
         */
        public DataBean(String uri, String name) {
            this.uri = uri;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String getUri() {
            return uri;
        }
    }
}
