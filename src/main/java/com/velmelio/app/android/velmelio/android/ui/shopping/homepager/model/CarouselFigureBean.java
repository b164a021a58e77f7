package com.velmelio.app.android.velmelio.android.ui.shopping.homepager.model;

import java.io.Serializable;
import java.util.List;

public class CarouselFigureBean implements Serializable {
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
        private String host;
        private String memo;
        private String path;
        private String type;

        public String getHost() {
            return host;
        }

        public String getMemo() {
            return memo;
        }

        public String getPath() {
            return path;
        }

        public String getType() {
            return type;
        }
    }
}
