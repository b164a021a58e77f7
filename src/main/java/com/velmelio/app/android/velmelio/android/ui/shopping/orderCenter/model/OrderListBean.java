/*
 * A page of orders in a status and message envelope. Each order (DataBeanX) holds the shop, ids,
 * amounts, status codes, shipping name and a remind flag. Its data list holds the goods lines
 * shown for that order, each with a count, prices, cover, name and an assessed flag. Every field
 * here is read-only, since the class has no setters.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model;

import java.io.Serializable;
import java.util.List;

public class OrderListBean implements Serializable {
    private int status;
    private String message;
    private List<DataBeanX> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {
        private String businessId;
        private String businessName;
        private String customerId;
        /**
         * Null until filled; each entry is one goods line of this order.
         */
        private List<DataBeanX.DataBean> data;
        private String id;
        /**
         * orderAmount is a double while payAmount and shipPirce are ints, whereas in
         * OrderDetailBean payAmount is a double.
         */
        private double orderAmount;
        private String orderNum;
        private int orderStatus;
        private int payAmount;
        private int payStatus;
        private int shipPirce;
        private String shippingName;
        private int shippingStatus;
        private String userId;
        /**
         * Read through isIsRemind; it is false unless filled.
         */
        private boolean isRemind;

        public String getBusinessId() {
            return businessId;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getCustomerId() {
            return customerId;
        }

        public List<DataBeanX.DataBean> getData() {
            return data;
        }

        public String getId() {
            return id;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getPayAmount() {
            return payAmount;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public int getShipPirce() {
            return shipPirce;
        }

        public String getShippingName() {
            return shippingName;
        }

        public int getShippingStatus() {
            return shippingStatus;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isIsRemind() {
            return isRemind;
        }

        public static class DataBean implements Serializable {
            private int buyCount;
            /**
             * discountPrice is a double and originalPrice an int, so comparing or subtracting them
             * yields a double.
             */
            private double discountPrice;
            private String goodsCover;
            private String goodsName;
            /**
             * An int code, not a boolean; it reads 0 when unset.
             */
            private int isAssess;
            private int originalPrice;

            public int getBuyCount() {
                return buyCount;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public String getGoodsCover() {
                return goodsCover;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getIsAssess() {
                return isAssess;
            }

            public int getOriginalPrice() {
                return originalPrice;
            }
        }
    }
}
