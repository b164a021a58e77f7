package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle;

import java.io.Serializable;

public class InquiryItemBean implements Serializable {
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
        private int fav;
        private String id;
        private String title;
        private int type;

        public int getFav() {
            return fav;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
