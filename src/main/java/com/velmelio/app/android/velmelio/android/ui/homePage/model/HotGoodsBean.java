/*
 * Holds a response whose data is a list of records, each giving a goods id and a cover string. The
 * list itself may be null, and either string may be null on any element.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.model;

import java.io.Serializable;
import java.util.List;

public class HotGoodsBean implements Serializable {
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
        private String goodsCover;
        private String goodsId;

        public String getGoodsCover() {
            return goodsCover;
        }

        public String getGoodsId() {
            return goodsId;
        }
    }
}
