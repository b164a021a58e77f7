/*
 * Holds a cart reply: a status code and message around a list of shop groups, each with its own
 * list of items. The check and inChange fields, and the item's buyCount, have setters so the
 * screen can keep selection and edit state on the parsed objects. Those flags start false unless
 * the reply sets them.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopCart.model;

import java.io.Serializable;
import java.util.List;

public class ShopMartBean implements Serializable {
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

    /**
     * One shop's group of cart items; check is its group-level selection, set separately from the
     * items' flags.
     */
    public static class DataBeanX implements Serializable {
        private String businessId;
        private String businessName;
        private List<DataBeanX.DataBean> data;
        private boolean check;

        public String getBusinessId() {
            return businessId;
        }

        public String getBusinessName() {
            return businessName;
        }

        public List<DataBeanX.DataBean> getData() {
            return data;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * One cart line: the goods and spec ids, a count, and two prices kept as the reply gives
         * them.
         */
        public static class DataBean implements Serializable {
            /**
             * Settable so a count changed on screen can be kept on the parsed item.
             */
            private int buyCount;
            private int discountPrice;
            private String goodsCover;
            private String goodsId;
            private String goodsName;
            private int originalPrice;
            private String specificasId;
            /**
             * Client-side flags: check marks the item as selected and inChange marks it as being
             * edited; both start false.
             */
            private boolean check;
            private boolean inChange;

            public int getBuyCount() {
                return buyCount;
            }

            public void setBuyCount(int buyCount) {
                this.buyCount = buyCount;
            }

            public int getDiscountPrice() {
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

            public int getOriginalPrice() {
                return originalPrice;
            }

            public String getSpecificasId() {
                return specificasId;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public boolean isInChange() {
                return inChange;
            }

            public void setInChange(boolean inChange) {
                this.inChange = inChange;
            }
        }
    }
}
