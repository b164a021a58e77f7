/*
 * A reply that wraps a status, a message and a list of member records. GMCircleDetailUserAdapter
 * reads avatar and userId from each record to draw an avatar and open that user's page.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.modle;

import java.io.Serializable;
import java.util.List;

public class CircleUserBean implements Serializable {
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
        private int concernStatus;
        private String name;
        private String userId;

        public String getAvatar() {
            return avatar;
        }

        public int getConcernStatus() {
            return concernStatus;
        }

        /**
         * The follow state is the only field that can be changed after loading.
         */
        public void setConcernStatus(int concernStatus) {
            this.concernStatus = concernStatus;
        }

        public String getName() {
            return name;
        }

        public String getUserId() {
            return userId;
        }
    }
}
