/*
 * Models a three-level settlement response. The envelope's data holds an accounts id, the order's
 * goods and shipping totals and one DataBeanX. That DataBeanX holds a business, an order number,
 * its own sums and one DataBean with a single goods line. Each level holds exactly one child
 * object, not a list, and all fields are read-only.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.model;

import java.io.Serializable;

public class SetAccountsBean implements Serializable {
    private int status;
    private String message;
    private DataBeanXX data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanXX getData() {
        return data;
    }

    public static class DataBeanXX implements Serializable {
        private String accountsId;
        private DataBeanXX.DataBeanX data;
        /**
         * A double, while orderShipPrice below is an int; adding them promotes to double, e.g.
         * 12.5 + 3 gives 15.5.
         */
        private double orderGoodsPrice;
        private int orderShipPrice;

        public String getAccountsId() {
            return accountsId;
        }

        public DataBeanXX.DataBeanX getData() {
            return data;
        }

        public double getOrderGoodsPrice() {
            return orderGoodsPrice;
        }

        public int getOrderShipPrice() {
            return orderShipPrice;
        }

        public static class DataBeanX implements Serializable {
            private String businessId;
            private String businessName;
            /**
             * Fully qualified path to the goods class declared inside DataBeanX.
             */
            private DataBeanXX.DataBeanX.DataBean data;
            private String orderNum;
            /**
             * Both sums are ints, unlike orderGoodsPrice above, so no fraction of a unit can be
             * held at this level.
             */
            private int sumGoodsPrice;
            private int sumShipPrice;

            public String getBusinessId() {
                return businessId;
            }

            public String getBusinessName() {
                return businessName;
            }

            public DataBeanXX.DataBeanX.DataBean getData() {
                return data;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public int getSumGoodsPrice() {
                return sumGoodsPrice;
            }

            public int getSumShipPrice() {
                return sumShipPrice;
            }

            public static class DataBean implements Serializable {
                private int buyCount;
                /**
                 * A bare int; this class gives none of its values a meaning.
                 */
                private int deliveryType;
                /**
                 * Prices and the buy count are ints, so each holds whole units only.
                 */
                private int discountPrice;
                private String goodsCover;
                private String goodsName;
                private int shipPrice;

                public int getBuyCount() {
                    return buyCount;
                }

                public int getDeliveryType() {
                    return deliveryType;
                }

                public int getDiscountPrice() {
                    return discountPrice;
                }

                public String getGoodsCover() {
                    return goodsCover;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public int getShipPrice() {
                    return shipPrice;
                }
            }
        }
    }
}
