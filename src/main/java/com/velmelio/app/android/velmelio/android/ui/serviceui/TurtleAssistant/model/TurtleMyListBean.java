/*
 * Holds a status, a message and a list of TurtleItemBean entries; data is null, not empty, when it
 * was never set.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model;

import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleItemBean;
import java.io.Serializable;
import java.util.List;

public class TurtleMyListBean implements Serializable {
    private int status;
    private String message;
    private List<TurtleItemBean> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<TurtleItemBean> getData() {
        return data;
    }
}
