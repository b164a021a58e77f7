/*
 * Course list response read by SGUActivity's recent list. Each DataBean is one course summary:
 * cover, id, name, int price, publishTime, teacher and views.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model;

import java.io.Serializable;
import java.util.List;

public class VideoListViewBean implements Serializable {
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
        private String cover;
        private String id;
        private String name;
        /**
         * Int price, matching the int price in VideoBean's detail data.
         */
        private int price;
        private int publishTime;
        private String teacher;
        private int views;
        private String teacherName;

        public String getCover() {
            return cover;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public int getPublishTime() {
            return publishTime;
        }

        public String getTeacher() {
            return teacher;
        }

        public int getViews() {
            return views;
        }

        /**
         * Lets a holder of the list change the view count in place, without reloading.
         */
        public void setViews(int views) {
            this.views = views;
        }

        /**
         * teacherName is set through this method; this class declares no getter for it.
         */
        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }
    }
}
