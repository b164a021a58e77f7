/*
 * Holds a charge amount and a payment API type under request code "611", which goes to the
 * BaseRequest constructor; both fields are public and also have getters and setters.
 */
package com.telbevio.gui.entity.request;

public class ChargePayPreRequest extends BaseRequest {
    public Float chargePrice;
    public int payApiType;

    public ChargePayPreRequest(Float chargePrice, int payApiType) {
        super("611");
        this.chargePrice = chargePrice;
        this.payApiType = payApiType;
    }

    public Float getChargePrice() {
        return chargePrice;
    }

    public void setChargePrice(Float chargePrice) {
        this.chargePrice = chargePrice;
    }

    public int getPayApiType() {
        return payApiType;
    }

    public void setPayApiType(int payApiType) {
        this.payApiType = payApiType;
    }
}
