/*
 * Holds a reply listing after-service requests: a status code and message, plus a list of rows.
 * Each row gives the shop, contact, cover, goods items, refund amount and numeric status and type
 * codes. Only goodsItemBean can be replaced through a setter; every other field is read-only and
 * filled from outside, such as by deserialization.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model;

import java.io.Serializable;
import java.util.List;

public class OrderUserCSListBean implements Serializable {
    private int status;
    private String message;
    /**
     * Null when the reply carried no list; an empty list means there are no rows.
     */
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
        private String businessId;
        private String businessName;
        private String contact;
        /**
         * Boxed, so a missing creation time reads as null; unboxing it into an int would throw.
         */
        private Integer createTime;
        private String goodsCover;
        /**
         * The only field with a setter, so a caller can attach or replace a row's goods items
         * after parsing.
         */
        private List<OrderCsGoodsItemBean> goodsItemBean;
        private String id;
        private String orderAfterServiceNumber;
        /**
         * Missing int fields, including runStatus and serverType, read as 0.
         */
        private int refundAmount;
        private int runStatus;
        private int serverType;

        public String getBusinessId() {
            return businessId;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getContact() {
            return contact;
        }

        public Integer getCreateTime() {
            return createTime;
        }

        public String getGoodsCover() {
            return goodsCover;
        }

        public List<OrderCsGoodsItemBean> getGoodsItemBean() {
            return goodsItemBean;
        }

        public void setGoodsItemBean(List<OrderCsGoodsItemBean> goodsItemBean) {
            this.goodsItemBean = goodsItemBean;
        }

        public String getId() {
            return id;
        }

        public String getOrderAfterServiceNumber() {
            return orderAfterServiceNumber;
        }

        public int getRefundAmount() {
            return refundAmount;
        }

        public int getRunStatus() {
            return runStatus;
        }

        public int getServerType() {
            return serverType;
        }
    }
}
