/*
 * Holds one response carrying a two-level list: each titled group holds its own list of
 * CircleViewsBean entries with avatar, id and title. The only mutable field is each entry's
 * boolean selected, which defaults to false and can be toggled in place through its setter.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.modle;

import java.io.Serializable;
import java.util.List;

public class GMTzCircleTypeBean implements Serializable {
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
        /**
         * Null until assigned, so check it before iterating a group's entries.
         */
        private List<DataBean.CircleViewsBean> circleViews;
        private String title;

        public List<DataBean.CircleViewsBean> getCircleViews() {
            return circleViews;
        }

        public String getTitle() {
            return title;
        }

        public static class CircleViewsBean implements Serializable {
            private String avatar;
            private String id;
            /**
             * A primitive boolean, false by default, so entries start unselected unless set
             * otherwise.
             */
            private boolean selected;
            private String title;

            public String getAvatar() {
                return avatar;
            }

            public String getId() {
                return id;
            }

            public boolean getSelected() {
                return selected;
            }

            /**
             * Changes only this entry. Nothing here clears the other entries, so several can be
             * selected at once.
             */
            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
