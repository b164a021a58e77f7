/*
 * Response to a course payment request through Alipay. It carries status and message, and data
 * with a payUrl string. Only getters are exposed, so callers read these values and cannot change
 * them.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model;

import java.io.Serializable;

public class AlipayCoursePayBean implements Serializable {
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
        private String payUrl;

        public String getPayUrl() {
            return payUrl;
        }
    }
}
