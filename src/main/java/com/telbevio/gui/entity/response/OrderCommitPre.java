/*
 * Holds one pay-type option for an order: an int pay type, product price, express fee, coupon
 * amount, total and a discount text, all with getters and setters.
 */
package com.telbevio.gui.entity.response;

public class OrderCommitPre {
    private int payType;
    private Float priceProduct;
    private Float priceExpressFee;
    /**
     * Only priceCoupon and discountInfo have defaults, 0f and an empty string; the other Float
     * prices stay null until set, so unboxing them early throws NullPointerException.
     */
    private Float priceCoupon = 0f;
    private Float priceTotal;
    private String discountInfo = "";

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public Float getPriceProduct() {
        return priceProduct;
    }

    public void setPriceProduct(Float priceProduct) {
        this.priceProduct = priceProduct;
    }

    public Float getPriceExpressFee() {
        return priceExpressFee;
    }

    public void setPriceExpressFee(Float priceExpressFee) {
        this.priceExpressFee = priceExpressFee;
    }

    public Float getPriceCoupon() {
        return priceCoupon;
    }

    /**
     * Accepts null, which overwrites the 0f default.
     */
    public void setPriceCoupon(Float priceCoupon) {
        this.priceCoupon = priceCoupon;
    }

    public Float getPriceTotal() {
        return priceTotal;
    }

    public void setPriceTotal(Float priceTotal) {
        this.priceTotal = priceTotal;
    }

    public String getDiscountInfo() {
        return discountInfo;
    }

    public void setDiscountInfo(String discountInfo) {
        this.discountInfo = discountInfo;
    }
}
