/*
 * The reply to a send, in a status and message envelope whose data is one object rather than a
 * list, holding the sender's user id and face image; data is null until filled, so check it before
 * calling getUserId.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model;

import java.io.Serializable;

public class SendResultBean implements Serializable {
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
        private String userId;
        private String userFace;

        public String getUserId() {
            return userId;
        }

        public void setUserFace(String userFace) {
            this.userFace = userFace;
        }
    }
}
