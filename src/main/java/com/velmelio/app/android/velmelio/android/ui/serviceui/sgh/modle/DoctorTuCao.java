/*
 * Holds a status, a message and a list of comments. Each has its content, a title, a creation
 * time, the inquiryId it belongs to, and the writer's face and name. There are only getters.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle;

import java.io.Serializable;
import java.util.List;

public class DoctorTuCao implements Serializable {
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
        private String content;
        private int createTime;
        private String inquiryId;
        private String title;
        private String userFace;
        private String userName;

        public String getContent() {
            return content;
        }

        public int getCreateTime() {
            return createTime;
        }

        public String getInquiryId() {
            return inquiryId;
        }

        public String getTitle() {
            return title;
        }

        public String getUserFace() {
            return userFace;
        }

        public String getUserName() {
            return userName;
        }
    }
}
