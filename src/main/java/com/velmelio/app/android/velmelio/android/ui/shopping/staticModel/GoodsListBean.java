/*
 * Response listing products, each with an id, a name, a cover, a businessId, an int goodsStatus,
 * int originalPrice and discountPrice, and goodsCount and quantityCount as strings. goodsStatus is
 * the only field with a setter, so a listed product's status can be changed in place.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.staticModel;

import java.io.Serializable;
import java.util.List;

public class GoodsListBean implements Serializable {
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
        private int discountPrice;
        /**
         * goodsCount is a String here but an int in GoodsDetailsBean, so the same count is handled
         * differently in the two responses.
         */
        private String goodsCount;
        private String goodsCover;
        private int goodsStatus;
        private String id;
        private String name;
        private int originalPrice;
        private String quantityCount;

        public String getBusinessId() {
            return businessId;
        }

        public int getDiscountPrice() {
            return discountPrice;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public String getGoodsCover() {
            return goodsCover;
        }

        public int getGoodsStatus() {
            return goodsStatus;
        }

        public void setGoodsStatus(int goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        public String getId() {
            return id;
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
    }
}
