/*
 * One goods line of an after-service case: cover, name, an int price and the refund count. The
 * refund count is held as text, so callers must parse it before any arithmetic.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model;

import java.io.Serializable;

public class OrderCsGoodsItemBean implements Serializable {
    private String goodsCover;
    private String goodsName;
    private int orderGoodsPrice;
    private String refundCount;

    public String getGoodsCover() {
        return goodsCover;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getOrderGoodsPrice() {
        return orderGoodsPrice;
    }

    public String getRefundCount() {
        return refundCount;
    }
}
