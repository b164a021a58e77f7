/*
 * Response with one product's full detail: title, cover, URL, detail text, prices, counts, the
 * seller's business and user ids, and three lists. Those lists are shipping options (ShipIdBean),
 * specifications typed as SMGoodsSpecificasBean and goods types (TypeIdBean). Every field has only
 * a getter except isCollect, which also has a setter, so it can change on the held object without
 * a new response.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.staticModel;

import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.SMGoodsSpecificasBean;
import java.io.Serializable;
import java.util.List;

public class GoodsDetailsBean implements Serializable {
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
         * assessCount and quantityCount are Strings, while goodsCount and limitationCount are
         * ints, so the String counts need parsing before they can be used in arithmetic with the
         * int ones.
         */
        private String assessCount;
        private String assure;
        private String businessId;
        /**
         * Prices are ints here, as are oprice and dprice in SMGoodsSpecificasBean.
         */
        private int discountPrice;
        private int goodsCount;
        private String goodsCover;
        private String goodsDetail;
        private String goodsTitle;
        private String goodsUrl;
        /**
         * isCollect is an int, not a boolean; setIsCollect writes it directly without any range
         * check.
         */
        private int isCollect;
        private int limitationCount;
        private String memo;
        private String name;
        private int originalPrice;
        private String quantityCount;
        private List<DataBean.ShipIdBean> shipId;
        /**
         * Uses the same SMGoodsSpecificasBean type as the shopMessageChange code, so a change to
         * that class changes how this response is shaped too.
         */
        private List<SMGoodsSpecificasBean> specificas;
        private List<TypeIdBean> typeId;
        private String userId;

        public String getAssessCount() {
            return assessCount;
        }

        public String getAssure() {
            return assure;
        }

        public String getBusinessId() {
            return businessId;
        }

        public int getDiscountPrice() {
            return discountPrice;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public String getGoodsCover() {
            return goodsCover;
        }

        public String getGoodsDetail() {
            return goodsDetail;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public String getGoodsUrl() {
            return goodsUrl;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public int getLimitationCount() {
            return limitationCount;
        }

        public String getMemo() {
            return memo;
        }

        public String getName() {
            return name;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public String getQuantityCount() {
            return quantityCount;
        }

        public List<DataBean.ShipIdBean> getShipId() {
            return shipId;
        }

        public List<SMGoodsSpecificasBean> getSpecificas() {
            return specificas;
        }

        public List<TypeIdBean> getTypeId() {
            return typeId;
        }

        public String getUserId() {
            return userId;
        }

        public static class TypeIdBean implements Serializable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Shipping option with an int type and an int price, unlike ShipJsonBean, which keeps both
         * as strings.
         */
        public static class ShipIdBean implements Serializable {
            private int price;
            private int type;

            /**
             * Type first, then price, the same argument order as ShipJsonBean's constructor.
             */
            public ShipIdBean(int type, int price) {
                this.type = type;
                this.price = price;
            }

            public int getPrice() {
                return price;
            }

            public int getType() {
                return type;
            }
        }
    }
}
