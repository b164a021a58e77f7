/*
 * Detail response for one course. DataBean holds the cover, dir, intro, name, int price,
 * publishTime, teacher fields, views, and the buy and fav ints. fav is the only field with a
 * setter, so a screen can change it locally without reloading the course.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model;

import java.io.Serializable;

public class VideoBean implements Serializable {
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
        private int buy;
        private String cover;
        private String dir;
        private int fav;
        private String intro;
        private String name;
        /**
         * An int here, while reward prices in VideoGaveBean are strings.
         */
        private int price;
        private int publishTime;
        private String teacher;
        private String teacherFace;
        private String teacherName;
        /**
         * Boxed Integer, so it is null when absent, unlike the int fields, which default to 0.
         * Unboxing a null into an int throws NullPointerException.
         */
        private Integer type;
        private int views;

        public int getBuy() {
            return buy;
        }

        public String getCover() {
            return cover;
        }

        public String getDir() {
            return dir;
        }

        public int getFav() {
            return fav;
        }

        /**
         * The only mutator in this class; it changes the held object in place.
         */
        public void setFav(int fav) {
            this.fav = fav;
        }

        public String getIntro() {
            return intro;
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

        public String getTeacherFace() {
            return teacherFace;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public Integer getType() {
            return type;
        }

        public int getViews() {
            return views;
        }
    }
}
