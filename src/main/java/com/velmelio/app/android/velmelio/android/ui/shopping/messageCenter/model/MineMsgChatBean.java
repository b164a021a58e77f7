package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model;

import java.io.Serializable;
import java.util.List;

public class MineMsgChatBean implements Serializable {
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
        private int sendTime;

        public int getSendTime() {
            return sendTime;
        }
    }
}
