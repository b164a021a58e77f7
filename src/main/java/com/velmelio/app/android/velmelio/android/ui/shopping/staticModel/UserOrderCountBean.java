/*
 * Holds a server reply with a status, a message and a data object of five nullable integers, which
 * Gson fills from the JSON keys "1" to "5".
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.staticModel;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class UserOrderCountBean implements Serializable {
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
        @SerializedName("1")
        private Integer _$1;
        @SerializedName("2")
        private Integer _$2;
        @SerializedName("3")
        private Integer _$3;
        @SerializedName("4")
        private Integer _$4;
        @SerializedName("5")
        private Integer _$5;

        public Integer get_$1() {
            return _$1;
        }

        public Integer get_$2() {
            return _$2;
        }

        public Integer get_$3() {
            return _$3;
        }

        public Integer get_$4() {
            return _$4;
        }

        public Integer get_$5() {
            return _$5;
        }
    }
}
