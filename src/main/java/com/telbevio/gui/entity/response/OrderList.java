/*
 * A row of OrderListResponse that sums an order up with one name, one picture and the total; its
 * orderId is the primitive long OrderDetailsRequest takes, so a row leads straight to its details
 * call.
 */
package com.telbevio.gui.entity.response;

/**
 * One order of the order list; type 2 = service order.
 */
public class OrderList {

    private long orderId;
    /**
     * type and orderStatus are independent ints, each 0 when the reply omits it.
     */
    private int type;
    private String orderSn;
    private int orderStatus;
    /**
     * A boxed Float, so a null here makes unboxing throw NullPointerException.
     */
    private Float priceTotal;
    private String name;
    private String pictureUrl;
    /**
     * Date text as sent, not parsed.
     */
    private String createdAt;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Float getPriceTotal() {
        return priceTotal;
    }

    public void setPriceTotal(Float priceTotal) {
        this.priceTotal = priceTotal;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
