package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model;

import java.io.Serializable;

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

        public static class ProcessListBean implements Serializable {
            private Integer acceptResult;
            private String itemName;
            private String message;
            private int pass;
            private DataBean.ProcessListBean.ReceiptMessageBean receiptMessage;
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
