/*
 * One line of OrderDetailsResponse.orderDetailsItems; num is a primitive int, 0 when unset, while
 * productId, price and the Strings are boxed or reference types that may be null.
 */
package com.telbevio.gui.entity.response;

/**
 * One product line of an order.
 */
public class OrderDetailsItem {

    private Long productId;
    private String name;
    private int num;
    /**
     * A boxed Float, so unboxing it for arithmetic throws NullPointerException when the reply left
     * it out.
     */
    private Float price;
    private String pictureUrl;

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
