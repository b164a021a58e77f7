/*
 * Describes one order in full: its serial text, status and pay type ints, four price parts, the
 * contact and a single address string, courier data and its lines. Every price is a boxed Float
 * and the lines a List, so any of them may be null, while the ints read 0 when unset. It carries
 * orderSn but no numeric id, so the id passed to OrderDetailsRequest has to be kept by the caller.
 */
package com.telbevio.gui.entity.response;

import java.util.List;

/**
 * One order with its lines.
 */
public class OrderDetailsResponse extends BaseResponse {

    /**
     * orderSn is text; it differs from the long orderId that OrderList and OrderCommitResponse
     * return.
     */
    private String orderSn;
    private int orderStatus;
    private int payType;
    /**
     * Four separate amounts as sent; nothing here adds them up or checks that priceTotal matches
     * the others.
     */
    private Float priceProduct;
    private Float priceExpressFee;
    private Float priceCoupon;
    private Float priceTotal;
    private String contactName;
    private String contactPhone;
    /**
     * One combined string, unlike the split region and code fields of OrderAddressResponse, so it
     * cannot be copied back into the fields of OrderCommitRequest.
     */
    private String address;
    private String remark;
    /**
     * expressCompany and expressNo are plain Strings and may be null.
     */
    private String expressCompany;
    private String expressNo;
    private List<OrderDetailsItem> orderDetailsItems;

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

    public void setPriceCoupon(Float priceCoupon) {
        this.priceCoupon = priceCoupon;
    }

    public Float getPriceTotal() {
        return priceTotal;
    }

    public void setPriceTotal(Float priceTotal) {
        this.priceTotal = priceTotal;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public List<OrderDetailsItem> getOrderDetailsItems() {
        return orderDetailsItems;
    }

    public void setOrderDetailsItems(List<OrderDetailsItem> orderDetailsItems) {
        this.orderDetailsItems = orderDetailsItems;
    }
}
