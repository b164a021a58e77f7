/*
 * Holds one response whose data is a list of records, each made of three Strings: an avatar, an id
 * and a title. There are getters only.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.modle;

import java.io.Serializable;
import java.util.List;

public class GMHPCircleHotsBean implements Serializable {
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

    /**
     * Nested records must implement Serializable too, or serializing the outer object would throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String avatar;
        private String id;
        private String title;

        public String getAvatar() {
            return avatar;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
