/*
 * Holds a status, a message and a list of rewards. Each has a creation time, a memo, an objectId,
 * an int price and the giver's face and name. There are only getters, so the entries are read-only
 * once filled.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle;

import java.io.Serializable;
import java.util.List;

public class DoctorRewards implements Serializable {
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
        private int createTime;
        private String memo;
        private String objectId;
        private int price;
        private String userFace;
        private String userName;

        public int getCreateTime() {
            return createTime;
        }

        public String getMemo() {
            return memo;
        }

        public String getObjectId() {
            return objectId;
        }

        public int getPrice() {
            return price;
        }

        public String getUserFace() {
            return userFace;
        }

        public String getUserName() {
            return userName;
        }
    }
}
