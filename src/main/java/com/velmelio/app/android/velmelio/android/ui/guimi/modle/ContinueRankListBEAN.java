/*
 * A reply that wraps a status, a message and a list of ranking entries. Each entry has an id,
 * name, avatar, user id and a count kept as a string.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.modle;

import java.io.Serializable;
import java.util.List;

public class ContinueRankListBEAN implements Serializable {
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
        private String continueCount;
        private String id;
        private String name;
        private String userId;

        /**
         * Arguments go id, name, avatar, userId, continueCount, which is not the field order. All
         * of them are strings, so a swapped pair still compiles.
         */
        public DataBean(String id, String name, String avatar, String userId, String continueCount) {
            this.id = id;
            this.name = name;
            this.avatar = avatar;
            this.userId = userId;
            this.continueCount = continueCount;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContinueCount() {
            return continueCount;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
