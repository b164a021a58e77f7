/*
 * Holds one response carrying a list of user records, each with a user id, a name, an avatar and a
 * score, all Strings. Unlike most records here, a DataBean can also be built directly in code
 * through its constructor.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.modle;

import java.io.Serializable;
import java.util.List;

public class GMLivenessUserBean implements Serializable {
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

    public static class DataBean implements Serializable {
        private String avatar;
        private String score;
        private String userId;
        private String userName;

        /**
         * The parameter order (userId, userName, avatar, score) differs from the field order. All
         * four are Strings, so swapped arguments still compile without any warning.
         */
        public DataBean(String userId, String userName, String avatar, String score) {
            this.userId = userId;
            this.userName = userName;
            this.avatar = avatar;
            this.score = score;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getScore() {
            return score;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
