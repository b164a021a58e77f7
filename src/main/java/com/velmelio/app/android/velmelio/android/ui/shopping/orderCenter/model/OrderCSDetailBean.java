/*
 * Details of one after-service case in a status and message envelope: ids, goods name and cover,
 * case number, status codes, refund amount, reason and memo, shipping code, and a list of process
 * steps. Each step has its own acceptResult, name, message, pass flag and int time, plus an
 * optional receipt with address, contact and delivery name. Every nested type is static and
 * Serializable, so the whole tree serializes with the envelope.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model;

import java.io.Serializable;
import java.util.List;

public class OrderCSDetailBean implements Serializable {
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
         * An Integer, unlike the int status fields, so it can be null; unboxing it into an int
         * while it is null throws NullPointerException.
         */
        private Integer acceptResult;
        private String businessId;
        private String goodsCover;
        private String goodsName;
        private String id;
        private String orderAfterServiceNumber;
        /**
         * These int codes read 0 when never filled, and a caller cannot tell that apart from a
         * real code 0.
         */
        private int orderAfterServiceStatus;
        private int orderStruts;
        /**
         * Null until filled; each entry is one step, in the order the list holds.
         */
        private List<DataBean.ProcessListBean> processList;
        /**
         * An int, so only whole values fit.
         */
        private int refundAmount;
        private String refundMemo;
        private String refundReasonsName;
        private int serverType;
        private String shippingCode;
        private String url;
        private String userId;

        public Integer getAcceptResult() {
            return acceptResult;
        }

        public String getBusinessId() {
            return businessId;
        }

        public String getGoodsCover() {
            return goodsCover;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getId() {
            return id;
        }

        public String getOrderAfterServiceNumber() {
            return orderAfterServiceNumber;
        }

        public int getOrderAfterServiceStatus() {
            return orderAfterServiceStatus;
        }

        public int getOrderStruts() {
            return orderStruts;
        }

        public List<DataBean.ProcessListBean> getProcessList() {
            return processList;
        }

        public int getRefundAmount() {
            return refundAmount;
        }

        public String getRefundMemo() {
            return refundMemo;
        }

        public String getRefundReasonsName() {
            return refundReasonsName;
        }

        public int getServerType() {
            return serverType;
        }

        public String getShippingCode() {
            return shippingCode;
        }

        public String getUrl() {
            return url;
        }

        public String getUserId() {
            return userId;
        }


        public static class ProcessListBean implements Serializable {
            /**
             * Nullable like the outer acceptResult; check it for null before unboxing.
             */
            private Integer acceptResult;
            private String itemName;
            private String message;
            /**
             * An int flag, not a boolean, so callers compare it against codes.
             */
            private int pass;
            /**
             * May be null; read address, contact and delivery name only after checking it.
             */
            private DataBean.ProcessListBean.ReceiptMessageBean receiptMessage;
            /**
             * An int like the other times in these beans, so 0 is both the unset value and a
             * possible reading.
             */
            private int time;

            public Integer getAcceptResult() {
                return acceptResult;
            }

            public String getItemName() {
                return itemName;
            }

            public String getMessage() {
                return message;
            }

            public int getPass() {
                return pass;
            }

            public DataBean.ProcessListBean.ReceiptMessageBean getReceiptMessage() {
                return receiptMessage;
            }

            public int getTime() {
                return time;
            }

            public static class ReceiptMessageBean implements Serializable {
                private String address;
                private String contact;
                private String deliveryUserName;

                public String getAddress() {
                    return address;
                }

                public String getContact() {
                    return contact;
                }

                public String getDeliveryUserName() {
                    return deliveryUserName;
                }
            }
        }
    }
}
