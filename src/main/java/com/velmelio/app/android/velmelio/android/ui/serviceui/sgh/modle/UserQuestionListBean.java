/*
 * Reply listing the user's questions: a status, a message and one DataBean for each question, read
 * back through getters only.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle;

import java.io.Serializable;
import java.util.List;

public class UserQuestionListBean implements Serializable {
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

    /**
     * One listed question with its doctor's name and face, its id, status, title and view count.
     */
    public static class DataBean implements Serializable {
        private int createTime;
        private String doctorFace;
        private String doctorName;
        private String id;
        private int status;
        private String title;
        private int views;

        public int getCreateTime() {
            return createTime;
        }

        public String getDoctorFace() {
            return doctorFace;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getViews() {
            return views;
        }

        /**
         * views is the only field with a setter, so it alone can be changed after the reply is
         * parsed.
         */
        public void setViews(int views) {
            this.views = views;
        }
    }
}
