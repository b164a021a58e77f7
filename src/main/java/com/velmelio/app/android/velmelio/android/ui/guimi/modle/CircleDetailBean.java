/*
 * A reply that wraps a status, a message and a single detail record: about text, avatar, title,
 * follow state and counts kept as strings. No field has a setter, so the record is read-only once
 * it is filled.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.modle;

import java.io.Serializable;

public class CircleDetailBean implements Serializable {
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
        private String about;
        private String avatar;
        private int concernStatus;
        private String postNum;
        private String title;
        private String userConcernNum;

        public String getAbout() {
            return about;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getConcernStatus() {
            return concernStatus;
        }

        public String getPostNum() {
            return postNum;
        }

        public String getTitle() {
            return title;
        }

        public String getUserConcernNum() {
            return userConcernNum;
        }
    }
}
