/*
 * Holds one response whose data is a single record with two ints, continueCount and isSign. Both
 * default to 0 when not assigned.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.modle;

import java.io.Serializable;

public class SignCountDayBean implements Serializable {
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
        private int continueCount;
        /**
         * An int flag rather than a boolean, read through getIsSign().
         */
        private int isSign;

        public int getContinueCount() {
            return continueCount;
        }

        public int getIsSign() {
            return isSign;
        }
    }
}
