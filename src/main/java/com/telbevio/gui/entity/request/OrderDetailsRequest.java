package com.telbevio.gui.entity.request;

/**
 * The details of one order.
 */
public class OrderDetailsRequest extends BaseRequest {

    private long orderId;

    public OrderDetailsRequest(long orderId) {
        super("607");
        this.orderId = orderId;
    }
}
