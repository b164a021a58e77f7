/*
 * A list of after-service cases in a status and message envelope. Each case carries ids, its case
 * number, an int creation time, a refund amount, a run status, a server type, and its goods lines
 * as OrderCsGoodsItemBean entries.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model;

import java.io.Serializable;
import java.util.List;

public class OrderCSListBean implements Serializable {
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
        private String businessId;
        private int createTime;
        private List<OrderCsGoodsItemBean> goodsItemBean;
        private String id;
        private String orderAfterServiceNumber;
        private int refundAmount;
        /**
         * runStatus and serverType are int codes; both read 0 when never filled.
         */
        private int runStatus;
        private int serverType;
        private String userId;

        public String getBusinessId() {
            return businessId;
        }

        public int getCreateTime() {
            return createTime;
        }

        public List<OrderCsGoodsItemBean> getGoodsItemBean() {
            return goodsItemBean;
        }

        /**
         * The only setter in the class, so the goods lines are the one case value a caller can
         * replace after loading.
         */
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

        public String getUserId() {
            return userId;
        }
    }
}
