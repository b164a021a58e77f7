/*
 * Shipping response: data holds shipCode, shipName and a list of DataBean entries, each with an
 * acceptStation string and an acceptTime string.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.staticModel;

import java.io.Serializable;
import java.util.List;

public class ShipMsg implements Serializable {
    private int status;
    private String message;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {
        /**
         * The list keeps the entries in the order they were given; nothing here sorts them.
         */
        private List<DataBeanX.DataBean> data;
        private String shipCode;
        private String shipName;

        public List<DataBeanX.DataBean> getData() {
            return data;
        }

        public String getShipCode() {
            return shipCode;
        }

        public String getShipName() {
            return shipName;
        }

        public static class DataBean implements Serializable {
            private String acceptStation;
            /**
             * acceptTime is a string, so ordering the entries by time first needs parsing.
             */
            private String acceptTime;

            public String getAcceptStation() {
                return acceptStation;
            }

            public String getAcceptTime() {
                return acceptTime;
            }
        }
    }
}
