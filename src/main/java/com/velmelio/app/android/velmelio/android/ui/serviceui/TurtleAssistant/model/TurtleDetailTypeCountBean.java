/*
 * Holds a status, a message and one data object with the circle's id and name, a files string, a
 * name, a variety id and five type values. All of these are strings with only getters.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model;

import java.io.Serializable;

public class TurtleDetailTypeCountBean implements Serializable {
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
        private String circleId;
        private String circleName;
        /**
         * One string, not a list; any splitting into several files is left to the reader.
         */
        private String files;
        private String name;
        /**
         * The five type values are strings, so a count read from them must be parsed, and parsing
         * fails on null or on non-numeric text.
         */
        private String typeBask;
        private String typeChangeWater;
        private String typeClean;
        private String typeFeed;
        private String typeMedicine;
        private String varietyId;

        public String getCircleId() {
            return circleId;
        }

        public String getCircleName() {
            return circleName;
        }

        public String getFiles() {
            return files;
        }

        public String getName() {
            return name;
        }

        public String getTypeBask() {
            return typeBask;
        }

        public String getTypeChangeWater() {
            return typeChangeWater;
        }

        public String getTypeClean() {
            return typeClean;
        }

        public String getTypeFeed() {
            return typeFeed;
        }

        public String getTypeMedicine() {
            return typeMedicine;
        }

        public String getVarietyId() {
            return varietyId;
        }
    }
}
