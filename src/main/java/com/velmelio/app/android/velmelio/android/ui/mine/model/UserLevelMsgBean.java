/*
 * Holds one server reply with an int status, a message and a record of score and title, both kept
 * as strings, so any number in score must be parsed by whoever reads it.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.model;

import java.io.Serializable;

public class UserLevelMsgBean implements Serializable {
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
        private String score;
        private String title;

        public String getScore() {
            return score;
        }

        public String getTitle() {
            return title;
        }
    }
}
