/*
 * Holds one server reply with an int status, a message and a single record of name, mobile,
 * identityFace, identityHold and an int isPass.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.model;

import java.io.Serializable;

public class RealNameMsgBean implements Serializable {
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

    /**
     * There are no setters or constructors here, so each field stays at its Java default, null or
     * 0, unless it is written directly.
     */
    public static class DataBean implements Serializable {
        private String identityFace;
        private String identityHold;
        private int isPass;
        private String mobile;
        private String name;

        public String getIdentityFace() {
            return identityFace;
        }

        public String getIdentityHold() {
            return identityHold;
        }

        public int getIsPass() {
            return isPass;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }
    }
}
