/*
 * Holds one pin order's id, order number, title, price, status and time.
 */
package com.telbevio.gui.entity.response;

/**
 * One pin order.
 */
public class SupplyDemandGradeOrderList {

    private Long id;
    /**
     * The order number is text, separate from the numeric id.
     */
    private String orderSn;
    private String title;
    /**
     * Boxed Float: null until set, and unboxing it for arithmetic then throws
     * NullPointerException.
     */
    private Float price;
    /**
     * Reads 0 until set; this class gives its values no meaning.
     */
    private int status;
    private String createdAt;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
