/*
 * Carries a serial number, a payment amount and a request string on top of BaseResponse, each
 * reachable both as a public field and through a getter and setter.
 */
package com.telbevio.gui.entity.response;

public class ChargePayPreResponse extends BaseResponse {
    /**
     * 交易流水号
     */
    public String sn = "";

    /**
     * 支付金额
     */
    public Float payPrice = 0f;

    public String requestString = "";

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public Float getPayPrice() {
        return payPrice;
    }

    /**
     * Accepts null, which replaces the 0f default; a caller unboxing getPayPrice to float would
     * then throw NullPointerException.
     */
    public void setPayPrice(Float payPrice) {
        this.payPrice = payPrice;
    }

    public String getRequestString() {
        return requestString;
    }

    public void setRequestString(String requestString) {
        this.requestString = requestString;
    }
}
