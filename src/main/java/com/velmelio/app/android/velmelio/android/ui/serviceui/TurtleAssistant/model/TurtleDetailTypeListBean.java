/*
 * Holds a status, a message, a list of entries each with an action type and a creation time, and
 * an extra status_type.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model;

import java.io.Serializable;
import java.util.List;

public class TurtleDetailTypeListBean implements Serializable {
    private int status;
    private String message;
    private List<DataBean> data;
    /**
     * A boxed Integer, so it is null when not set, unlike status, which defaults to 0; check for
     * null before unboxing.
     */
    private Integer status_type;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public Integer getStatus_type() {
        return status_type;
    }

    public static class DataBean implements Serializable {
        private String actionType;
        private int createTime;

        public String getActionType() {
            return actionType;
        }

        public int getCreateTime() {
            return createTime;
        }
    }
}
