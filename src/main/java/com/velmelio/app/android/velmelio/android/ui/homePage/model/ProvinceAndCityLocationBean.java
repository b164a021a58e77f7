/*
 * Holds a response whose data wraps a single nested city record that holds only a string id.
 * Reading the id takes getData().getCity().getId(), and data or city may each be null along the
 * way.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.model;

import java.io.Serializable;

public class ProvinceAndCityLocationBean implements Serializable {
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
        /**
         * Inside this class, the name CityBean resolves to the nested DataBean.CityBean below, not
         * to the top-level CityBean list response in this package, because the member class
         * shadows it.
         */
        private CityBean city;

        public CityBean getCity() {
            return city;
        }

        public static class CityBean implements Serializable {
            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
