package com.telbevio.gui.entity.response;

/**
 * The committed buy-now order.
 */
public class OrderCommit2Response extends BaseResponse {

    private long orderId;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
