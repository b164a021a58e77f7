/*
 * Full details of one order in a status and message envelope. DataBeanX holds the order itself,
 * from shop, address and payment to shipping and timestamps, and its data list holds one DataBean
 * per goods line. A goods line mixes values read from the source with values a screen edits in
 * place, such as review text, star, pictures, anonymity and a visibility flag. Nullable wrappers
 * and primitives sit side by side, so some fields read null when unset and others read 0 or false.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailBean implements Serializable {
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

    /**
     * The order itself; its name differs from the nested DataBean so both can sit inside this
     * class.
     */
    public static class DataBeanX implements Serializable {
        /**
         * The Integer and Long fields here can be null; unboxing any of them into int or long
         * while it is null throws NullPointerException, so check first.
         */
        private Integer alterServiceStatus;
        private String businessId;
        private String businessName;
        private String city;
        /**
         * The four Long timestamps follow that rule, and each may be null independently of the
         * others.
         */
        private Long createTime;
        private String customerId;
        /**
         * Null until filled; it holds one entry per goods line of the order.
         */
        private List<DataBeanX.DataBean> data;
        private String deliveryAddress;
        private Long deliveryTime;
        private String deliveryUserName;
        /**
         * goodsAmount and shipPirce are ints while payAmount is a double, so any sum that mixes
         * them is promoted to double.
         */
        private int goodsAmount;
        private String id;
        private Integer isOnline;
        private String mobile;
        private String orderNum;
        private int orderStatus;
        private double payAmount;
        private int payStatus;
        private Long paymentTime;
        private String province;
        private Long receivingTime;
        private int shipPirce;
        private String shippingName;
        private int shippingStatus;
        private String userId;
        private String userName;
        private String userNote;

        public Integer getAlterServiceStatus() {
            return alterServiceStatus;
        }

        public String getBusinessId() {
            return businessId;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getCity() {
            return city;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public String getCustomerId() {
            return customerId;
        }

        public List<DataBeanX.DataBean> getData() {
            return data;
        }

        public String getDeliveryAddress() {
            return deliveryAddress;
        }

        public Long getDeliveryTime() {
            return deliveryTime;
        }

        public String getDeliveryUserName() {
            return deliveryUserName;
        }

        public int getGoodsAmount() {
            return goodsAmount;
        }

        public String getId() {
            return id;
        }

        public Integer getIsOnline() {
            return isOnline;
        }

        /**
         * The only setter on the order, so its online flag is the one order value a caller can
         * change after loading.
         */
        public void setIsOnline(Integer isOnline) {
            this.isOnline = isOnline;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public Long getPaymentTime() {
            return paymentTime;
        }

        public String getProvince() {
            return province;
        }

        public Long getReceivingTime() {
            return receivingTime;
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

        public String getUserName() {
            return userName;
        }

        public String getUserNote() {
            return userNote;
        }

        /**
         * One goods line of the order. anonymous, content, imagePath, start and visb have setters
         * and hold what a screen edits for this line; the other fields come from the source and
         * stay as filled.
         */
        public static class DataBean implements Serializable {
            private int anonymous;
            /**
             * buyCount, discountPrice, originalPrice and isReturn are Integer and may be null,
             * while anonymous, isAssess and isOnline are int and read 0 when unset.
             */
            private Integer buyCount;
            private String content;
            private Integer discountPrice;
            private String goodsCover;
            private String goodsId;
            private String goodsName;
            private String id;
            /**
             * A concrete ArrayList, so it can be passed to code that takes ArrayList<String>; it
             * is null until filled or set.
             */
            private ArrayList<String> imagePath;
            private int isAssess;
            private int isOnline;
            private Integer isReturn;
            private Integer originalPrice;
            /**
             * A float, so it can hold fractional values. It reads 0 until set, unlike the star in
             * AssessDataBean, which starts at five.
             */
            private float start;
            /**
             * Reads false until set; its getter is getVisb rather than an is-prefixed name.
             */
            private boolean visb;

            public int getAnonymous() {
                return anonymous;
            }

            public void setAnonymous(int anonymous) {
                this.anonymous = anonymous;
            }

            public Integer getBuyCount() {
                return buyCount;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public Integer getDiscountPrice() {
                return discountPrice;
            }

            public String getGoodsCover() {
                return goodsCover;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getId() {
                return id;
            }

            public ArrayList<String> getImagePath() {
                return imagePath;
            }

            public void setImagePath(ArrayList<String> imagePath) {
                this.imagePath = imagePath;
            }

            public int getIsAssess() {
                return isAssess;
            }

            public int getIsOnline() {
                return isOnline;
            }

            public Integer getIsReturn() {
                return isReturn;
            }

            public Integer getOriginalPrice() {
                return originalPrice;
            }

            public float getStart() {
                return start;
            }

            public void setStart(float start) {
                this.start = start;
            }

            public boolean getVisb() {
                return visb;
            }

            public void setVisb(boolean visb) {
                this.visb = visb;
            }
        }
    }
}
