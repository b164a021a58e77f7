/*
 * Returns a delivery fee, a balance and a list of OrderCommitPre options on top of BaseResponse.
 */
package com.telbevio.gui.entity.response;

import java.util.ArrayList;
import java.util.List;

public class OrderCommitPreResponse extends BaseResponse {
    /**
     * deliveryFee and balance are null until set, so callers unboxing them to float need a null
     * check first.
     */
    private Float deliveryFee;
    private Float balance;
    /**
     * Starts as an empty list rather than null, until the setter replaces it.
     */
    private List<OrderCommitPre> orderCommitPres = new ArrayList<>();

    public Float getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(Float deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public Float getBalance() {
        return balance;
    }

    public void setBalance(Float balance) {
        this.balance = balance;
    }

    public List<OrderCommitPre> getOrderCommitPres() {
        return orderCommitPres;
    }

    public void setOrderCommitPres(List<OrderCommitPre> orderCommitPres) {
        this.orderCommitPres = orderCommitPres;
    }
}
