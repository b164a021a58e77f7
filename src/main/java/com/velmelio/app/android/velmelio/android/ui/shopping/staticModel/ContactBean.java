/*
 * Response with a single DataBean that holds three string ids, id, businessId and userId, read
 * through getters only.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.staticModel;

import java.io.Serializable;

public class ContactBean implements Serializable {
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
         * These ids are strings, so they are compared with equals rather than ==.
         */
        private String businessId;
        private String id;
        private String userId;

        public String getBusinessId() {
            return businessId;
        }

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }
    }
}
